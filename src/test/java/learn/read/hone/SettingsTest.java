/*
 * Exercises the settings page and the screens it opens: feedback, the two policy pages, the
 * recommendation toggle, about and the video player. Most tests reach a screen by switching
 * MainActivity's pager to page 3 and clicking a row through the shared helpers, then check toasts,
 * loaded web content, stored preferences or media player state. The privacy test runs the app
 * against the config server on chosen JSON, and against no server at all.
 */
package learn.read.hone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import learn.read.hone.activty.AboutActivity;
import learn.read.hone.activty.FeedbackActivity;
import learn.read.hone.activty.PrivacyActivity;
import learn.read.hone.activty.SimplePlayer;
import learn.read.hone.entity.VideoModel;
import learn.read.hone.ad.PersonalizedAdPrefs;
import learn.read.hone.fragment.SettingFragment;

import com.xiao.nicevideoplayer.NiceVideoPlayer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** Feedback, the policy pages, the recommendation toggle, about and the player. */
public class SettingsTest extends AppTest {

    @Test
    public void feedbackNeedsTenCharacters() {
        // The three cases are typed into the same field in turn: empty text, nine characters and
        // ten characters. Each expects its own toast.
        FeedbackActivity feedback = open(page(3, SettingFragment.class).findViewById(R.id.feedback), FeedbackActivity.class);
        EditText text = feedback.findViewById(R.id.etContent);
        View submit = feedback.findViewById(R.id.btnSubmit);
        String[][] cases = {{"", "请输入您的反馈建议"}, {"九个字的反馈建议啊", "请输入不少于10个字的反馈建议"}, {"这是十个字的反馈建议", "提交成功"}};
        for (String[] tried : cases) {
            text.setText(tried[0]);
            submit.performClick();
            idle();
            assertEquals(tried[1], ShadowToast.getTextOfLatestToast());
        }
        // Only the ten-character case is accepted, after which the field is empty and the screen
        // is finishing.
        assertEquals("", text.getText().toString());
        assertTrue(feedback.isFinishing());
    }

    /** The page PrivacyActivity loads, and the script it runs when the page has loaded. */
    private String[] policyPage(int row) {
        PrivacyActivity privacy = open(page(3, SettingFragment.class).findViewById(row), PrivacyActivity.class);
        WebView web = privacy.findViewById(R.id.webView);
        // The page may be loaded either from a URL or as data with a base URL, so the wait accepts
        // either.
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null || shadowOf(web).getLastLoadDataWithBaseURL() != null);
        String page = shadowOf(web).getLastLoadedUrl() != null ? shadowOf(web).getLastLoadedUrl() : shadowOf(web).getLastLoadDataWithBaseURL().data;
        // The shadow WebView records loads without running the page, so onPageFinished is called
        // here to make the activity evaluate its script.
        shadowOf(web).getWebViewClient().onPageFinished(web, page);
        return new String[] {title(privacy, R.id.topbar), page, shadowOf(web).getLastEvaluatedJavascript()};
    }

    @Test
    public void privacyPolicyComesFromTheServerElseTheBundledPage() throws Exception {
        // The server returns the policy HTML-escaped. The shown page is expected unescaped, with
        // &lt;p&gt; becoming <p> and &amp; becoming &.
        startServer("{\"queryConfigByKey\":{},\"getPolicy\":{\"learn.read.hone\":{\"code\":200,\"obj\":{\"privContent\":\"&lt;p&gt;政策&amp;条款&lt;/p&gt;\"}}}}");
        String[] shown = policyPage(R.id.layoutPrivacy);
        assertEquals("隐私政策", shown[0]);
        assertEquals("<p>政策&条款</p>", shown[1].trim());
        assertTrue(shown[2], shown[2].startsWith("setNotice('"));
        server.stop();
        // When the server has no policy, and when no server is running, the bundled
        // privacy_policy.html asset is loaded instead.
        startServer("{\"queryConfigByKey\":{},\"getPolicy\":{}}");
        assertEquals("file:///android_asset/privacy_policy.html", policyPage(R.id.layoutPrivacy)[1]);
        server.stop();
        // Clearing server keeps the @After hook from stopping it a second time.
        server = null;
        assertEquals("file:///android_asset/privacy_policy.html", policyPage(R.id.layoutPrivacy)[1]);
    }

    @Test
    public void userAgreementIsBundled() throws Exception {
        String[] shown = policyPage(R.id.policy);
        assertEquals("用户协议", shown[0]);
        assertEquals("file:///android_asset/user_agreement.html", shown[1]);
        // The bundled pages depend on policy.js defining these three functions, and on each page
        // including the script and a notice element.
        String script = new String(Files.readAllBytes(Path.of("src/main/assets/policy.js")), StandardCharsets.UTF_8);
        for (String function : new String[] {"setCompany(name)", "textModify(name)", "setNotice(text)"}) {
            assertTrue(function, script.contains("function " + function));
        }
        for (String file : new String[] {"user_agreement.html", "privacy_policy.html"}) {
            String html = new String(Files.readAllBytes(Path.of("src/main/assets", file)), StandardCharsets.UTF_8);
            assertTrue(file, html.contains("<script src=\"policy.js\"></script>") && html.contains("id=\"notice\""));
        }
    }

    @Test
    public void recommendationToggleFlipsTheStoredSetting() {
        // The test starts from whatever the stored setting is. Two clicks flip and then restore
        // it, each with a matching toast and icon.
        boolean before = PersonalizedAdPrefs.isPersonalizedEnabled();
        ImageView toggle = page(3, SettingFragment.class).findViewById(R.id.qib_user_notice);
        assertEquals(View.VISIBLE, toggle.getVisibility());
        for (boolean on : new boolean[] {!before, before}) {
            toggle.performClick();
            idle();
            assertEquals(on, PersonalizedAdPrefs.isPersonalizedEnabled());
            assertEquals(on ? "个性化推荐已开启" : "个性化推荐已关闭", ShadowToast.getTextOfLatestToast());
            assertEquals(on ? R.mipmap.icon_set_notice_open : R.mipmap.icon_set_notice_close, shadowOf(toggle.getDrawable()).getCreatedFromResId());
        }
        // A third click leaves the setting flipped. Dropping main makes page build a fresh
        // MainActivity, whose toggle must show the icon for the flipped value read from storage.
        toggle.performClick();
        main = null;
        ImageView shown = page(3, SettingFragment.class).findViewById(R.id.qib_user_notice);
        assertEquals(before ? R.mipmap.icon_set_notice_close : R.mipmap.icon_set_notice_open, shadowOf(shown.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aboutShowsTheVersionAndItsButtonCloses() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("关于我们", title(about, R.id.topbar));
        // The version text is found anywhere in the screen's views.
        assertTrue(findText(about.getWindow().getDecorView(), "V1.2") != null);
        about.findViewById(R.id.topbar_right_btn).performClick();
        assertTrue(about.isFinishing());
    }

    @Test
    public void playerPlaysTheVideoAddressAndBackLeavesFullScreenFirst() {
        String address = VideoModel.getVideos().get(0).rawId;
        Uri video = Uri.parse(address);
        // The shadow media player needs media info for this exact data source, here a 60-second
        // duration, to prepare and start it. The create listener keeps the shadow for each player
        // made.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(org.robolectric.RuntimeEnvironment.getApplication(), video), new ShadowMediaPlayer.MediaInfo(60000, 0));
        List<ShadowMediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        Intent intent = new Intent().putExtra("title", "小兔子乖乖").putExtra("rawId", address);
        ActivityController<SimplePlayer> controller = Robolectric.buildActivity(SimplePlayer.class, intent).setup();
        SimplePlayer player = controller.get();
        idle();
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
        assertEquals("小兔子乖乖", title(player, R.id.topbar));
        NiceVideoPlayer view = player.findViewById(R.id.video_player);
        clickText(view, "全屏");
        assertTrue(view.b());
        // The first back press keeps the activity open and the second finishes it. Destroying the
        // controller leaves the player in the END state.
        player.onBackPressed();
        assertFalse(view.b());
        assertFalse(player.isFinishing());
        player.onBackPressed();
        assertTrue(player.isFinishing());
        controller.destroy();
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
    }
}
