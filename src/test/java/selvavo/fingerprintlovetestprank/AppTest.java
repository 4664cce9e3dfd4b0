/*
 * Robolectric tests that drive the entry activity test and the result activity result through
 * their views, as a user would. The helpers build on each other: enter fills both name fields and
 * clicks proceed, open starts result from the intent that click produced, and scanned then touches
 * scanner1 and scanner2 in that order. Each touch idles the main looper so that work already
 * posted has run before assertions read the views. The tests check the started intents, the toast
 * for blank names, the logged interstitial, the scan order, and the share and back buttons.
 */
package selvavo.fingerprintlovetestprank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    private test enter(String first, String second) {
        // setup() takes the activity through create, start and resume, so its views exist and can
        // be filled.
        test entry = Robolectric.buildActivity(test.class).setup().get();
        ((TextView) entry.findViewById(R.id.editText)).setText(first);
        ((TextView) entry.findViewById(R.id.editText2)).setText(second);
        entry.findViewById(R.id.btn_proceed).performClick();
        return entry;
    }

    private result open(String first, String second) {
        // getNextStartedActivity gives null if proceed started nothing, so open only suits names
        // that pass validation.
        Intent intent = shadowOf(enter(first, second)).getNextStartedActivity();
        return Robolectric.buildActivity(result.class, intent).setup().get();
    }

    private void touch(result screen, int id) {
        // Only a single ACTION_DOWN at (10, 10) is dispatched, with no ACTION_UP after it.
        screen.findViewById(id).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(result screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private result scanned(String first, String second) {
        result screen = open(first, second);
        touch(screen, R.id.scanner1);
        touch(screen, R.id.scanner2);
        return screen;
    }

    @Test
    public void proceedStartsResultWithNamesAndRate() {
        Intent intent = shadowOf(enter("Anna", "Bobby")).getNextStartedActivity();
        assertEquals(result.class.getName(), intent.getComponent().getClassName());
        assertEquals("Anna", intent.getStringExtra("firstName"));
        assertEquals("Bobby", intent.getStringExtra("secondName"));
        assertEquals("45.00", intent.getStringExtra("rate"));
    }

    @Test
    public void blankNamesOnlyShowToast() {
        // Each blank case starts nothing, one with an empty first name and one with a second name
        // of spaces only; the toast is read after the second case.
        assertNull(shadowOf(enter("", "Bobby")).getNextStartedActivity());
        assertNull(shadowOf(enter("Anna", "   ")).getNextStartedActivity());
        assertEquals("Enter names in all fields", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void interstitialIsShownOnceLoaded() {
        Robolectric.buildActivity(test.class).setup();
        // The stub InterstitialAd posts its load, so onAdLoaded only arrives once the looper
        // idles; one log entry under the tag means show ran exactly once.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
    }

    @Test
    public void scansRunInOrderThenShowRate() {
        result screen = open("Anna", "Bobby");
        assertEquals("Anna", text(screen, R.id.fname));
        assertEquals("Bobby", text(screen, R.id.sname));
        // Touching scanner2 first leaves the prompt unchanged, so the second scanner only counts
        // after the first.
        touch(screen, R.id.scanner2);
        assertEquals("Scan your fingerprint", text(screen, R.id.result));
        touch(screen, R.id.scanner1);
        assertEquals("Scan complete", text(screen, R.id.result));
        touch(screen, R.id.scanner2);
        // The rate keeps the two decimals it had in the intent, and the text ends with a space.
        assertEquals("Bobby, 45.00% loves you ", text(screen, R.id.result));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.share).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btn).getVisibility());
    }

    @Test
    public void rateOfHundredShowsAsNinetyNinePointEight() {
        // Unlike 45.00 above, this pair's rate is expected with one decimal, as 99.8.
        assertEquals("Bo, 99.8% loves you ", text(scanned("Al", "Bo"), R.id.result));
    }

    @Test
    public void shareOffersStoreLink() {
        result screen = scanned("Anna", "Bobby");
        screen.findViewById(R.id.share).performClick();
        // The share click starts a chooser, and the actual send intent is carried in the chooser's
        // EXTRA_INTENT.
        Intent send = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=selvavo.fingerprintlovetestprank"));
    }

    @Test
    public void backStartsEntryScreen() {
        result screen = scanned("Anna", "Bobby");
        screen.findViewById(R.id.btn).performClick();
        assertEquals(test.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
