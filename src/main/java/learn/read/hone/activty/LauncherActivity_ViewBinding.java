/*
 * Binds the launcher screen's splash container: the constructor finds the FrameLayout with id
 * splash_container in the given root and stores it on the activity, throwing if it is absent.
 */
package learn.read.hone.activty;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import learn.read.hone.R;

public class LauncherActivity_ViewBinding implements Unbinder {
  public LauncherActivity_ViewBinding(LauncherActivity target, View source) {
    target.mSplashContainer = Utils.findRequiredViewAsType(source, R.id.splash_container, "field 'mSplashContainer'", FrameLayout.class);
  }

    @Override
    public void unbind() {
    }
}
