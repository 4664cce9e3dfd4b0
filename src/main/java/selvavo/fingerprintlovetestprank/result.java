/*
 * Runs the second screen of the prank: it shows the two names passed in, plays two timed fake
 * fingerprint scans, then reveals the percentage that was computed earlier. Touching the first
 * scanner starts a four-second timer, and when that timer finishes it sets the shared scanOne
 * flag. Touching the second scanner runs its own timer only after that flag is set; otherwise it
 * asks for the first scan. When the second timer finishes, it shows the rate and reveals the share
 * and back controls.
 */
package selvavo.fingerprintlovetestprank;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class result extends Activity{
    Intent intent;
    TextView result,fName,sName;
    /**
     * scanOne stays null until the first scan's timer finishes. The second scanner checks it to
     * decide whether it may run.
     */
    String fname,sname,scanOne,scanTwo,rate;

    LinearLayout scan1,scan2,scanln,scanln1;
    Animation anim1,anim2;
    ImageButton share;
    ImageView animation1,animation2;
    ProgressBar pro;
    Button btnBack;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.result);

        // Reused by the back button to reopen the name-entry screen.
        intent=new Intent(this,test.class);
        fName=(TextView) findViewById(R.id.fname);
        sName=(TextView) findViewById(R.id.sname);

        // This screen has to be started with the firstName, secondName and rate extras that the
        // name-entry screen puts in. rate is read here but only parsed when the second scan
        // finishes.
        Bundle extras=getIntent().getExtras();
        fname=extras.getString("firstName");
        sname=extras.getString("secondName");
        rate=extras.getString("rate");

        fName.setText(fname);
        sName.setText(sname);

        scan1=(LinearLayout) findViewById(R.id.scanner1);
        scan2=(LinearLayout)findViewById(R.id.scanner2);

        scanln=(LinearLayout) findViewById(R.id.scannerln);
        scanln1=(LinearLayout)findViewById(R.id.scannerln1);

        animation1=(ImageView)findViewById(R.id.animation1);
        animation2=(ImageView)findViewById(R.id.animation2);

        share=(ImageButton)findViewById(R.id.share);
        btnBack=(Button) findViewById(R.id.btn);

        result=(TextView)findViewById(R.id.result);
        pro=(ProgressBar) findViewById(R.id.p1);

        // Sends a plain-text share message through the system chooser. The message names this
        // app's own package.
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                String link = "http://play.google.com/store/apps/details?id=" + getPackageName();
                String shareBody = "Love to make jokes, download Fingerprint love scanner prank here " + link;
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Fingerprint love scanner prank");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(sharingIntent, "Share via"));
            }
        });
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(intent);
            }
        });

        // The listener returns false, so the touch is not consumed. Each touch event delivered to
        // it starts a new timer.
        scan1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Runs for 4000 ms with a tick about every 1000 ms. The tick handler reloads and
                // restarts the progress animation, so the icon replays roughly once per second.
                new CountDownTimer(4000, 1000) {
                    @Override
                    public void onTick(long l) {
                        animation1.setVisibility(View.VISIBLE);
                        anim1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.progress);
                        animation1.startAnimation(anim1);
                        pro.setVisibility(View.VISIBLE);
                        result.setText("Scanning... please wait");
                    }

                    @Override
                    public void onFinish() {
                        // Hides the scan line, shows the finished-scan image and disables the
                        // scanner. Setting scanOne here is what unlocks the second scanner.
                        scanln.setVisibility(View.INVISIBLE);
                        scan1.setBackgroundResource(R.drawable.scan);
                        scanOne = "clicked";
                        scan1.setEnabled(false);
                        pro.setVisibility(View.INVISIBLE);
                        result.setText("Scan complete");
                    }
                }.start();
                return false;
            }
        });

        scan2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                scanTwo = "clicked";

                // the second scan only runs once the first one has finished
                if (scanOne=="clicked") {
                    // Follows the same four-second pattern as the first scanner. Its finish also
                    // reveals the share button and the back button.
                    new CountDownTimer(4000, 1000) {
                        @Override
                        public void onTick(long l) {
                            animation2.setVisibility(View.VISIBLE);
                            anim2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.progress);
                            animation2.startAnimation(anim2);
                            result.setText("Scanning... please wait");
                            pro.setVisibility(View.VISIBLE);


                        }

                        @Override
                        public void onFinish() {
                            share.setVisibility(View.VISIBLE);
                            scanln1.setVisibility(View.GONE);
                            pro.setVisibility(View.INVISIBLE);
                            scan2.setBackgroundResource(R.drawable.scan);
                            btnBack.setVisibility(View.VISIBLE);
                            scan2.setEnabled(false);
                            // rate was formatted with two decimals and a '.' separator, so it
                            // parses back here. For example, "58.33" becomes 58.33.
                            Double rateValue=Double.parseDouble(rate);
                            // Values under 100 are shown as they were passed. Anything at 100 or
                            // above is shown as 99.8. For example, names of lengths 2 and 2 give
                            // "100.00", so the text shows 99.8%.
                            if (rateValue<100) {
                                result.setText(sname+", "+rate+"% loves you ");
                            } else{
                                result.setText(sname+", 99.8% loves you ");
                            }
                        }
                    }.start();
                }else{
                    // Touching the second scanner before the first scan has finished only shows
                    // this prompt.
                    result.setText("Scan your fingerprint");
                }
                return false;
            }
        });

    }
}
