/*
 * Follows the start flow and MainActivity under Robolectric. StartActivity's agreement dialog
 * leads to LauncherActivity, which fetches channel config from the server on the port named by
 * config.port and then starts MainActivity. Tests feed that fetch chosen JSON or a failing HTTP
 * server, and check the static ad settings in AdConfig and AdActivity that the launch leaves
 * behind. MainActivity's tabs are checked through reflection on QMUI tab fields and by tapping
 * each tab view.
 */
package learn.read.hone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import learn.read.hone.activty.LauncherActivity;
import learn.read.hone.activty.StartActivity;
import learn.read.hone.ad.AdActivity;
import learn.read.hone.ad.AdConfig;
import learn.read.hone.fragment.HomeFrament;
import learn.read.hone.fragment.SettingFragment;
import learn.read.hone.fragment.Tab2Frament;
import learn.read.hone.fragment.Tab3Frament;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** StartActivity, LauncherActivity and MainActivity. */
public class StartFlowTest extends AppTest {

    @Test
    public void firstStartAsksForAgreementOnce() {
        StartActivity first = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Nothing starts until the agreement dialog is answered.
        assertNull(started(first));
        clickText(latestDialog().getWindow().getDecorView(), "同意");
        assertEquals(LauncherActivity.class.getName(), started(first).getComponent().getClassName());
        assertTrue(first.isFinishing());

        // After agreeing once, a second StartActivity shows no new dialog, since the latest dialog
        // is still the old one, and goes straight to LauncherActivity.
        Dialog shown = latestDialog();
        StartActivity later = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertEquals(shown, latestDialog());
        assertEquals(LauncherActivity.class.getName(), started(later).getComponent().getClassName());
    }

    @Test
    public void disagreeingCloses() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        clickText(latestDialog().getWindow().getDecorView(), "不同意");
        assertTrue(start.isFinishing());
        assertNull(started(start));
    }

    /**
     * Builds a LauncherActivity and waits until it has asked to start MainActivity, which each
     * launch test needs before checking the state left behind.
     */
    private LauncherActivity launch() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        waitFor(() -> started(launcher) != null);
        assertEquals(MainActivity.class.getName(), started(launcher).getComponent().getClassName());
        return launcher;
    }

    @Test
    public void channelConfigClosesAdsAndSetsVacationAndInterval() throws Exception {
        // The config is keyed by AdConfig.getConfigKey(), with closeAd 1 and vacation 1. The
        // launch is expected to leave adClosed true, vacation 2 and an ad interval of 180000.
        startServer("{\"queryConfigByKey\":{\"" + AdConfig.getConfigKey() + "\":{\"code\":200,\"closeAd\":1,\"vacation\":1,"
                + "\"obj\":{\"status\":\"1\",\"meizu\":\"2\",\"baidu\":\"3\"}}},\"getPolicy\":{}}");
        launch();
        assertTrue(AdConfig.adClosed);
        assertEquals(2, AdConfig.vacation);
        assertEquals(180000, AdActivity.adInterval);
    }

    @Test
    public void unknownKeyTakesCloseAdAloneThenTheAdStepFindsNoSplash() throws Exception {
        startServer("{\"queryConfigByKey\":{},\"getPolicy\":{}}");
        // Preset values show what the launch changes when the key is missing: adClosed is reset to
        // false, while vacation stays at 1.
        AdConfig.adClosed = true;
        AdConfig.vacation = 1;
        launch();
        assertEquals(false, AdConfig.adClosed);
        assertEquals(1, AdConfig.vacation);
    }

    @Test
    public void failedRequestIsTriedThreeTimes() throws Exception {
        AtomicInteger tries = new AtomicInteger();
        // This server binds the config port and answers 500 to every request, counting them. The
        // launch still has to reach MainActivity, after exactly three requests.
        HttpServer down = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.getInteger("config.port")), 0);
        down.createContext("/", exchange -> {
            tries.incrementAndGet();
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        down.start();
        try {
            launch();
        } finally {
            down.stop(0);
        }
        assertEquals(3, tries.get());
    }

    @Test
    public void mainShowsFourTabsAndATapSwitchesThePage() throws Exception {
        // vacation is set before MainActivity is built; with it at 2, the banner container is
        // expected to end up with no children.
        AdConfig.vacation = 2;
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        idle();
        QMUITabSegment tabs = main.findViewById(R.id.tabs);
        QMUIViewPager pager = main.findViewById(R.id.pager);
        assertEquals(4, tabs.getTabCount());
        // The icon field and the two tint flags are private to the QMUI tab class, so they are
        // read by reflection.
        Field icon = tabs.getTab(0).getClass().getDeclaredField("tabIcon");
        icon.setAccessible(true);
        // Each tab shows its own pictures, neither of them tinted.
        Field normalTint = icon.getDeclaringClass().getDeclaredField("skinChangeNormalWithTintColor");
        Field selectedTint = icon.getDeclaringClass().getDeclaredField("skinChangeSelectedWithTintColor");
        normalTint.setAccessible(true);
        selectedTint.setAccessible(true);
        Class<?>[] pages = {HomeFrament.class, Tab2Frament.class, Tab3Frament.class, SettingFragment.class};
        android.view.ViewGroup tabViews = (android.view.ViewGroup) tabs.getChildAt(0);
        // Tabs are tapped from last to first, so each tap moves away from the page left by the one
        // before.
        for (int i = 3; i >= 0; i--) {
            assertTrue(icon.get(tabs.getTab(i)) != null);
            assertFalse(normalTint.getBoolean(tabs.getTab(i)) || selectedTint.getBoolean(tabs.getTab(i)));
            tap(tabViews.getChildAt(i));
            assertEquals(i, pager.getCurrentItem());
            // The visible page is taken as the fragment that is both resumed and marked visible to
            // the user.
            androidx.fragment.app.Fragment page = main.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f.isResumed() && f.getUserVisibleHint()).findFirst().orElse(null);
            assertEquals(pages[i], page == null ? null : page.getClass());
        }
        assertEquals(0, ((android.view.ViewGroup) main.findViewById(R.id.bannerView)).getChildCount());
        controller.destroy();
    }
}
