/*
 * Runs the app end to end under Robolectric and prints what a user would see, reading the names
 * from the system properties first and second, which are empty if unset. It resolves the package's
 * launcher intent, fills and submits the entry screen, and prints its visible text. If no activity
 * was started, it prints the latest toast and stops. Otherwise it starts the next activity,
 * touches both scanners in order and prints that screen too. start and touch idle the main looper,
 * so posted work has run before anything is printed.
 */
package selvavo.fingerprintlovetestprank;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app as its host does, not a test: mvn -q test -Dtest=Launch -Dfirst=Anna -Dsecond=Bobby
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Activity entry = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        ((TextView) entry.findViewById(R.id.editText)).setText(System.getProperty("first", ""));
        ((TextView) entry.findViewById(R.id.editText2)).setText(System.getProperty("second", ""));
        entry.findViewById(R.id.btn_proceed).performClick();
        print(entry);
        Intent next = shadowOf(entry).getNextStartedActivity();
        if (next == null) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            return;
        }
        Activity screen = start(next);
        touch(screen.findViewById(R.id.scanner1));
        touch(screen.findViewById(R.id.scanner2));
        print(screen);
    }

    private Activity start(Intent intent) throws Exception {
        // The class comes from the intent's component, so the same method starts both the launcher
        // activity and whatever proceed started.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private void touch(View view) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void print(Activity activity) {
        System.out.println(activity.getClass().getSimpleName() + ":");
        print(activity.findViewById(android.R.id.content));
    }

    /**
     * Walks the view tree depth first and prints only shown text views; Button extends TextView,
     * so buttons are excluded explicitly.
     */
    private void print(View view) {
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        } else if (view instanceof TextView && !(view instanceof Button) && view.isShown()) {
            System.out.println("  " + ((TextView) view).getText());
        }
    }
}
