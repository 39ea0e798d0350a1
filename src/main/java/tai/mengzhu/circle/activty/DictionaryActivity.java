/*
 * Shows a dictionary lookup screen. Each change to the et_dictionary field either clears the two
 * result views, when the field is empty, or starts a background thread that calls
 * DictionaryDao.queryByWord with the field's text. The first result is posted back to the UI
 * thread and passed to bindModel only if its word still equals the field text. An optional "txt"
 * extra pre-fills the field, which runs the same lookup, and Companion.start2 launches the screen
 * with that extra. Views are fetched through findCachedView, which memoizes findViewById per id.
 */
package tai.mengzhu.circle.activty;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import kotlin.jvm.internal.Intrinsics;
import kotlin.TuplesKt;

import java.util.HashMap;
import java.util.List;

import learn.read.hone.R;

import tai.mengzhu.circle.util.DictionaryDao;
import learn.read.hone.ad.AdActivity;
import tai.mengzhu.circle.entity.DictionaryModel;

public final class DictionaryActivity extends AdActivity {
    public static final Companion Companion = new Companion(null);
    /**
     * Maps view ids to the views found by findCachedView; it stays null until the first view is
     * requested.
     */
    private HashMap viewCache;

    /**
     * Static forwarder that lets the anonymous watcher and runnables reach the private bindModel;
     * passing null clears both result views.
     */
    public static final void updateModel(DictionaryActivity dictionaryActivity, DictionaryModel dictionaryModel) {
        dictionaryActivity.bindModel(dictionaryModel);
    }

    /**
     * Renders one entry. The word goes to tv_dictionary1, and tv_dictionary2 gets labelled lines
     * for pinyin, stroke count and traditional form, an optional radical line, a blank line and
     * then the explanation. For an entry with an empty radical, the second view reads pinyin label
     * plus pinyin, newline, strokes label plus strokes, newline, traditional label plus old word,
     * two newlines, then the explanation.
     */
    private final void bindModel(DictionaryModel dictionaryModel) {
        if (dictionaryModel == null) {
            TextView tv_dictionary1 = (TextView) this.findCachedView(R.id.tv_dictionary1);
            // Intrinsics.checkNotNullExpressionValue throws if the layout lacks this view, so a
            // missing id fails here rather than later.
            Intrinsics.checkNotNullExpressionValue(tv_dictionary1, "tv_dictionary1");
            tv_dictionary1.setText("");
            TextView tv_dictionary2 = (TextView) this.findCachedView(R.id.tv_dictionary2);
            Intrinsics.checkNotNullExpressionValue(tv_dictionary2, "tv_dictionary2");
            tv_dictionary2.setText("");
            return;
        }
        TextView tv_dictionary1 = (TextView) this.findCachedView(R.id.tv_dictionary1);
        Intrinsics.checkNotNullExpressionValue(tv_dictionary1, "tv_dictionary1");
        tv_dictionary1.setText(dictionaryModel.getWord());
        TextView tv_dictionary2 = (TextView) this.findCachedView(R.id.tv_dictionary2);
        Intrinsics.checkNotNullExpressionValue(tv_dictionary2, "tv_dictionary2");
        // setText replaces the previous result before the appends below build on it; without it
        // each lookup would pile onto the text of the last one.
        tv_dictionary2.setText("拼音：");
        ((TextView) this.findCachedView(R.id.tv_dictionary2)).append(dictionaryModel.getPinyin());
        ((TextView) this.findCachedView(R.id.tv_dictionary2)).append("\n");
        ((TextView) this.findCachedView(R.id.tv_dictionary2)).append("笔画：");
        ((TextView) this.findCachedView(R.id.tv_dictionary2)).append(dictionaryModel.getStrokes());
        ((TextView) this.findCachedView(R.id.tv_dictionary2)).append("\n");
        ((TextView) this.findCachedView(R.id.tv_dictionary2)).append("繁体：");
        ((TextView) this.findCachedView(R.id.tv_dictionary2)).append(dictionaryModel.getOldword());
        ((TextView) this.findCachedView(R.id.tv_dictionary2)).append("\n");
        // TextUtils.isEmpty treats null as empty, so the radical line is left out in both cases.
        if (!TextUtils.isEmpty(dictionaryModel.getRadicals())) {
            ((TextView) this.findCachedView(R.id.tv_dictionary2)).append("部首：");
            ((TextView) this.findCachedView(R.id.tv_dictionary2)).append(dictionaryModel.getRadicals());
            ((TextView) this.findCachedView(R.id.tv_dictionary2)).append("\n");
        }
        ((TextView) this.findCachedView(R.id.tv_dictionary2)).append("\n");
        ((TextView) this.findCachedView(R.id.tv_dictionary2)).append(dictionaryModel.getExplanation());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dictionary;
    }

    @Override
    protected void init() {
        ((QMUITopBarLayout) findCachedView(R.id.topBarDictionary)).setTitle("新华字典");
        ((QMUITopBarLayout) findCachedView(R.id.topBarDictionary)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DictionaryActivity.this.finish();
            }
        });
        ((EditText) findCachedView(R.id.et_dictionary)).addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                EditText et_dictionary = (EditText) DictionaryActivity.this.findCachedView(R.id.et_dictionary);
                Intrinsics.checkNotNullExpressionValue(et_dictionary, "et_dictionary");
                // Only non-empty text starts a lookup; empty text falls through to the clearing
                // call below.
                if (!TextUtils.isEmpty(et_dictionary.getText().toString())) {
                    // The lookup runs off the UI thread; only the first match is shown
                    new Thread(new Runnable() {
                        @Override
                        public final void run() {
                            final List<DictionaryModel> models;
                            EditText et_dictionary = (EditText) DictionaryActivity.this.findCachedView(R.id.et_dictionary);
                            Intrinsics.checkNotNullExpressionValue(et_dictionary, "et_dictionary");
                            // queryByWord runs on this worker thread; the returned list is checked
                            // for size here and read for its first entry later on the UI thread.
                            models = DictionaryDao.queryByWord(et_dictionary.getText().toString());
                            // An empty result posts nothing, so the views keep whatever they
                            // already show.
                            if (models.size() > 0) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public final void run() {
                                        // A match for text that has since changed is dropped.
                                        if (TextUtils.equals(et_dictionary.getText(), models.get(0).getWord())) {
                                            DictionaryActivity.updateModel(DictionaryActivity.this, models.get(0));
                                        }
                                    }
                                });
                            }
                        }
                    }).start();
                    // Returning here skips the clearing call, which runs only for empty text.
                    return;
                }
                // Empty field: both result views are blanked through bindModel's null branch.
                DictionaryActivity.updateModel(DictionaryActivity.this, null);
            }
        });
        // The watcher is registered above, so setText fires onTextChanged and the passed text is
        // looked up at once; placing this before the listener would show the text with no result.
        if (getIntent().hasExtra("txt")) {
            String txt = getIntent().getStringExtra("txt");
            ((EditText) findCachedView(R.id.et_dictionary)).setText(txt);
        }

        // Hands both ad containers to the inherited loadBanner once the screen's own views are set
        // up.
        loadBanner((FrameLayout) findCachedView(R.id.ad_container1), (FrameLayout) findCachedView(R.id.ad_container2));
    }

    /**
     * Calls findViewById once per id and then serves the view from viewCache. A null result is
     * stored too, but get then returns null again, so an id missing from the layout is searched on
     * every call.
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

    /**
     * Holds the static launcher; the marker constructor only delegates to the private one so the
     * outer class can build its Companion instance.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        /**
         * A null context is ignored. The extra key "txt" must match the one read in init.
         */
        public final void start2(final Context context, final String txt) {
            // Throws before any launch if txt is null.
            Intrinsics.checkNotNullParameter(txt, "txt");
            if (context != null) {
                // Anko builds the Intent with txt under the "txt" key and starts
                // DictionaryActivity from the given context.
                org.jetbrains.anko.internals.AnkoInternals.internalStartActivity(context, DictionaryActivity.class, new kotlin.Pair[]{TuplesKt.to("txt", txt)});
            }
        }
    }
}
