package learn.read.hone;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import configserver.ConfigServer;

import java.nio.file.Path;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as Android would (README: mvn -B test -Dtest=RunApp): the config server stand-in
 * on loopback with its data file, the launcher activity from the manifest, and the start flow
 * followed screen by screen to MainActivity. Surefire runs it only when asked by name.
 */
public class RunApp extends AppTest {

    @Test
    public void run() throws Exception {
        server = new ConfigServer(Integer.getInteger("config.port"), Path.of("stubs/configserver/config.json"));
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("learn.read.hone");
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
        Intent intent = main.setClassName("learn.read.hone", launcher.activityInfo.name);
        Activity screen = Robolectric.buildActivity(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), intent).setup().get();
        while (true) {
            System.out.println("screen: " + screen.getClass().getName());
            Dialog dialog = latestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("dialog: privacy agreement, agreeing");
                clickText(dialog.getWindow().getDecorView(), "同意");
            }
            Activity current = screen;
            if (current instanceof MainActivity) {
                break;
            }
            waitFor(() -> started(current) != null);
            Intent next = shadowOf(current).getNextStartedActivity();
            screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        assertEquals(MainActivity.class, screen.getClass());
    }
}
