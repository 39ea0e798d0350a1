package com.bytedance.sdk.openadsdk;

/** Stand-in for the Pangle ad SDK (not served): it serves no ad, so every caller takes its no-ad path. */
public interface TTAdConstant {
    int INTERACTION_TYPE_DOWNLOAD = 4;
}
