/*
 * Base for the app's QMUI fragments. onCreateView inflates the subclass's layout id, binds its
 * annotated views with ButterKnife and then calls initViews, and onViewCreated runs loadData once
 * per fragment instance. It also offers a one-second info tip and sends results with request code
 * 1025 to onSystemPermissionBack. On destroy it unregisters from EventBus if registered and
 * cancels any dialog it still holds.
 */
package learn.read.hone.base;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends QMUIFragment {

    private QMUITipDialog progressDialog;
    private QMUITipDialog tipDialog;
    protected FragmentActivity activity;

    /**
     * An instance field, so loadData runs only on the first view creation. A view rebuilt for the
     * same instance skips it, while a new instance loads again.
     */
    private boolean needsFirstLoad = true;

    /**
     * 加载布局id
     */
    protected  abstract int getLayoutId();

    /**
     * 初始化控件
     */
    protected  void initViews(){}

    /**
     * 加载数据
     */
    protected  void loadData(){}

    @Override
    protected View onCreateView() {
        activity = getActivity();
        View rootView = LayoutInflater.from(activity).inflate(getLayoutId(), null);
        // Binding comes before initViews because subclasses read bound views there, for example to
        // set a title or an image.
        ButterKnife.bind(this, rootView);
        initViews();
        return rootView;
    }

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);
        // 第一次加载数据,防止分页重新加载问题
        if (needsFirstLoad) {
            loadData();
            needsFirstLoad = false;
        }
    }

    /**
     * 1秒后自动关闭的tip
     * @param showView 依赖的view
     * @param text text
     */
    protected void showTip(View showView, String text) {
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(getActivity());
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO);
        builder.setTipWord(text);
        QMUITipDialog dialog = builder.create();
        tipDialog = dialog;
        tipDialog.show();
        // This closes the dialog shown here after 1000 ms, even if showTip ran again in between.
        showView.postDelayed(() -> dismissTipDialog(dialog), 1000L);
    }

    private void dismissTipDialog(QMUITipDialog dialog) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 当返回权限
     */
    protected void onSystemPermissionBack() {
        System.out.println("BaseFragment-turnSystemPermissionBack");
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1025) {
            onSystemPermissionBack();
        }

    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
        // Cancelling here keeps a tip that is still showing from outliving the fragment, and
        // nulling the field releases the dialog.
        if (tipDialog != null) {
            tipDialog.cancel();
            tipDialog = null;
        }
        if (progressDialog != null) {
            progressDialog.cancel();
            progressDialog = null;
        }
    }

}
