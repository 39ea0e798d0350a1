/*
 * Exercises the writing practice screen and the picture flashcards under Robolectric. Stroke
 * rendering is measured by drawing views into a bitmap-backed canvas and counting the path paints
 * the shadow canvas recorded, after idling the main looper long enough for animations to finish.
 * The practice test moves through the character strip and removes one character's stroke row from
 * the dictionary database. It then draws on the pad with synthetic touches to check undo, redo and
 * the eraser. The cards test captures each MediaPlayer it creates, so it can check that tapping a
 * card starts playback.
 */
package learn.read.hone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import tai.mengzhu.circle.App;
import tai.mengzhu.circle.activty.FlashcardsActivity;
import tai.mengzhu.circle.activty.PracticeWritingActivity;
import tai.mengzhu.circle.activty.RecognizePicActivity;
import tai.mengzhu.circle.adapter.BaseCheckPositionAdapter;
import tai.mengzhu.circle.entity.FlashcardsModel;
import tai.mengzhu.circle.util.ChineseTextUtils;
import tai.mengzhu.circle.util.DictionaryDao;
import tai.mengzhu.circle.util.JsonListUtils;
import tai.mengzhu.circle.util.StrokeDataManager;

/** PracticeWritingActivity, RecognizePicActivity and FlashcardsActivity. */
public class WritingAndCardsTest extends AppTest {

    /** The paths view draws now. */
    private static Canvas draw(View view) {
        // A 200×200 ARGB bitmap backs the canvas, so draw() runs fully and the shadow canvas
        // records every path painted.
        Canvas canvas = new Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        return canvas;
    }

    /** The character view's outline and finished strokes once the animation has run. */
    private static int strokesDrawn(PracticeWritingActivity activity) {
        // Fifteen seconds of virtual main-looper time let the stroke animation finish before the
        // count is taken.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        return shadowOf(draw(activity.findViewById(R.id.character_view))).getPathPaintHistoryCount();
    }

    private static int strokesOf(String character) {
        // Reads the stroke count from StrokeDataManager, the expected figure in the assertions.
        return StrokeDataManager.getInstance().getStrokeData(character).getStrokes().size();
    }

    private static void stroke(View pad) {
        // One stroke: down at (10,10), a move to (50,60), up at (90,20). All events share one
        // timestamp.
        long now = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 50, 60, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 90, 20, 0));
    }

    @Test
    public void practiceDrawsTheCheckedCharacterAndThePadUndoes() {
        List<String> characters = ChineseTextUtils.splitSampleText();
        RecognizePicActivity host = Robolectric.buildActivity(RecognizePicActivity.class).setup().get();
        // The second argument becomes the checked strip position, asserted as 3 below.
        PracticeWritingActivity.Companion.start(host, 3, 0);
        // The practice screen is built from the intent the host started, so it receives the extras
        // start() put there.
        PracticeWritingActivity practice = Robolectric.buildActivity(PracticeWritingActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView strip = practice.findViewById(R.id.rv_data);
        BaseCheckPositionAdapter<?, ?> adapter = (BaseCheckPositionAdapter<?, ?>) strip.getAdapter();
        assertEquals(3, adapter.getBaseCheckPosition());
        // Each stroke is painted twice once the animation has run; a character with 5 strokes
        // gives 10 paths.
        assertEquals(2 * strokesOf(characters.get(3)), strokesDrawn(practice));

        clickItem(strip, 6);
        assertEquals(6, adapter.getBaseCheckPosition());
        assertEquals(2 * strokesOf(characters.get(6)), strokesDrawn(practice));

        practice.findViewById(R.id.qib_replay).performClick();
        // Drawn right after replay, without idling, the view holds one path more than the stroke
        // count, for example 7 for 6 strokes.
        assertEquals(strokesOf(characters.get(6)), shadowOf(draw(practice.findViewById(R.id.character_view))).getPathPaintHistoryCount() - 1);

        // Deleting the stroke row for the character at position 1 makes selecting it fail.
        SQLiteDatabase db = new DictionaryDao().openDatabase(App.getInstance());
        db.delete("stroke", "word = ?", new String[] {characters.get(1)});
        db.close();
        clickItem(strip, 1);
        assertEquals("很抱歉，" + characters.get(1) + "暂时还不会写", ShadowToast.getTextOfLatestToast());
        // After the failure the view still shows the character at position 6.
        assertEquals(2 * strokesOf(characters.get(6)), strokesDrawn(practice));

        View pad = practice.findViewById(R.id.paint_view);
        View undo = practice.findViewById(R.id.qib_undo);
        View redo = practice.findViewById(R.id.qib_redo);
        ImageView eraser = practice.findViewById(R.id.qib_eraser);
        // Undo stays disabled until the pad has a stroke.
        assertFalse(undo.isEnabled());
        stroke(pad);
        assertTrue(undo.isEnabled());
        eraser.performClick();
        assertTrue(eraser.isSelected());
        stroke(pad);
        Canvas drawn = draw(pad);
        // Path 1 is the second stroke, drawn with the eraser selected, and it is painted white.
        assertEquals(Color.WHITE, shadowOf(drawn).getDrawnPathPaint(1).getColor());
        undo.performClick();
        assertTrue(redo.isEnabled());
        // Undo also turns the eraser off.
        assertFalse(eraser.isSelected());
        stroke(pad);
        // After undo only the first stroke is left, so the new stroke is path 1 again, now black.
        // A new stroke also disables redo.
        assertEquals(Color.BLACK, shadowOf(draw(pad)).getDrawnPathPaint(1).getColor());
        assertFalse(redo.isEnabled());
    }

    @Test
    public void aPictureCategoryOpensItsCardsAndACardPlaysItsSound() {
        RecognizePicActivity pictures = Robolectric.buildActivity(RecognizePicActivity.class).setup().get();
        assertEquals("轻松记字", title(pictures, R.id.topBar));
        RecyclerView categories = pictures.findViewById(R.id.rv_rg_list);
        // Six categories are listed; tapping position 4 passes 4 as the "index" extra.
        assertEquals(6, categories.getAdapter().getItemCount());
        clickItem(categories, 4);
        Intent intent = shadowOf(pictures).getNextStartedActivity();
        assertEquals(FlashcardsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(4, intent.getIntExtra("index", -1));

        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Every media source reports a 5000 ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        // Collects the shadow of each MediaPlayer as it is created, so the test can check the
        // player the tap makes.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        FlashcardsActivity cards = Robolectric.buildActivity(FlashcardsActivity.class, intent).setup().get();
        assertEquals("食物", title(cards, R.id.topBar));
        RecyclerView list = cards.findViewById(R.id.rv_cards);
        assertEquals(4, list.getAdapter().getItemCount());
        assertTrue(findText(list, "饺子") != null && findText(list, "jiǎo zi") != null);
        assertTrue(((ImageView) list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.card_img)).getDrawable() != null);
        clickItem(list, 2);
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
    }

    @Test
    public void cardsThatDoNotParseGiveAnEmptyList() {
        // Malformed JSON yields an empty list instead of an exception. The JSON key "Name" fills
        // getName().
        assertTrue(JsonListUtils.fromJsonList("{not json", FlashcardsModel.class).isEmpty());
        assertEquals("白菜", JsonListUtils.fromJsonList("[{\"Name\":\"白菜\"}]", FlashcardsModel.class).get(0).getName());
    }
}
