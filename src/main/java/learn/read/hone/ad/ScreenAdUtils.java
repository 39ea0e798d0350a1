/*
 * Gives the screen size in pixels and the screen width in density-independent pixels, read from
 * the given context's display metrics.
 */
package learn.read.hone.ad;

import android.content.Context;

/**
 * Screen sizes for ad slots.
 */
public class ScreenAdUtils {

    public static float getScreenWidthDp(Context context) {
        return px2dip(context, getScreenWidth(context));
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Divides by the display density: 1080 px at density 3.0 gives 360 dp.
     */
    public static float px2dip(Context context, float px) {
        return px / context.getResources().getDisplayMetrics().density;
    }
}
