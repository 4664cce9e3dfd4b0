// Stand-in for the ads SDK's AdListener, which no registry here serves: only the callbacks that
// test.java overrides, each doing nothing unless overridden.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
