package learn.read.hone.ad;

import android.os.Bundle;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import learn.read.hone.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 广告基类: banner ads, and an ad between two steps of a screen (showAd, then onShown).
 */
public abstract class AdActivity extends BaseActivity {

    // 两次插屏广告的最短间隔(毫秒)
    public static int adInterval = 0;
    public static long lastAdTime = 0;
    // The first ad after a cold start ignores the interval
    public static boolean firstShow = true;
    // Class name of the fragment waiting for an ad to close
    public static String pendingFragment;

    private boolean waitingForAd = false;

    /**
     * Whether showAd may show an ad on this screen.
     */
    protected boolean allowsAd() {
        return true;
    }

    /**
     * Shows an ad when this screen allows one and the interval has passed, then calls onShown once
     * it closes; otherwise calls onShown at once.
     */
    protected void showAd() {
        long now = System.currentTimeMillis();
        if (allowsAd() && !AdConfig.adClosed && (firstShow || now - lastAdTime >= adInterval)) {
            firstShow = false;
            lastAdTime = now;
            waitingForAd = true;
            AdLoader loader = AdLoader.getInstance();
            loader.setActivity(this);
            loader.show();
        } else {
            onShown();
        }
    }

    /**
     * 广告结束后的逻辑
     */
    protected void onShown() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(AdCloseEvent event) {
        if (waitingForAd) {
            waitingForAd = false;
            onShown();
        }
    }

    /**
     * Loads a banner into the first container; the second is cleared. Nothing loads with ads
     * closed.
     */
    protected void loadBanner(final ViewGroup container, ViewGroup container2) {
        if (AdConfig.adClosed || container == null) {
            return;
        }
        if (container2 != null) {
            container2.removeAllViews();
        }
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getSplashId())
                .setExpressViewAcceptedSize(ScreenAdUtils.getScreenWidthDp(this), 60)
                .build();
        PersonalizedAdPrefs.getAdManager().createAdNative(this).loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                container.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.isEmpty() || isFinishing()) {
                    return;
                }
                TTNativeExpressAd ad = ads.get(0);
                container.removeAllViews();
                container.addView(ad.getExpressAdView());
                ad.render();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
