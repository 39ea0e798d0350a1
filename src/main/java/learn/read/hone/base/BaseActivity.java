/*
 * Builds every screen the same way: onCreate stores the activity as context, inflates
 * getLayoutId(), binds the ButterKnife views, and then calls init(), so subclasses can use bound
 * views in init. It also owns at most one loading tip dialog at a time. showLoading dismisses the
 * earlier dialog before making a new one, and onDestroy dismisses whatever dialog is still open.
 */
package learn.read.hone.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * Sets the content view from getLayoutId(), binds the views, then calls init().
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Context context;
    protected Activity activity;
    private QMUITipDialog loadingDialog;

    /**
     * 加载布局id
     */
    protected abstract int getLayoutId();

    /**
     * 初始化控件
     */
    protected void init() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        activity = this;
        setContentView(getLayoutId());
        // Binding has to follow setContentView, because the views only exist once the layout is
        // inflated; init runs after both steps.
        ButterKnife.bind(this);
        init();
    }

    protected void showLoading(String text) {
        // Dismissing first keeps repeated calls from leaving an older dialog on screen with no
        // reference left to close it.
        hideLoading();
        loadingDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(text)
                .create();
        loadingDialog.show();
    }

    protected void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the dialog does not outlive the activity's window.
        hideLoading();
        super.onDestroy();
    }
}
