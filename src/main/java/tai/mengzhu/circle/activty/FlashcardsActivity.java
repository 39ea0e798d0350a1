/*
 * Shows one category of picture cards in a two-column grid. The "index" extra picks both the top
 * bar title and the JSON asset, which is parsed into FlashcardsModel items. Each card's image is
 * decoded from assets whenever its row is bound. A tap plays the card's sound from assets; the
 * activity keeps at most one MediaPlayer, releasing the old one on each tap and on destroy.
 * Companion.start launches the screen, putting index and type into the intent.
 */
package tai.mengzhu.circle.activty;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import learn.read.hone.R;
import learn.read.hone.ad.AdActivity;

import tai.mengzhu.circle.entity.FlashcardsModel;
import tai.mengzhu.circle.util.AssetReader;
import tai.mengzhu.circle.util.JsonListUtils;

/**
 * The picture cards of one category: picture, name and pinyin; a tap plays the card's sound.
 */
public final class FlashcardsActivity extends AdActivity {
    /**
     * Allows static-style calls such as FlashcardsActivity.Companion.start(context, 1, 0).
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Card files and titles, in the order of RecognizePicActivity's icons.
     */
    private static final String[] FILES = {"vegetables", "fruit", "animal", "planet", "food", "farm_animal"};
    /**
     * Shares its indexes with FILES, so an index outside 0..5 throws
     * ArrayIndexOutOfBoundsException in init.
     */
    private static final String[] TITLES = {"蔬菜", "水果", "动物", "星球", "食物", "家畜"};

    private MediaPlayer player;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_flashcards;
    }

    @Override
    protected void init() {
        // Defaults to 0, the vegetables cards, when no extra is present.
        int index = getIntent().getIntExtra("index", 0);
        QMUITopBarLayout topBar = findViewById(R.id.topBar);
        topBar.setTitle(TITLES[index]);
        topBar.addLeftBackImageButton().setOnClickListener(view -> finish());
        // Index 1, for example, reads "flashcards/fruit.json" and gets the title 水果.
        List<FlashcardsModel> cards = JsonListUtils.fromJsonList(AssetReader.readAsset(this, "flashcards/" + FILES[index] + ".json"), FlashcardsModel.class);
        RecyclerView list = findViewById(R.id.rv_cards);
        list.setLayoutManager(new GridLayoutManager(this, 2));
        BaseQuickAdapter<FlashcardsModel, BaseViewHolder> adapter = new BaseQuickAdapter<FlashcardsModel, BaseViewHolder>(R.layout.item_flashcard, cards) {
            @Override
            protected void convert(BaseViewHolder holder, FlashcardsModel card) {
                // Decoding runs on every bind. If the asset fails to open, the stack trace is
                // printed and the image is left as it was, while the name and pinyin are still
                // set.
                try (InputStream image = getAssets().open(card.getImg())) {
                    holder.setImageBitmap(R.id.card_img, BitmapFactory.decodeStream(image));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                holder.setText(R.id.card_name, card.getName());
                holder.setText(R.id.card_pinyin, card.getPinYin());
            }
        };
        list.setAdapter(adapter);
        // The card is looked up by its position at the moment of the click.
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> play(adapter.getItem(position)));
    }

    private void play(FlashcardsModel card) {
        // Releasing first stops any sound that is still playing, so only one player is ever held.
        release();
        player = new MediaPlayer();
        // openFd only works for assets stored uncompressed in the package. prepare() is
        // synchronous, so start() can follow at once.
        try (AssetFileDescriptor sound = getAssets().openFd(card.getAudioFile())) {
            player.setDataSource(sound);
            player.prepare();
            player.start();
        } catch (IOException e) {
            // On failure the new player stays in the field without playing; the next tap or
            // onDestroy releases it.
            e.printStackTrace();
        }
    }

    private void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Frees the player before the activity is torn down.
        release();
        super.onDestroy();
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Only delegates to the private constructor; the static Companion field is built through
         * it with null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * index becomes "index", the category shown; type becomes "type".
         */
        public final void start(Context context, int index, int type) {
            // A null context starts nothing. The pairs become intent extras "index" and "type".
            if (context != null) {
                org.jetbrains.anko.internals.AnkoInternals.internalStartActivity(context, FlashcardsActivity.class, new Pair[]{TuplesKt.to("index", index), TuplesKt.to("type", type)});
            }
        }
    }
}
