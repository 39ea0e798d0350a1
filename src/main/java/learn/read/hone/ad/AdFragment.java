/*
 * Puts a subclass's action behind an optional ad. showAdOrProceed either calls proceedAfterAd at
 * once, or records the subclass's class name in the shared AdActivity.pendingFragment and shows
 * the AdLoader singleton. When an AdCloseEvent arrives on the main thread, the fragment whose
 * class name matches runs proceedAfterAd. The EventBus registration made in onCreate and dropped
 * in onDestroy is what lets these events arrive.
 */
package learn.read.hone.ad;

import android.os.Bundle;

import learn.read.hone.base.BaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 广告基类
 */
public abstract class AdFragment extends BaseFragment {

    // 弹窗是否显示中
    private boolean adDialogShowing = false;

    /**
     * 广告关闭回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(AdCloseEvent event){
        //是否是当前页面等待
        if(getClass().getName().equals(AdActivity.pendingFragment)){
            // Cleared before proceeding so that a repeated close event does not run the action a
            // second time.
            AdActivity.pendingFragment = null;
            //跳过广告逻辑
            proceedAfterAd();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adDialogClose(AdDialogCloseEvent event){
        if(adDialogShowing){
            adDialogShowing = false;
        }
    }

    /**
     * 跳过广告逻辑
     */
    protected void proceedAfterAd(){}


    /**
     * 展示广告或者跳过广告
     */
    protected void showAdOrProceed(){
        if(AdConfig.skipAd){
            proceedAfterAd();
            return;
        }
        // Matching is by class name, so any instance of the same subclass answers the close event.
        AdActivity.pendingFragment = getClass().getName();
        if(AdConfig.adType == 2){
            AdLoader instance = AdLoader.getInstance();
            instance.setActivity(requireActivity());
            instance.show();
        }else{
            //跳过
            proceedAfterAd();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
