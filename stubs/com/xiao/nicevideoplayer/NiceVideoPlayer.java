package com.xiao.nicevideoplayer;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.io.IOException;
import java.util.Map;

/**
 * Stand-in for the NiceVideoPlayer library (not served): a view over android.media.MediaPlayer
 * that plays a video address (any URI MediaPlayer takes, android.resource included), with a
 * controller on top and a full-screen state.
 */
public class NiceVideoPlayer extends FrameLayout {
    private MediaPlayer player;
    private String url;
    private boolean fullScreen;
    private int normalHeight;

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** MediaPlayer is the only backend here. */
    public void setPlayerType(int type) {
    }

    /** Sets what start() plays: a video address, handed to MediaPlayer as that URI. */
    public void l(String url, Map<String, String> headers) {
        this.url = url;
    }

    public void setController(TxVideoPlayerController controller) {
        removeAllViews();
        addView(controller);
        controller.setPlayer(this);
    }

    public void start() {
        f_2.a().c(this);
        player = new MediaPlayer();
        try {
            player.setDataSource(getContext(), Uri.parse(url));
            player.setOnPreparedListener(MediaPlayer::start);
            player.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    void enterFullScreen() {
        ViewGroup.LayoutParams params = getLayoutParams();
        normalHeight = params.height;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        setLayoutParams(params);
        fullScreen = true;
    }

    /** Whether the player is in full screen. */
    public boolean b() {
        return fullScreen;
    }

    /** Leaves full screen. */
    public void c() {
        ViewGroup.LayoutParams params = getLayoutParams();
        params.height = normalHeight;
        setLayoutParams(params);
        fullScreen = false;
    }

    void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
