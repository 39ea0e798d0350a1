package com.bytedance.sdk.openadsdk;

import android.view.View;

/** Stand-in for the Pangle ad SDK (not served): it serves no ad, so every caller takes its no-ad path. */
public interface TTNativeExpressAd {
    View getExpressAdView();

    void render();
}
