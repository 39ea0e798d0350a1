/*
 * Drives the dictionary, poem-list and typing-practice screens directly through Robolectric and
 * checks what they display. The expected poem lists come from PoetryDao queries made in the test
 * itself, so the adapter and typing screens are compared against the same data source. Dialog
 * buttons are pressed by their shown text through the shared helpers, and the looper is advanced
 * by hand wherever the screens run timers or post work.
 */
package learn.read.hone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;
import java.util.stream.Stream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import tai.mengzhu.circle.activty.DictionaryActivity;
import tai.mengzhu.circle.activty.MoreActivity;
import tai.mengzhu.circle.activty.WriteTypeActivity;
import tai.mengzhu.circle.adapter.MoreAdapter;
import tai.mengzhu.circle.entity.JIChubModel;
import tai.mengzhu.circle.util.PoetryDao;

/** DictionaryActivity, MoreActivity and WriteTypeActivity. */
public class OtherScreensTest extends AppTest {

    /**
     * Reads the current text of a TextView in activity by id.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** How many files this process holds open whose path ends with name. */
    private static long openFiles(String name) throws IOException {
        // Each entry under /proc/self/fd is a symlink to an open file, so matching the link
        // target's suffix counts this process's open handles on that file.
        try (Stream<Path> fds = Files.list(Paths.get("/proc/self/fd"))) {
            return fds.filter(fd -> {
                try {
                    return Files.readSymbolicLink(fd).toString().endsWith(name);
                } catch (IOException e) {
                    // An entry that cannot be read, for example one closed after the listing,
                    // counts as not matching.
                    return false;
                }
            }).count();
        }
    }

    @Test
    public void dictionaryLooksUpTheTypedCharacter() throws Exception {
        DictionaryActivity dictionary = Robolectric.buildActivity(DictionaryActivity.class).setup().get();
        EditText input = dictionary.findViewById(R.id.et_dictionary);
        input.setText("晋");
        // The lookup result does not appear synchronously, so the test polls until the first field
        // shows the typed character.
        waitFor(() -> text(dictionary, R.id.tv_dictionary1).equals("晋"));
        String details = text(dictionary, R.id.tv_dictionary2);
        for (String line : new String[] {"拼音：jìn\n", "笔画：10\n", "繁体：晉\n", "部首：日\n", "\n\njìn：to move forward"}) {
            assertTrue(details, details.contains(line));
        }
        // Input that is not a looked-up character leaves the previous result showing, even after
        // half a second of real time and an idled looper.
        input.setText("A");
        Thread.sleep(500);
        idle();
        assertEquals("晋", text(dictionary, R.id.tv_dictionary1));
        // Clearing the input empties both fields at once, with no wait.
        input.setText("");
        assertEquals("", text(dictionary, R.id.tv_dictionary1));
        assertEquals("", text(dictionary, R.id.tv_dictionary2));

        // start2 only asks dictionary to start a new screen; the test builds that screen from the
        // captured Intent and expects it to look up the passed character.
        DictionaryActivity.Companion.start2(dictionary, "来");
        Intent intent = shadowOf(dictionary).getNextStartedActivity();
        DictionaryActivity prefilled = Robolectric.buildActivity(DictionaryActivity.class, intent).setup().get();
        waitFor(() -> text(prefilled, R.id.tv_dictionary1).equals("来"));
        assertTrue(text(prefilled, R.id.tv_dictionary2).contains("部首：木\n"));
    }

    @Test
    public void morePoemsShowTheNamedSliceAndOpenTypingPractice() throws IOException {
        List<JIChubModel> all = PoetryDao.queryAll();
        // Each case is the type extra, the mtype extra and the sublist the screen should show. For
        // example, type 1 with 全部 expects items 21 to 99 of all poems, and type 2 with 全部 expects
        // items 101 to 199.
        Object[][] cases = {{1, "全部", all.subList(21, 100)}, {1, "元代", PoetryDao.queryByDynasty("元代").subList(21, 28)},
                {1, "唐代", PoetryDao.queryByDynasty("唐代").subList(21, 35)}, {2, "全部", all.subList(101, 200)},
                {2, "元代", PoetryDao.queryByDynasty("元代").subList(29, 36)}, {2, "宋代", PoetryDao.queryByDynasty("宋代").subList(36, 57)}};
        // Each query closes the database it opened.
        assertEquals(0, openFiles("/data.db"));
        for (Object[] shown : cases) {
            Intent intent = new Intent().putExtra("type", (Integer) shown[0]).putExtra("mtype", (String) shown[1]);
            MoreActivity more = Robolectric.buildActivity(MoreActivity.class, intent).setup().get();
            RecyclerView grid = more.findViewById(R.id.rv);
            MoreAdapter adapter = (MoreAdapter) grid.getAdapter();
            List<?> slice = (List<?>) shown[2];
            assertEquals(slice.size(), adapter.getItemCount());
            for (JIChubModel poem : adapter.getData()) {
                // No title shown in the grid contains a Chinese comma or full stop.
                assertFalse(poem.getTitle(), poem.getTitle().matches(".*[，。].*"));
            }
            assertEquals(((JIChubModel) slice.get(3)).getTitle(), adapter.getItem(3).getTitle());
            // Only the 元代 cases tap item 3, checking that WriteTypeActivity is started with the
            // same poem under the type extra.
            if (shown[1].equals("元代")) {
                clickItem(grid, 3);
                Intent typing = shadowOf(more).getNextStartedActivity();
                assertEquals(WriteTypeActivity.class.getName(), typing.getComponent().getClassName());
                assertEquals(adapter.getItem(3).getContent(), ((JIChubModel) typing.getSerializableExtra("type")).getContent());
            }
        }
    }

    @Test
    public void typingCountsTimesAndScoresMatchingCharacters() {
        JIChubModel poem = new JIChubModel();
        poem.setContent("床前明月光疑是地上霜");
        // The poem's content is 10 characters, so the word count reads 共10字.
        WriteTypeActivity typing = Robolectric.buildActivity(WriteTypeActivity.class, new Intent().putExtra("type", poem)).setup().get();
        assertEquals("床前明月光疑是地上霜", text(typing, R.id.content));
        assertEquals("共10字", text(typing, R.id.count_word));
        ((EditText) typing.findViewById(R.id.edittext)).setText("床前明日光");
        assertEquals("已完成5字", text(typing, R.id.count_finish));
        // Three seconds of looper time are expected to show 00:02 on the timer. Confirming the
        // score dialog resets it to 00:00.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("00:02", text(typing, R.id.time));
        typing.findViewById(R.id.commit).performClick();
        idle();
        assertNotNull(findText(latestDialog().getWindow().getDecorView(), "4"));
        clickText(latestDialog().getWindow().getDecorView(), "确定");
        assertEquals("00:00", text(typing, R.id.time));
    }

    @Test
    public void orderedPracticeStartsAtTheStoredPositionAndWalksOn() {
        // Ordered practice walks items 50 to 79 of all poems, 30 in all, starting at the position
        // stored under numpos in the ordernum preferences.
        List<JIChubModel> ordered = PoetryDao.queryAll().subList(50, 80);
        RuntimeEnvironment.getApplication().getSharedPreferences("ordernum", Context.MODE_PRIVATE).edit().putInt("numpos", 28).commit();
        WriteTypeActivity typing = Robolectric.buildActivity(WriteTypeActivity.class, new Intent().putExtra("isorder", true)).setup().get();
        assertEquals(ordered.get(28).getContent(), text(typing, R.id.content));
        typing.findViewById(R.id.commit).performClick();
        idle();
        // The first 确定 closes the score dialog, and the next dialog asks whether to practise the
        // next poem.
        clickText(latestDialog().getWindow().getDecorView(), "确定");
        assertNotNull(findText(latestDialog().getWindow().getDecorView(), "是否练习下一个"));
        clickText(latestDialog().getWindow().getDecorView(), "确定");
        assertEquals(ordered.get(29).getContent(), text(typing, R.id.content));
        typing.findViewById(R.id.commit).performClick();
        idle();
        clickText(latestDialog().getWindow().getDecorView(), "确定");
        // From index 29, the last of the 30, the second dialog instead offers to restart and shows
        // 0. Confirming it goes back to index 0.
        clickText(latestDialog().getWindow().getDecorView(), "确定");
        assertNotNull(findText(latestDialog().getWindow().getDecorView(), "已经到最后一个，是否重新开始"));
        assertNotNull(findText(latestDialog().getWindow().getDecorView(), "0"));
        clickText(latestDialog().getWindow().getDecorView(), "确定");
        assertEquals(ordered.get(0).getContent(), text(typing, R.id.content));
    }
}
