package learn.read.hone.view;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import learn.read.hone.R;

/**
 * Asks for agreement to the privacy policy and the user agreement on the first start, and
 * remembers an agreement.
 */
public class PrivacyDialog {

    private static final String PREFS = "privacy";
    private static final String KEY_AGREED = "agreed";

    public interface PrivacyDialogListener {
        void onAgree();

        void onDisagree();
    }

    /**
     * Shows the dialog unless the user has agreed before; returns whether it shows.
     */
    public static boolean showIfNeeded(final Activity activity, final PrivacyDialogListener listener) {
        final SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (prefs.getBoolean(KEY_AGREED, false)) {
            return false;
        }
        String appName = activity.getString(R.string.app_name);
        new QMUIDialog.MessageDialogBuilder(activity)
                .setTitle("隐私政策和用户协议")
                .setMessage("欢迎使用" + appName + "！请您阅读并同意《隐私政策》和《用户协议》后开始使用。")
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .addAction("不同意", (dialog, index) -> {
                    dialog.dismiss();
                    listener.onDisagree();
                })
                .addAction("同意", (dialog, index) -> {
                    prefs.edit().putBoolean(KEY_AGREED, true).apply();
                    dialog.dismiss();
                    listener.onAgree();
                })
                .show();
        return true;
    }
}
