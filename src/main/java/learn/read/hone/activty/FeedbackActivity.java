/*
 * Collects feedback text. The submit button, wired by the generated binding, checks the input. If
 * the text has at least ten characters, it shows a success toast, clears the field and closes the
 * screen; empty or shorter input only shows a prompt and stays.
 */
package learn.read.hone.activty;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import learn.read.hone.R;
import learn.read.hone.base.BaseActivity;

public class FeedbackActivity extends BaseActivity {


    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;


    @BindView(R.id.etContent)
    EditText etContent;


    private void onBackClick(View v) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void init() {
        topBar.setTitle("建议反馈").setTextColor(Color.WHITE);
        topBar.addLeftBackImageButton().setOnClickListener(v -> onBackClick(v));

    }


    @OnClick(R.id.btnSubmit)
    public void onViewClick(View v) {

        // The id check leaves any other view passed in without effect.
        if (v.getId() == R.id.btnSubmit) {

            // Empty input is checked first so that it gets its own message. For example, "abc"
            // passes here but fails the length check below, while a ten-character text such as
            // "1234567890" succeeds.
            if (TextUtils.isEmpty(etContent.getText().toString())) {
                Toast.makeText(activity, "请输入您的反馈建议", Toast.LENGTH_SHORT).show();
                return;
            }
            String content = etContent.getText().toString();
            if (content.length() >= 10) {
                Toast.makeText(activity, "提交成功", Toast.LENGTH_SHORT).show();
                etContent.setText("");
                finish();
            } else {
                Toast.makeText(activity, "请输入不少于10个字的反馈建议", Toast.LENGTH_SHORT).show();
            }

        }
    }

}
