/*
 * Runs the launch sequence. It first drops a duplicate launch and resets AdActivity's ad timing
 * statics. It then fetches either a channel-specific or an app-wide config, chosen by AdConfig's
 * key and splash id, and writes the results into static AdConfig and AdActivity fields that later
 * screens read. Each config request retries up to twice on error. Either way, scheduleSplash
 * follows: it waits 500 ms, then initialises analytics and the ad SDK and shows a splash ad. With
 * ads off or on most ad failures, it opens MainActivity directly.
 */
package learn.read.hone.activty;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.rxjava.rxlife.f_2;
import com.rxjava.rxlife.h_2;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import io.reactivex.rxjava3.observers.DefaultObserver;

import java.util.Map;

import l.f.i.p;

import learn.read.hone.MainActivity;
import learn.read.hone.R;
import learn.read.hone.ad.AdActivity;
import learn.read.hone.ad.AdConfig;
import learn.read.hone.ad.PersonalizedAdPrefs;
import learn.read.hone.ad.ScreenAdUtils;
import learn.read.hone.base.BaseActivity;
import learn.read.hone.entity.AdConfigModel;
import learn.read.hone.entity.ApiConfig;

public class LauncherActivity extends BaseActivity {

    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;



    /**
     * A fresh instance is created on each loadSplashAd call.
     */
    private TTAdNative adNative;
    /**
     * 标志是否使用小尺寸的头图
     */
    private boolean useSmallAdSize = false;

    /**
     * Counts request attempts for whichever config request init starts. Starting at 1, the first
     * error raises it to 2 and retries, and the second raises it to 3 and retries. The third error
     * finds it above 2 and moves on, so at most three attempts are made.
     */
    private int retryCount = 1;

    /**
     * Created while the activity is constructed on the main thread, so the delayed splash step
     * runs there.
     */
    private final Handler handler = new Handler();

    /**
     * 获取渠道配置
     */
    private void requestChannelConfig() {
        p request = p.n(ApiConfig.queryConfigByKey);
        request.d("key", AdConfig.getConfigKey());
        f_2<AdConfigModel> rxLife = request.b(AdConfigModel.class).to(h_2.c(this));
        rxLife.a(new DefaultObserver<AdConfigModel>() {
            @Override
            public void onNext(AdConfigModel model) {
                if (model.getCode() == AdConfigModel.SUCCESSCODE) {
                    Map<String, String> data = model.getObj();
                    if (data != null) {
                        String status = data.get("status");
                        // Ads are closed when status is "0" and this channel's entry equals "1.2".
                        // Otherwise, on the huawei or vivo channel with closeAd not -1, closeAd ==
                        // 1 decides; on any other channel, the "1.2" entry alone decides. For
                        // example, channel vivo, closeAd 0 and status "1" leave ads on.
                        if ("0".equals(status) && "1.2".equalsIgnoreCase(data.get(getString(R.string.channel)))) {
                            AdConfig.adClosed = true;
                        } else {
                            String channel = getString(R.string.channel);
                            if (model.getCloseAd() != -1&&("huawei".equals(channel)||"vivo".equals(channel))) {
                                AdConfig.adClosed = model.getCloseAd() == 1;
                            } else {
                                AdConfig.adClosed = "1.2".equalsIgnoreCase(data.get(getString(R.string.channel)));
                            }
                        }
                        // vacation starts from the model and is forced to 0 when status is "0".
                        // The meizu entry then overrides it if it holds "1" or "2". For example,
                        // model 2, status "0" and meizu "1" end at 1.
                        AdConfig.vacation = model.getVacation();
                        if ("0".equals(status)) {
                            AdConfig.vacation = 0;
                        }
                        String meizu = data.get("meizu");
                        if ("1".equals(meizu)) {
                            AdConfig.vacation = 1;
                        } else if ("2".equals(meizu)) {
                            AdConfig.vacation = 2;
                        }
                        String baidu = data.get("baidu");
                        if (!TextUtils.isEmpty(baidu)) {
                            try {
                                // The baidu entry is treated as minutes and turned into
                                // milliseconds; for example, "5" gives 5 * 60 * 1000 = 300000. A
                                // non-numeric value leaves adInterval unchanged.
                                AdActivity.adInterval = Integer.parseInt(baidu) * 60 * 1000;
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        // Without a data map, only closeAd decides; vacation and adInterval keep
                        // their earlier values.
                        AdConfig.adClosed = model.getCloseAd() == 1;
                    }
                } else {
                    AdConfig.adClosed = model.getCloseAd() == 1;
                }
                // Every response, whatever its code, moves on to the splash step.
                scheduleSplash();
            }

            @Override
            public void onError(Throwable e) {
                if (retryCount > 2) {
                    scheduleSplash();
                } else {
                    retryCount++;
                    requestChannelConfig();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 初始化友盟统计sdk
     */
    private void initUmeng() {
        //初始化友盟统计
        String appKey = AdConfig.umengKey;
        // The channel string resource is passed as the analytics channel, so the same build
        // reports under one channel.
        UMConfigure.init(this, appKey, this.getString(R.string.channel), UMConfigure.DEVICE_TYPE_PHONE, "");
        //页面采集模式设置为：自动模式。
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    /**
     * 初始化穿山甲sdk
     */
    private void initAdSdk() {
        // Analytics is initialised only on the ad path. With ads closed, neither SDK starts and
        // the app goes straight to MainActivity.
        if (!AdConfig.adClosed) {
            initUmeng();
            Log.i("广告TAG", "开始初始化");
            // If the ad SDK is already initialised in this process, the splash loads at once.
            // Otherwise PersonalizedAdPrefs.init starts it and loads the splash on success.
            if (TTAdSdk.isInitSuccess()) {
                Log.i("广告TAG", "初始化成功1");
                loadSplashAd();
            } else {
                PersonalizedAdPrefs.init(new TTAdSdk.InitCallback() {
                    @Override
                    public void success() {
                        Log.i("广告TAG", "初始化成功");
                        loadSplashAd();
                    }

                    @Override
                    public void fail(int i, String s) {
                        Log.i("广告TAG", "初始化失败");
                        // Marking ads closed after a failed init lasts for the rest of the
                        // process, so later screens that check adClosed skip their ads too.
                        AdConfig.adClosed = true;
                        jumpToMain();
                    }
                });
            }
        } else {
            jumpToMain();
        }
    }

    /**
     * 请求广告数据
     */
    private void loadSplashAd() {
        //获取屏幕的宽高
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        // The express view size is given in dp, width from the screen width in dp and height
        // converted from pixels. The image size uses the raw pixel width and height.
        float expressViewWidth = ScreenAdUtils.getScreenWidthDp(this);
        int imgSize = ScreenAdUtils.getScreenWidth(this);
        int height = ScreenAdUtils.getScreenHeight(this);
        float expressViewHeight = ScreenAdUtils.px2dip(this, height);
        // When useSmallAdSize is set, both heights shrink to four fifths. For example, a 2400 px
        // screen asks for a 1920 px image height.
        if (useSmallAdSize) {
            expressViewHeight = expressViewHeight * 4 / 5.0f;
            height = (int) (height * 4 / 5.0f);
        }
        adNative = PersonalizedAdPrefs.getAdManager().createAdNative(this);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getSplashId())
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight) //期望模板渲染的view大小
                .setImageAcceptedSize(imgSize, height)
                .build();

        // The final 3000 is the load timeout in milliseconds. If no ad arrives in time, onTimeout
        // opens MainActivity.
        adNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d("广告TAG", String.valueOf(message));
                jumpToMain();
            }

            @Override
            public void onTimeout() {
                jumpToMain();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                Log.d("广告TAG", "开屏广告请求成功");
                // A null ad returns here without opening MainActivity.
                if (ad == null) {
                    return;
                }
                View view = ad.getSplashView();
                // The splash view is shown only if it exists, the container is bound and the
                // activity is not finishing; otherwise MainActivity opens directly. Removing
                // earlier views first keeps a single splash in the container.
                if (view != null && mSplashContainer != null && !LauncherActivity.this.isFinishing()) {
                    mSplashContainer.removeAllViews();
                    //把SplashView 添加到ViewGroup中
                    mSplashContainer.addView(view);
                    mSplashContainer.setVisibility(View.VISIBLE);
                    // If adClosed is set by this point, the container and splash view are made
                    // unclickable, so the ad is displayed without taking taps.
                    if (AdConfig.adClosed) {
                        mSplashContainer.setClickable(false);
                        mSplashContainer.setEnabled(false);
                        view.setClickable(false);
                        view.setEnabled(false);
                    }
                } else {
                    jumpToMain();
                }

                // Skip and time-over are the two ways a shown splash leads to MainActivity; clicks
                // and shows are only logged.
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.d("广告TAG", "onAdClicked");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.d("广告TAG", "onAdShow");
                    }

                    @Override
                    public void onAdSkip() {
                        Log.d("广告TAG", "onAdSkip");
                        jumpToMain();
                    }

                    @Override
                    public void onAdTimeOver() {
                        Log.d("广告TAG", "onAdTimeOver");
                        jumpToMain();
                    }
                });
                // Download-type ads get a listener. Only onDownloadActive does anything, setting
                // hasShow once.
                if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        boolean hasShow = false;

                        @Override
                        public void onIdle() {
                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

                            if (!hasShow) {
                                hasShow = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {


                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {


                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {


                        }
                    });
                }
            }
        }, 3000);
    }

    /**
     * 跳转到主页面
     */
    private void jumpToMain() {
        Intent intent = new Intent(context, MainActivity.class);
        startActivity(intent);
        // finish is this class's override, so leaving the launcher plays no exit animation.
        finish();
    }

    /**
     * 请求应用配置
     */
    private void requestAppConfig() {
        // Follows the same flow as requestChannelConfig but queries the fixed key
        // "learn.read.hone". It also copies appName and the per-store entries into AdConfig.
        p request = p.n(ApiConfig.queryConfigByKey);
        request.d("key", "learn.read.hone");
        f_2<AdConfigModel> rxLife = request.b(AdConfigModel.class).to(h_2.c(this));
        rxLife.a(new DefaultObserver<AdConfigModel>() {
            @Override
            public void onNext(AdConfigModel model) {
                if (model.getCode() == AdConfigModel.SUCCESSCODE) {
                    Map<String, String> data = model.getObj();
                    if (data != null) {
                        AdConfig.setAppName(data.get("appName"));
                        AdConfig.setHuawei(data.get("huawei"));
                        AdConfig.setVivo(data.get("vivo"));
                        AdConfig.setXiaomi(data.get("xiaomi"));
                        AdConfig.setOppo(data.get("oppo"));
                        AdConfig.setThree(data.get("three"));
                        String channel = getString(R.string.channel);
                        // Unlike in requestChannelConfig, status plays no part in adClosed here.
                        // On huawei or vivo, a closeAd other than -1 decides; on any other
                        // channel, whether its entry equals "1.2" decides.
                        if (model.getCloseAd() != -1&&("huawei".equals(channel)||"vivo".equals(channel))) {
                            AdConfig.adClosed = model.getCloseAd() == 1;
                        } else {
                            AdConfig.adClosed = "1.2".equalsIgnoreCase(data.get(getString(R.string.channel)));
                        }
                        // The same vacation rules apply: start from the model, force 0 when status
                        // is "0", then let a meizu value of "1" or "2" override.
                        AdConfig.vacation = model.getVacation();
                        String status = data.get("status");
                        if ("0".equals(status)) {
                            AdConfig.vacation = 0;
                        }
                        String meizu = data.get("meizu");
                        if ("1".equals(meizu)) {
                            AdConfig.vacation = 1;
                        } else if ("2".equals(meizu)) {
                            AdConfig.vacation = 2;
                        }
                        String baidu = data.get("baidu");
                        if (!TextUtils.isEmpty(baidu)) {
                            try {
                                AdActivity.adInterval = Integer.parseInt(baidu) * 60 * 1000;
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        AdConfig.adClosed = model.getCloseAd() == 1;
                    }
                } else {
                    AdConfig.adClosed = model.getCloseAd() == 1;
                }
                // As with the channel request, every response moves on to the splash step.
                scheduleSplash();
            }

            @Override
            public void onError(Throwable e) {
                // Shares retryCount with requestChannelConfig, so the three-attempt limit applies
                // here as well.
                if (retryCount > 2) {
                    scheduleSplash();
                } else {
                    retryCount++;
                    requestAppConfig();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void scheduleSplash() {
        // An empty splash id closes ads before the wait, so initAdSdk goes straight to
        // MainActivity.
        if (TextUtils.isEmpty(AdConfig.getSplashId())) {
            AdConfig.adClosed = true;
        }

        // Waits 500 ms before starting the ad step; onDestroy cancels the wait.
        handler.postDelayed(() -> {
            initAdSdk();
        }, 500);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void init() {
        //判断Activity是否是从Launcher那个栈启动
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            // When the system brings an already running task to the front, this extra launcher
            // copy finishes at once, and the screen already showing stays.
            finish();
            return;
        }
        // These statics outlive any activity, so they are reset on each fresh launch: lastAdTime
        // to 0 and firstShow to true.
        AdActivity.lastAdTime = 0;
        AdActivity.firstShow = true;
        // A config key other than "1" together with a non-empty splash id selects the channel
        // config; otherwise the app-wide config is fetched. For example, key "1" always takes
        // requestAppConfig.
        if (!"1".equals(AdConfig.getConfigKey()) && !TextUtils.isEmpty(AdConfig.getSplashId())) {
            requestChannelConfig();
        } else {
            requestAppConfig();
        }

    }


    @Override
    public void finish() {
        super.finish();
        // Setting both animations to 0 right after finish removes the transition when this screen
        // closes.
        overridePendingTransition(0, 0);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content view is added. Placing both window
        // calls before super.onCreate keeps them ahead of the base class's setup.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Clearing the splash view and the handler queue stops a pending initAdSdk from running
        // after the screen is gone.
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
