/*
 * Binds FeedbackActivity's top bar and text field, and routes submit-button clicks to onViewClick.
 * A view that is missing fails with the quoted field or method name.
 */
package learn.read.hone.activty;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import learn.read.hone.R;

public class FeedbackActivity_ViewBinding implements Unbinder {

    public FeedbackActivity_ViewBinding(final FeedbackActivity feedbackActivity, View view) {

        feedbackActivity.topBar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        feedbackActivity.etContent = Utils.findRequiredViewAsType(view, R.id.etContent, "field 'etContent'", EditText.class);
        // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself on
        // the main thread. Two rapid taps therefore do not run onViewClick twice.
        Utils.findRequiredView(view, R.id.btnSubmit, "method 'onViewClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                feedbackActivity.onViewClick(v);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
