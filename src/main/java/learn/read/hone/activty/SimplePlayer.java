/*
 * Plays one video whose title and source id arrive as intent extras. The player gets a controller
 * titled the same, and a top-bar button finishes the screen. The back key goes to the player
 * first, and f_2.a().b() is called before the activity is destroyed.
 */
package learn.read.hone.activty;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.TxVideoPlayerController;
import com.xiao.nicevideoplayer.f_2;

import learn.read.hone.R;
import learn.read.hone.ad.AdActivity;

public class SimplePlayer extends AdActivity {

    @BindView(R.id.topbar)QMUITopBarLayout topBar;
    @BindView(R.id.video_player)NiceVideoPlayer videoPlayer;
    @BindView(R.id.bannerView)ViewGroup bannerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple_play;
    }

    @Override
    protected void init() {
        initPlayer();
    }

    private void initPlayer(){
        // Either extra is null if the launching intent omits it; the values go straight to the top
        // bar and the player.
        String title = getIntent().getStringExtra("title");
        String rawId = getIntent().getStringExtra("rawId");

        topBar.setTitle(title);
        topBar.addRightImageButton(R.mipmap.back_white_icon,R.id.topbar_right_btn).setOnClickListener(this::onBackClick);

        videoPlayer.setPlayerType(222); // player backend type
        videoPlayer.l(rawId, null);
        TxVideoPlayerController controller = new TxVideoPlayerController(this);
        controller.setTitle(title);
        videoPlayer.setController(controller);
        videoPlayer.start();
    }

    private void onBackClick(View v){
        finish();
    }

    @Override
    protected void onDestroy() {
        // Called before super.onDestroy(), while the activity is still valid.
        f_2.a().b();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // When videoPlayer.b() returns true, c() handles the key and the activity stays open.
        // Otherwise default back handling finishes it.
        if (videoPlayer != null && videoPlayer.b()) {
            videoPlayer.c();
            return;
        }
        super.onBackPressed();
    }
}
