/*
 * Second tab, where four image buttons each open TypeActivity with type 1 to 4, gated by
 * showAdOrProceed. The tapped id is held in clickedViewId across the ad. proceedAfterAd posts a
 * runnable on tvTop that builds the Intent for that id and starts it, then resets the id to -1 in
 * every case.
 */
package learn.read.hone.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import learn.read.hone.R;
import learn.read.hone.activty.TypeActivity;
import learn.read.hone.ad.AdFragment;

public class Tab2Frament extends AdFragment {

    private Intent pendingIntent;

    /**
     * The sentinel -1 marks no pending tap, so a close event that reaches proceedAfterAd without a
     * tap launches nothing.
     */
    private int clickedViewId = -1;

    @BindView(R.id.tv_top)
    TextView tvTop;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    protected void initViews() {

    }

    @Override
    protected void proceedAfterAd() {
        // Running through post puts the launch on the main thread after the current callback
        // finishes; tvTop serves only as a handle to that queue.
        tvTop.post(new Runnable() {
            @Override
            public void run() {
                if (clickedViewId != -1) {
                    switch (clickedViewId) {
                        case R.id.img1:
                            pendingIntent = new Intent(getContext(), TypeActivity.class);
                            pendingIntent.putExtra("type", 1);
                            break;
                        case R.id.img2:
                            pendingIntent = new Intent(getContext(), TypeActivity.class);
                            pendingIntent.putExtra("type", 2);
                            break;
                        case R.id.img3:
                            pendingIntent = new Intent(getContext(), TypeActivity.class);
                            pendingIntent.putExtra("type", 3);
                            break;
                        case R.id.img4:
                            pendingIntent = new Intent(getContext(), TypeActivity.class);
                            pendingIntent.putExtra("type", 4);
                            break;
                    }
                    startActivity(pendingIntent);
                }
                clickedViewId = -1;
            }
        });
    }

    @OnClick({R.id.img1, R.id.img2, R.id.img3, R.id.img4})
    public void onClick(View view) {
        clickedViewId = view.getId();
        //展示广告或者跳过
        showAdOrProceed();
    }


}
