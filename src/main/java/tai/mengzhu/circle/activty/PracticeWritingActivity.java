/*
 * Runs a stroke-order practice screen. A horizontal list shows characters from
 * ChineseTextUtils.splitSampleText, the checked one is animated in ChineseCharacterView from
 * StrokeDataManager data, and a PaintView lets the user trace it with undo, redo and an eraser
 * toggle. Tapping a character other than the checked one stores its position in clickPosition and
 * calls the inherited showAd. When onShown later runs, a posted task moves the check to that
 * position, draws the character and resets clickPosition to -1. Static accessors let the anonymous
 * listeners reach private state.
 */
package tai.mengzhu.circle.activty;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;

import java.util.HashMap;
import java.util.List;

import learn.read.hone.R;

import tai.mengzhu.circle.util.ChineseTextUtils;
import tai.mengzhu.circle.util.StrokeDataManager;
import learn.read.hone.ad.AdActivity;
import tai.mengzhu.circle.adapter.BaseCheckPositionAdapter;
import tai.mengzhu.circle.entity.FontStrokeDataBean;
import tai.mengzhu.circle.view.ChineseCharacterView;
import tai.mengzhu.circle.view.sign.PaintView;

public final class PracticeWritingActivity extends AdActivity implements View.OnClickListener {
    public static final Companion Companion = new Companion(null);

    /**
     * Map from view id to view behind findCachedView, created on the first lookup.
     */
    private HashMap viewCache;

    /**
     * Assigned in init; it is read through getAdapter, or in onClick with the same uninitialized
     * check.
     */
    private BaseCheckPositionAdapter<String, BaseViewHolder> adapter;
    /**
     * Position of a tapped item that onShown has yet to apply; -1 means nothing is pending.
     */
    private int clickPosition = -1;
    /**
     * Replaced in init by the split sample text.
     */
    private List<String> characters = CollectionsKt.emptyList();

    /**
     * Static forwarder to the private showCharacter, used by the task posted in onShown.
     */
    public static final void showCharacterOf(PracticeWritingActivity practiceWritingActivity, String str) {
        practiceWritingActivity.showCharacter(str);
    }

    /**
     * Returns the adapter or throws UninitializedPropertyAccessException naming mAdapter; the
     * trailing throw null is never reached because the call before it always throws.
     */
    public static final BaseCheckPositionAdapter getAdapter(PracticeWritingActivity practiceWritingActivity) {
        BaseCheckPositionAdapter<String, BaseViewHolder> adapter = practiceWritingActivity.adapter;
        if (adapter != null) {
            return adapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
        throw null;
    }

    public static final int getClickPosition(PracticeWritingActivity practiceWritingActivity) {
        return practiceWritingActivity.clickPosition;
    }

    /**
     * Used by the click listener to record a tap and by onShown's task to clear it back to -1.
     */
    public static final void setClickPosition(PracticeWritingActivity practiceWritingActivity, int i) {
        practiceWritingActivity.clickPosition = i;
    }

    /**
     * Forwards to the inherited showAd so the item click listener can start the ad flow that ends
     * in onShown.
     */
    public static final void showAdOf(PracticeWritingActivity practiceWritingActivity) {
        practiceWritingActivity.showAd();
    }

    /**
     * With stroke data found, strokes and medians are set first and then startDrawing(TRUE)
     * animates them. With none, a short toast names the character and the view keeps its previous
     * drawing.
     */
    private final void showCharacter(String str) {
        FontStrokeDataBean bean = StrokeDataManager.getInstance().getStrokeData(str);
        if (bean != null) {
            ((ChineseCharacterView) this.findCachedView(R.id.character_view)).setStrokes(bean.getStrokes());
            ((ChineseCharacterView) this.findCachedView(R.id.character_view)).setMedians(bean.getMedians());
            ((ChineseCharacterView) findCachedView(R.id.character_view)).startDrawing(Boolean.TRUE);
            return;
        }
        // String.format puts the character into the apology message; for 字 the toast reads
        // 很抱歉，字暂时还不会写.
        String format = String.format("很抱歉，%s暂时还不会写", str);
        Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
        Toast toast = Toast.makeText(this, format, Toast.LENGTH_SHORT);
        toast.show();
        Intrinsics.checkExpressionValueIsNotNull(toast, "Toast\n        .makeText(\u2026         show()\n        }");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_practice_writing;
    }

    @Override
    protected void init() {

        ((QMUITopBarLayout) findCachedView(R.id.topBar)).setTitle("汉字笔顺知识");
        ((QMUITopBarLayout) findCachedView(R.id.topBar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PracticeWritingActivity.this.finish();
            }
        });
        // Defaults to 0. It must be a valid index into the split sample text, because
        // characters.get below throws for anything outside it.
        int startPosition = getIntent().getIntExtra("position", 0);
        List<String> list = ChineseTextUtils.splitSampleText();
        Intrinsics.checkNotNullExpressionValue(list, "ThisUtils.getlist()");
        // characters must be set before the adapter is built, since the adapter takes this list as
        // its data.
        this.characters = list;
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.rv_data);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "rv_data");
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        BaseCheckPositionAdapter<String, BaseViewHolder> characterAdapter = new BaseCheckPositionAdapter<String, BaseViewHolder>(R.layout.item_write_chinese1, characters) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, String str) {
                Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
                Intrinsics.checkNotNullParameter(str, "item");
                baseViewHolder.setText(R.id.item_tv_name, str);
                // An item gets the checked background only when the position that getItemPosition
                // finds for its string equals baseCheckPosition.
                baseViewHolder.setBackgroundResource(R.id.item_tv_name, (baseCheckPosition == getItemPosition(str)) ? R.drawable.item_write_chinese_checked : R.drawable.item_write_chinese_default);
            }
        };
        this.adapter = characterAdapter;
        // The check is set before the adapter is attached, so the first bind already highlights
        // the start character; scrollToPosition then brings it into view.
        characterAdapter.updateCheckPosition(startPosition);
        recyclerView.setAdapter(characterAdapter);
        recyclerView.scrollToPosition(startPosition);
        characterAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public final void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                Intrinsics.checkNotNullParameter(baseQuickAdapter, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
                // The position is recorded on every tap, but only a tap on a different character
                // starts the ad. For example, with item 0 checked, tapping item 3 sets
                // clickPosition to 3 and calls showAd.
                PracticeWritingActivity.setClickPosition(PracticeWritingActivity.this, position);
                if (PracticeWritingActivity.getAdapter(PracticeWritingActivity.this).getBaseCheckPosition() != position) {
                    PracticeWritingActivity.showAdOf(PracticeWritingActivity.this);
                }
            }
        });
        ((PaintView) findCachedView(R.id.paint_view)).setStepCallback(new PaintView.StepCallback() {
            @Override
            public final void onStepChanged() {

                QMUIAlphaImageButton qib_undo = (QMUIAlphaImageButton) PracticeWritingActivity.this.findCachedView(R.id.qib_undo);
                Intrinsics.checkNotNullExpressionValue(qib_undo, "qib_undo");
                qib_undo.setEnabled(((PaintView) PracticeWritingActivity.this.findCachedView(R.id.paint_view)).canUndo());

                QMUIAlphaImageButton qib_redo = (QMUIAlphaImageButton) PracticeWritingActivity.this.findCachedView(R.id.qib_redo);
                Intrinsics.checkNotNullExpressionValue(qib_redo, "qib_redo");
                qib_redo.setEnabled(((PaintView) PracticeWritingActivity.this.findCachedView(R.id.paint_view)).canRedo());
            }
        });
        QMUIAlphaImageButton qib_undo = (QMUIAlphaImageButton) findCachedView(R.id.qib_undo);
        Intrinsics.checkNotNullExpressionValue(qib_undo, "qib_undo");
        // Both buttons start disabled and stay so until the first step callback re-evaluates them.
        qib_undo.setEnabled(false);
        QMUIAlphaImageButton qib_redo = (QMUIAlphaImageButton) findCachedView(R.id.qib_redo);
        Intrinsics.checkNotNullExpressionValue(qib_redo, "qib_redo");
        qib_redo.setEnabled(false);
        // Draws the start character at once, without waiting for a tap or an ad.
        showCharacter(characters.get(startPosition));
        ((QMUIAlphaImageButton) findCachedView(R.id.qib_replay)).setOnClickListener(this);
        ((QMUIAlphaImageButton) findCachedView(R.id.qib_redo)).setOnClickListener(this);
        ((QMUIAlphaImageButton) findCachedView(R.id.qib_undo)).setOnClickListener(this);
        ((QMUIAlphaImageButton) findCachedView(R.id.qib_eraser)).setOnClickListener(this);
    }

    @Override
    protected boolean allowsAd() {
        return false;
    }

    @Override
    protected void onShown() {
        super.onShown();
        // With no pending tap there is nothing to apply, so only the inherited work runs.
        if (clickPosition == -1) {
            return;
        }
        // Apply the pending item click once the ad flow has finished
        ((QMUITopBarLayout) findCachedView(R.id.topBar)).post(new Runnable() {
            @Override
            public final void run() {
                // The character is redrawn only when updateCheckPosition returns true. Continuing
                // the example, if updateCheckPosition(3) returns true, item 3 is drawn.
                // clickPosition is reset in either case so a later onShown does not reapply it.
                if (PracticeWritingActivity.getAdapter(PracticeWritingActivity.this).updateCheckPosition(PracticeWritingActivity.getClickPosition(PracticeWritingActivity.this))) {
                    PracticeWritingActivity practiceWritingActivity = PracticeWritingActivity.this;
                    Object item = PracticeWritingActivity.getAdapter(practiceWritingActivity).getItem(PracticeWritingActivity.getClickPosition(PracticeWritingActivity.this));
                    Intrinsics.checkNotNullExpressionValue(item, "mAdapter.getItem(mClickPosition)");
                    PracticeWritingActivity.showCharacterOf(practiceWritingActivity, (String) item);
                }
                PracticeWritingActivity.setClickPosition(PracticeWritingActivity.this, -1);
            }
        });
    }

    /**
     * Same memoizing lookup as the other activities: findViewById runs once per id, and an id
     * whose result is null is searched again on later calls.
     */
    public View findCachedView(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void onClick(View view) {
        // All four buttons share this listener, and they are told apart by comparing the clicked
        // view with the cached instances.
        if (Intrinsics.areEqual(view, findCachedView(R.id.qib_replay))) {
            BaseCheckPositionAdapter<String, BaseViewHolder> baseCheckPositionAdapter = adapter;
            if (baseCheckPositionAdapter != null) {
                // Replay redraws whichever character is checked, reading it from the adapter
                // rather than from clickPosition.
                Object item = baseCheckPositionAdapter.getItem(baseCheckPositionAdapter.getBaseCheckPosition());
                Intrinsics.checkNotNullExpressionValue(item, "mAdapter.getItem(mAdapter.baseCheckPosition)");
                showCharacter((String) item);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                throw null;
            }
            return;
        }
        // Redo and undo fall through past the chain to the eraser reset at the end; the eraser and
        // unknown views return early.
        if (Intrinsics.areEqual(view, findCachedView(R.id.qib_redo))) {
            ((PaintView) findCachedView(R.id.paint_view)).redo();
        } else if (Intrinsics.areEqual(view, findCachedView(R.id.qib_undo))) {
            ((PaintView) findCachedView(R.id.paint_view)).undo();
        } else if (Intrinsics.areEqual(view, findCachedView(R.id.qib_eraser))) {

            ImageButton qib_eraser = (QMUIAlphaImageButton) findCachedView(R.id.qib_eraser);
            Intrinsics.checkNotNullExpressionValue(qib_eraser, "qib_eraser");
            // The eraser is a toggle. Selecting it sets a color filter of 0 and pen type 1;
            // deselecting it restores the #D8D8D8 filter and pen type 0.
            qib_eraser.setSelected(!qib_eraser.isSelected());
            if (qib_eraser.isSelected()) {
                ((QMUIAlphaImageButton) findCachedView(R.id.qib_eraser)).setColorFilter(0);

                ((PaintView) findCachedView(R.id.paint_view)).setPenType(1);
                return;
            }
            ((QMUIAlphaImageButton) findCachedView(R.id.qib_eraser)).setColorFilter(Color.parseColor("#D8D8D8"));
            ((PaintView) findCachedView(R.id.paint_view)).setPenType(0);
            return;
        } else {
            // Views other than the four buttons are ignored.
            return;
        }
        // After undo or redo the eraser is switched off and the pen is restored
        ImageButton qib_eraser = (QMUIAlphaImageButton) findCachedView(R.id.qib_eraser);
        Intrinsics.checkNotNullExpressionValue(qib_eraser, "qib_eraser");
        qib_eraser.setSelected(false);
        ((QMUIAlphaImageButton) findCachedView(R.id.qib_eraser)).setColorFilter(Color.parseColor("#D8D8D8"));
        ((PaintView) findCachedView(R.id.paint_view)).setPenType(0);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * A null context is ignored. position must index the sample character list; type becomes
         * "Type".
         */
        public final void start(Context context, int position, int type) {
            if (context != null) {
                // Anko builds the Intent with "position" and "Type" extras; init reads "position",
                // with a default of 0.
                org.jetbrains.anko.internals.AnkoInternals.internalStartActivity(context, PracticeWritingActivity.class, new Pair[]{TuplesKt.to("position", position), TuplesKt.to("Type", type)});
            }
        }
    }
}
