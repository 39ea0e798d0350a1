package learn.read.hone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUIViewPager;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import configserver.ConfigServer;
import learn.read.hone.ad.AdActivity;
import learn.read.hone.ad.AdConfig;
import learn.read.hone.ad.AdLoader;
import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Helpers for the app's tests: a fresh app state, the config server stand-in, taps and waits. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected ConfigServer server;

    @Before
    public void resetApp() throws Exception {
        // Each test starts with no subscriber and no click debounce left from an earlier one.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
        AdConfig.adClosed = false;
        AdConfig.vacation = 0;
        AdConfig.skipAd = false;
        AdConfig.adType = 2;
        AdActivity.adInterval = 0;
        AdActivity.pendingFragment = null;
        AdLoader.getInstance().setEnabled(true);
        // PoetryDao copies data.db into this host folder once; a copy from an earlier run is dropped.
        File dir = new File("/data/data/learn.read.hone/databases");
        dir.mkdirs();
        new File(dir, "data.db").delete();
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    /** Starts the config server stand-in, at the port the app is pointed at, on the given data. */
    protected void startServer(String json) throws Exception {
        Path data = Files.createTempFile("config", ".json");
        Files.write(data, json.getBytes(StandardCharsets.UTF_8));
        server = new ConfigServer(Integer.getInteger("config.port"), data);
    }

    protected MainActivity main;

    /** The view of MainActivity's page index, after switching to it. */
    protected View page(int index, Class<? extends Fragment> type) {
        if (main == null) {
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
        }
        ((QMUIViewPager) main.findViewById(R.id.pager)).setCurrentItem(index, false);
        idle();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError(type);
    }

    /** Clicks view in main and returns the screen it opens, built from that Intent. */
    protected <T extends Activity> T open(View view, Class<T> type) {
        shadowOf(main).clearNextStartedActivities();
        view.performClick();
        waitFor(() -> started(main) != null);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static void clickItem(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /** Runs the main looper, and lets other threads work, until condition holds (10 s at most). */
    protected static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The activity that activity asked to start last, or null. */
    protected static Intent started(Activity activity) {
        return shadowOf(activity).peekNextStartedActivity();
    }

    /** A touch down and up at the middle of view. */
    protected static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** Clicks the view under root that shows text. */
    protected static void clickText(View root, String text) {
        View view = findText(root, text);
        assertTrue("no view shows " + text, view != null);
        view.performClick();
        idle();
    }

    protected static View findText(View root, String text) {
        // QMUI dialogs end their titles with a zero-width space.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString().replace("\u200b", ""))) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the top bar's back button, which closes activity. */
    protected static void back(Activity activity) {
        activity.findViewById(com.qmuiteam.qmui.R.id.qmui_topbar_item_left_back).performClick();
        assertTrue(activity.isFinishing());
    }

    /** The title in activity's top bar. */
    protected static String title(Activity activity, int topBarId) {
        return ((QMUITopBarLayout) activity.findViewById(topBarId)).getTitleView().getText().toString();
    }

    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }
}
