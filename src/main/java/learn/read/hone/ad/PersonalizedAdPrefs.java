/*
 * Starts the ad SDK with App's context and hands out its ad manager. It also stores the user's
 * personalised-recommendation choice under one key in the private "ad_prefs" preferences, which
 * both preference methods use.
 */
package learn.read.hone.ad;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import tai.mengzhu.circle.App;

/**
 * The ad SDK's start-up, and the user's personalised-recommendation choice, kept in
 * SharedPreferences.
 */
public class PersonalizedAdPrefs {

    private static final String PREFS = "ad_prefs";
    private static final String KEY_PERSONALIZED = "personalized";

    public static void init(TTAdSdk.InitCallback callback) {
        TTAdSdk.init(App.getContext(), callback);
    }

    public static TTAdManager getAdManager() {
        return TTAdSdk.getAdManager();
    }

    public static boolean isPersonalizedEnabled() {
        // Returns true until the user has made a choice.
        return App.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_PERSONALIZED, true);
    }

    public static void setPersonalizedEnabled(boolean enabled) {
        // apply() writes to disk in the background, but a read straight after already sees the new
        // value.
        App.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_PERSONALIZED, enabled).apply();
    }
}
