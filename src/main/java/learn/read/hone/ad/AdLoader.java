/*
 * Shows full-screen video ads over an activity through one shared loader. Callers set the host
 * activity first, then call show(), which asks the ad SDK for a video for the splash code id and
 * shows it over that host. Every way out ends in closed(): the loader is disabled, ads are closed,
 * no activity is set, the load fails, or the ad's interaction listener fires. closed() posts
 * AdCloseEvent on EventBus, and AdActivity uses that event to run onShown.
 */
package learn.read.hone.ad;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import org.greenrobot.eventbus.EventBus;

/**
 * Shows a full-screen ad over the current activity. Whether the ad closes or cannot show, it
 * posts AdCloseEvent, so the screen waiting for it goes on.
 */
public class AdLoader {

    /**
     * Created on the first getInstance call and then shared by all callers, so show() uses
     * whichever activity was set last.
     */
    private static AdLoader instance;

    private Activity activity;
    private boolean enabled = true;

    public static AdLoader getInstance() {
        if (instance == null) {
            instance = new AdLoader();
        }
        return instance;
    }

    /**
     * Has the same effect as setActivity.
     */
    public void attach(Activity activity) {
        this.activity = activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void show() {
        // Each of these cases still posts AdCloseEvent, so the screen waiting on it goes on rather
        // than waiting for an ad that will never close.
        if (!enabled || AdConfig.adClosed || activity == null) {
            closed();
            return;
        }
        // Capturing the activity here means the callbacks show on the activity this call started
        // with, even if another screen sets a new activity while the ad loads.
        final Activity host = activity;
        AdSlot adSlot = new AdSlot.Builder().setCodeId(AdConfig.getSplashId()).build();
        PersonalizedAdPrefs.getAdManager().createAdNative(host).loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                closed();
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                // The interaction listener is closed itself, so the ad's callback posts
                // AdCloseEvent.
                ad.setFullScreenVideoAdInteractionListener(AdLoader.this::closed);
                ad.showFullScreenVideoAd(host);
            }
        });
    }

    private void closed() {
        EventBus.getDefault().post(new AdCloseEvent());
    }
}
