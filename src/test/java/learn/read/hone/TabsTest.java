/*
 * Drives the app's tabs under Robolectric through helpers inherited from AppTest. Each test taps a
 * picture or list item and checks what opens: the intent extra, title, list shape and contents of
 * ShareActivity and TypeActivity, and the article or poem handed on. One test repeats the Home and
 * Tab2 taps under three ad settings. Another feeds ArticleDetailActivity an HTML article and
 * checks the markup it loads into its web view.
 */
package learn.read.hone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.util.List;

import learn.read.hone.activty.ArticleDetailActivity;
import learn.read.hone.activty.ShareActivity;
import learn.read.hone.activty.TypeActivity;
import learn.read.hone.ad.AdConfig;
import learn.read.hone.b.GushiListAdapter;
import learn.read.hone.c.GridSpacingDecoration;
import learn.read.hone.data.ArticleRepository;
import learn.read.hone.entity.DataModel;
import learn.read.hone.entity.GushiModel;
import learn.read.hone.entity.MemeModel;
import learn.read.hone.fragment.HomeFrament;
import learn.read.hone.fragment.Tab2Frament;
import learn.read.hone.fragment.Tab3Frament;
import learn.read.hone.view.ProgressWebView;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The Home tab, the ad gate, Tab2, Tab3 and ArticleDetailActivity. */
public class TabsTest extends AppTest {

    @Test
    public void homePicturesOpenTheirWordsInTwoColumns() {
        String[] titles = {"动物", "数字", "水果", "交通工具"};
        // The titles, word lists and picture ids are matched by index, so img1 must lead to "动物"
        // and MemeModel.getDatas(), and so on.
        List<?>[] words = {MemeModel.getDatas(), MemeModel.getDatas2(), MemeModel.getDatas3(), MemeModel.getDatas4()};
        int[] pictures = {R.id.img1, R.id.img2, R.id.img3, R.id.img4};
        for (int i = 0; i < 4; i++) {
            ShareActivity share = open(page(0, HomeFrament.class).findViewById(pictures[i]), ShareActivity.class);
            // The type extra is one-based: img1 sends 1 and img4 sends 4.
            assertEquals(i + 1, share.getIntent().getIntExtra("type", 0));
            assertEquals(titles[i], title(share, R.id.topbar));
            RecyclerView list = share.findViewById(R.id.list);
            // The word list is a grid with two columns, spaced by GridSpacingDecoration.
            assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
            assertTrue(list.getItemDecorationAt(0) instanceof GridSpacingDecoration);
            assertEquals(words[i].size(), list.getAdapter().getItemCount());
            if (i == 0) {
                // Tapping position 3 opens the viewer dialog at the fourth word.
                clickItem(list, 3);
                assertTrue(latestDialog().isShowing());
                // The viewer puts index + 1 over the list size under the word; for a list of 20
                // words the text is the word, a newline and "4/20".
                assertNotNull(findText(latestDialog().getWindow().getDecorView(), words[0].get(3) + "\n4/" + words[0].size()));
                latestDialog().dismiss();
                SmartRefreshLayout refresh = share.findViewById(R.id.smartRefreshLayout);
                // autoRefresh(0) starts a refresh with no delay, and the wait lasts until the
                // layout is back in RefreshState.None.
                refresh.autoRefresh(0);
                waitFor(() -> refresh.getState() == RefreshState.None);
                back(share);
            }
        }
    }

    @Test
    public void theAdGateOpensTheTappedScreenInEveryCase() {
        // Each row is {skipAd, adType}: skip the ad; show type 2; show type 1. Every row must
        // still reach the tapped screen.
        Object[][] cases = {{true, 2}, {false, 2}, {false, 1}};
        for (Object[] gate : cases) {
            AdConfig.skipAd = (Boolean) gate[0];
            AdConfig.adType = (Integer) gate[1];
            open(page(0, HomeFrament.class).findViewById(R.id.img2), ShareActivity.class);
            open(page(1, Tab2Frament.class).findViewById(R.id.img2), TypeActivity.class);
        }
    }

    @Test
    public void poemKindsOpenTheirSliceAndAPoemOpensItsDetail() {
        String[] kinds = {"叙事", "抒情", "送别", "边塞"};
        int[] pictures = {R.id.img1, R.id.img2, R.id.img3, R.id.img4};
        // The expected number of poems for each kind, in the order of kinds. They add up to 274,
        // which fits within the 302 or more entries asserted next.
        int[] sizes = {75, 70, 75, 54};
        assertTrue(ArticleRepository.getAll().size() >= 302);
        for (int i = 0; i < 4; i++) {
            TypeActivity poems = open(page(1, Tab2Frament.class).findViewById(pictures[i]), TypeActivity.class);
            assertEquals(kinds[i], title(poems, R.id.topbar));
            RecyclerView list = poems.findViewById(R.id.list);
            GushiListAdapter adapter = (GushiListAdapter) list.getAdapter();
            assertEquals(sizes[i], adapter.getItemCount());
            // The count of distinct titles equals the item count, so no poem appears twice within
            // a kind.
            assertEquals(sizes[i], adapter.getData().stream().map(GushiModel::getTitle).distinct().count());
            for (GushiModel poem : adapter.getData()) {
                // The poem's title is the failure message, so a mismatch names the poem.
                assertEquals(poem.getTitle(), kinds[i], poem.getType());
            }
            if (i == 3) {
                clickItem(list, 5);
                // The tap on the sixth poem starts ArticleDetailActivity, carrying the poem as the
                // Serializable extra "gushiModel".
                Intent detail = shadowOf(poems).getNextStartedActivity();
                assertEquals(ArticleDetailActivity.class.getName(), detail.getComponent().getClassName());
                GushiModel poem = (GushiModel) detail.getSerializableExtra("gushiModel");
                assertEquals(adapter.getItem(5).getTitle(), poem.getTitle());
            }
        }
    }

    @Test
    public void articlesListFromTheEleventhAndOpenTheTappedOne() {
        List<DataModel> articles = ArticleRepository.getArticles();
        RecyclerView list = page(2, Tab3Frament.class).findViewById(R.id.list1);
        // The list holds every article except the first ten.
        assertEquals(articles.size() - 10, list.getAdapter().getItemCount());
        // Scrolling and idling make the list bind a view holder for position 1 before the test
        // looks it up.
        list.scrollToPosition(1);
        idle();
        // Earlier intents are cleared so that the next started activity comes from this click.
        shadowOf(main).clearNextStartedActivities();
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor(() -> started(main) != null);
        DataModel opened = (DataModel) shadowOf(main).getNextStartedActivity().getSerializableExtra("model");
        // Position 1 maps to article 11 because of the offset of ten: 1 + 10 = 11.
        assertEquals(articles.get(11).getTitle(), opened.getTitle());
    }

    @Test
    public void detailRewritesTheHtmlForTheScreen() {
        // An image with an inline style and a link with an href, the two cases the rewrite
        // changes.
        DataModel article = new DataModel("小池", "<p>泉眼无声惜细流</p><img src=\"a.png\" style=\"width:9px\"><a href=\"http://x\">原文</a>");
        Intent intent = new Intent().putExtra("model", article);
        ArticleDetailActivity detail = Robolectric.buildActivity(ArticleDetailActivity.class, intent).setup().get();
        ProgressWebView web = detail.findViewById(R.id.webView);
        // The page is loaded asynchronously, so the test waits until loadDataWithBaseURL has been
        // called.
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
        // The style attribute is replaced by width 100% and height auto.
        assertTrue(html, html.contains("<img src=\"a.png\" width=\"100%\" height=\"auto\">"));
        // The link keeps its text but loses its href.
        assertTrue(html, html.contains("<a>原文</a>"));
        // A QMUITipDialog was created for the load and is hidden once the page has been loaded.
        assertTrue(latestDialog() instanceof QMUITipDialog);
        assertFalse(latestDialog().isShowing());
        assertEquals("小池", title(detail, R.id.topbar));
        back(detail);
    }
}
