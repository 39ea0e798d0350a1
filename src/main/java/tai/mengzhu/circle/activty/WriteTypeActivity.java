/*
 * A typing-practice screen that shows a text and counts the characters typed. A clock starts on
 * the first keystroke. On commit, the typed text is compared with the shown text position by
 * position and the number of matches appears in a dialog. In ordered mode it steps through a fixed
 * slice of PoetryDao.queryAll(), starting at an index read from preferences, and uses dialogs to
 * move on, repeat or restart. loadContent resets the shared timing, sec, doctCount and textArr
 * state for each item, and the timer, commit handler and dialogs all read and change that state.
 */
package tai.mengzhu.circle.activty;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import java.util.List;

import learn.read.hone.R;

import tai.mengzhu.circle.App;
import tai.mengzhu.circle.util.PoetryDao;
import tai.mengzhu.circle.util.PreferenceHelper;
import learn.read.hone.ad.AdActivity;
import tai.mengzhu.circle.entity.JIChubModel;

public class WriteTypeActivity extends AdActivity {

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.content)
    TextView tv_content;
    @BindView(R.id.count_word)
    TextView count_word;
    @BindView(R.id.edittext)
    EditText edittext;
    @BindView(R.id.count_finish)
    TextView count_finish;
    @BindView(R.id.time)
    TextView tv_time;
    @BindView(R.id.commit)
    TextView commit;

    //默认 停止
    private boolean timing = false;
    //第几秒
    private int sec = 0;

    //正确个数
    private int doctCount = 0;
    /**
     * The item being practised. It is set from the "type" extra or by nextNum, and loadContent
     * needs it non-null.
     */
    JIChubModel currentItem;
    /**
     * Index into items in ordered mode. It is valid for items.get only while below items.size().
     */
    private int orderNum = 0;
    /**
     * The practised text with spaces removed, one element per char. countCorrect compares against
     * it, so commit needs loadContent to have run first.
     */
    private String[] textArr;
    /**
     * Total length of the content, spaces included, as text for the count label.
     */
    private String word;
    /**
     * Created during activity construction, so the timer runs on the main thread and may touch
     * views.
     */
    private Handler mHandler = new Handler();
    private Runnable mTimerTask = new Runnable() {
        @Override
        public void run() {
            // For sec = 125 this gives 125 % 3600 / 60 = 2 and 125 % 60 = 5, so "02:05". Whole
            // hours are dropped, so 3725 also shows "02:05".
            String min = String.format("%02d", sec % 3600 / 60);//分
            String sed = String.format("%02d", sec % 60);//秒
            tv_time.setText(min + ":" + sed);
            // The task keeps re-posting itself while timing is false but stops counting. It shows
            // sec before incrementing, so the first tick shows 00:00.
            if (timing) {
                sec++;
            }
            // Only removeCallbacks in the commit handler and onDestroy stop this loop.
            mHandler.postDelayed(this, 1000);
        }
    };
    /**
     * Ordered mode, from the "isorder" extra.
     */
    private boolean isorder = false;
    private PreferenceHelper preferenceHelper;
    /**
     * In ordered mode, the 30 entries at indices 50 to 79.
     */
    private List<JIChubModel> items;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_writetype;
    }

    @Override
    protected void init() {
        topBar.setTitle("打字练习");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        // A "type" item loads first, but in ordered mode nextNum then replaces it with
        // items.get(orderNum).
        if (getIntent().hasExtra("type")) {
            currentItem = (JIChubModel) getIntent().getSerializableExtra("type");
            loadContent();
        }
        isorder = getIntent().getBooleanExtra("isorder", false);
        if (isorder) {
            // subList throws IndexOutOfBoundsException if fewer than 80 entries are returned.
            items = PoetryDao.queryAll().subList(50, 80);
            preferenceHelper = new PreferenceHelper(App.getContext(), "ordernum");
            // If the saved index is 30 or more, nextNum opens the restart dialog at once instead
            // of loading an item.
            orderNum = preferenceHelper.readInt("numpos", 0);
            nextNum();
        }
        edittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts every character in the field, spaces included.
                int count1 = edittext.getText().length();
                count_finish.setText("已完成" + count1 + "字");
                // The first typed character starts the clock (clearing the field does not), and
                // later edits only refresh the count. This check keeps the task from being posted twice.
                if (!timing && s.length() > 0) {
                    timing = true;
                    mHandler.post(mTimerTask);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        commit.setOnClickListener(v -> {
            // timing stays true until the dialog is confirmed, so typing while the dialog is open
            // does not post the timer again.
            mHandler.removeCallbacks(mTimerTask);
            String text = edittext.getText().toString();
            // One element per char of the typed text.
            String[] split = text.split("");
            //正确数
            countCorrect(split);
            QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(context);
            builder.setTitle("正确的数字");
            // The dialog shows the number of typed characters that match the text position by position.
            builder.setMessage(String.valueOf(doctCount));
            builder.addAction("确定", (dialog, index) -> {
                timing = false;
                sec = 0;
                // doctCount accumulates across calls to countCorrect, so it must be zeroed here before
                // the next commit.
                doctCount = 0;
                tv_time.setText("00:00");
                dialog.dismiss();
                //顺序读才 直接完成后进入下一个
                if (isorder) {
                    orderComplete();
                }
            }).show();
        });
    }

    /**
     * Compares only up to the shorter of the two arrays. For text "春眠" and input "春晓x", split has
     * 3 elements, so only 2 positions are checked and 1 matches. Extra typed characters are
     * ignored.
     */
    private void countCorrect(String[] split) {
        if (split.length > textArr.length) {
            for (int i = 0; i < textArr.length; i++) {
                if (split[i].equals(textArr[i])) {
                    doctCount = doctCount + 1;
                }
            }
        } else {
            for (int i = 0; i < split.length; i++) {
                if (split[i].equals(textArr[i])) {
                    doctCount = doctCount+ 1;
                }
            }
        }
    }

    /**
     * Resets the clock and the counters for currentItem, and clears the field before setting the
     * new text.
     */
    private void loadContent() {
        timing = false;
        sec = 0;
        doctCount = 0;
        edittext.setText("");
        tv_time.setText("00:00");
        tv_content.setText(currentItem.getContent());
        word = currentItem.getContent().length() + "";
        count_word.setText("共" + word + "字");
        // Spaces are stripped from the reference but not from the typed text, so positions after a
        // space in the content line up with the text without spaces.
        textArr = currentItem.getContent().replace(" ", "").split("");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the self-re-posting timer so that it does not outlive the activity.
        mHandler.removeCallbacks(mTimerTask);
    }

    //顺序完成一个
    private void orderComplete() {
        // The counter is advanced before the check. After the last item, confirming leads to the
        // restart dialog of nextNum.
        orderNum++;
        if (orderNum <= items.size()) {
            QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(context);
            builder.setTitle("是否练习下一个");
            builder.addAction("确定", (dialog, index) -> {
                nextNum();
                dialog.dismiss();
            }).addAction("取消", (d, i) -> {
                loadContent();
                // Cancel reloads the same currentItem and undoes the increment, so the index stays
                // on the item just practised.
                orderNum--;
                d.dismiss();
            }).show();
        }
    }

    //进入下一个
    private void nextNum() {
        // Past the last index, this asks whether to restart instead of loading an item.
        if (orderNum > items.size() - 1) {
            QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(context);
            builder.setTitle("已经到最后一个，是否重新开始");
            builder.setMessage(String.valueOf(doctCount));
            builder.addAction("确定", (dialog, index) -> {
                timing = false;
                sec = 0;
                doctCount = 0;
                tv_time.setText("00:00");
                orderNum = 0;
                currentItem = items.get(orderNum);
                loadContent();
                dialog.dismiss();
            }).addAction("重新练习", (d, i) -> {
                timing = false;
                sec = 0;
                doctCount = 0;
                tv_time.setText("00:00");
                // Practises the last item again.
                orderNum = items.size() - 1;
                // With orderNum at items.size() - 1 the check fails, so this call takes the else
                // branch and loads the last item.
                nextNum();
                d.dismiss();
            }).show();
        } else {
            currentItem = items.get(orderNum);
            timing = false;
            sec = 0;
            doctCount = 0;
            tv_time.setText("00:00");
            loadContent();
        }
    }
}
