package f.a.a;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import java.util.List;

/**
 * Stand-in for the item viewer library (not served; the names are those its caller uses): a
 * dialog showing one item of a list at a time, starting at a given index; a tap shows the next.
 */
public class a {
    private Context context;
    private List<String> items;
    private int index;
    private boolean showIndicator;
    private boolean cancelable;
    private Dialog dialog;
    private TextView text;

    public static a l() {
        return new a();
    }

    public void F(Context context) {
        this.context = context;
    }

    /** The index shown first. */
    public void H(int index) {
        this.index = index;
    }

    public void G(List<String> items) {
        this.items = items;
    }

    /** Shows "position/count" under the item. */
    public void I(boolean showIndicator) {
        this.showIndicator = showIndicator;
    }

    /** Lets the back key close the viewer. */
    public void J(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void K() {
        text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        text.setTextSize(48);
        text.setMinHeight(600);
        text.setOnClickListener(v -> {
            index = (index + 1) % items.size();
            bind();
        });
        dialog = new Dialog(context);
        dialog.setCancelable(cancelable);
        dialog.setContentView(text);
        bind();
        dialog.show();
    }

    private void bind() {
        String item = items.get(index);
        text.setText(showIndicator ? item + "\n" + (index + 1) + "/" + items.size() : item);
    }
}
