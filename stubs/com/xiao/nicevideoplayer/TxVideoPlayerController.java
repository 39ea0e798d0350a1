/*
 * A title above a full-screen button that acts only after setPlayer links a player.
 */
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Stand-in for the NiceVideoPlayer library (not served): the title and a full-screen button. */
public class TxVideoPlayerController extends LinearLayout {
    private final TextView title;
    private final Button fullScreen;

    public TxVideoPlayerController(Context context) {
        super(context);
        title = new TextView(context);
        fullScreen = new Button(context);
        fullScreen.setText("全屏");
        addView(title);
        addView(fullScreen);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    void setPlayer(NiceVideoPlayer player) {
        fullScreen.setOnClickListener(v -> player.enterFullScreen());
    }
}
