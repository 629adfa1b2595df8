package com.ixmerex.norrerix;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * Starts the app as its user would, with Robolectric as the host: the stand-in server on loopback, then the
 * manifest's MAIN/LAUNCHER activity through its launch Intent, following the activity it opens.
 * Not matched by Surefire's default includes (*Test), so it runs only on request:
 *   mvn -q test -Dtest=LaunchApp     (prints the view tree, writes target/launch/*.png)
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {
    @Test
    public void launch() throws Exception {
        TestSupport.server();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("no MAIN/LAUNCHER activity in the manifest", intent);
        System.out.println("Started " + app.getClass().getName());
        // At most three screens are followed, so screens that keep opening one another cannot loop
        // forever.
        for (int step = 0; intent != null && step < 3; step++) {
            // Fails if the started component is not an Activity.
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup takes the activity through create, start, resume and visible.
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            // Three seconds of idling let delayed posts and server replies reach the screen before
            // it is drawn.
            TestSupport.idleFor(3000);
            View decor = activity.getWindow().getDecorView();
            File png = TestSupport.screenshot(decor, new File("target/launch/" + step + "-" + cls.getSimpleName() + ".png"));
            System.out.println("Launched " + cls.getName() + " -> " + png.getPath());
            System.out.println(TestSupport.dump(decor));
            // The activity this one started, or null, which ends the loop.
            intent = Shadows.shadowOf(activity).getNextStartedActivity();
        }
    }

    /** Plain `java` entry point: runs this class through JUnit so Robolectric builds its sandbox. */
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(LaunchApp.class);
        // Exits with 0 or 1 so a script can tell whether the launch passed.
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
