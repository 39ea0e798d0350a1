/*
 * Fills Tab3Frament's list and smartRefreshLayout fields from the inflated root. Both lookups are
 * required, so a layout missing either id fails at bind time. No click listeners are set because
 * row taps go through the adapter, and unbind does nothing.
 */
package learn.read.hone.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import learn.read.hone.R;

public class Tab3Frament_ViewBinding implements Unbinder {
  public Tab3Frament_ViewBinding(final Tab3Frament target, View source) {
    target.list = Utils.findRequiredViewAsType(source, R.id.list1, "field 'list'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
  }
}
