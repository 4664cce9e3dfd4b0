/*
 * Collects two names, derives a love percentage from their lengths, and passes the names and the
 * percentage as string extras to the result screen. An interstitial ad is requested when the
 * screen is created. It is shown through displayInterstitial whenever the ad listener reports the
 * ad loaded or closed.
 */
package selvavo.fingerprintlovetestprank;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Locale;

public class test extends Activity {
    Intent intent;
    EditText firstName,secondName;
    Button btn;
    String rateVal;
    InterstitialAd mInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The same intent is reused on every click. Its extras are replaced each time before it is
        // started.
        intent=new Intent(this,result.class);
        setContentView(R.layout.test);
        firstName=(EditText)findViewById(R.id.editText);
        secondName=(EditText)findViewById(R.id.editText2);

        btn=(Button)findViewById(R.id.btn_proceed);

        mInterstitialAd = new InterstitialAd(this);

        mInterstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                displayInterstitial();
            }
            @Override
            public void onAdClosed() {
                displayInterstitial();
            }
        });

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                double firstLength,secondLength,product,sum,rate;
                String rateText;

                // Lengths count every character, spaces included, and are held as doubles so the
                // division below is not integer division.
                firstLength=firstName.getText().length();
                secondLength=secondName.getText().length();

                product=firstLength*secondLength;
                sum=firstLength+secondLength;

                // The rate is (a+b)/(a·b)·100. For names of lengths 4 and 3, that is 7/12·100 =
                // 58.33. Shorter names give larger values, for example lengths 1 and 1 give 200.
                rate=(sum/product)*100;
                // fixed locale so the result screen can parse the value back
                rateText = String.format(Locale.US,"%.2f",rate);
                Bundle extras=new Bundle();
                extras.putString("firstName",firstName.getText().toString());
                extras.putString("secondName",secondName.getText().toString());
                extras.putString("rate",rateText);
                // Extras are attached before validation, but the result screen is only opened when
                // both trimmed names are non-empty. That check keeps a zero length from reaching
                // the result screen.
                intent.putExtras(extras);

                if (firstName.getText().toString().trim().length()==0||secondName.getText().toString().trim().length()==0){
                    Toast.makeText(getApplicationContext(),"Enter names in all fields",Toast.LENGTH_LONG).show();
                }else{
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Shows the ad only if it has finished loading; otherwise the call does nothing.
     */
    private void displayInterstitial() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }
}
