package com.bytedance.sdk.openadsdk;

/** Stand-in for the Pangle ad SDK (not served): it serves no ad, so every caller takes its no-ad path. */
public class AdSlot {
    public static class Builder {
        public Builder setCodeId(String codeId) { return this; }

        public Builder setExpressViewAcceptedSize(float width, float height) { return this; }

        public Builder setImageAcceptedSize(int width, int height) { return this; }

        public AdSlot build() { return new AdSlot(); }
    }
}
