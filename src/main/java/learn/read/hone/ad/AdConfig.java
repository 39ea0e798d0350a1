package learn.read.hone.ad;

/**
 * Ad settings. LauncherActivity fills the flags from the config server before any screen reads
 * them.
 */
public class AdConfig {

    // 是否屏蔽广告
    public static boolean adClosed = false;
    // 1 or 2 from the server's meizu entry; 2 disables AdLoader on MainActivity
    public static int vacation = 0;
    // 跳过标签页切换前的广告
    public static boolean skipAd = false;
    // 2 shows an ad before a tab's screen opens
    public static int adType = 2;

    public static String umengKey = "5f0c1a2b3c4d5e6f7a8b9c0d";

    // This channel's key on the config server; "1" asks by package name instead
    private static final String configKey = "vivo_learn_read_hone";
    private static final String splashId = "887412345";

    // Per-channel names from the app config
    private static String appName;
    private static String huawei;
    private static String vivo;
    private static String xiaomi;
    private static String oppo;
    private static String three;

    public static String getConfigKey() {
        return configKey;
    }

    public static String getSplashId() {
        return splashId;
    }

    public static void setAppName(String appName) {
        AdConfig.appName = appName;
    }

    public static void setHuawei(String huawei) {
        AdConfig.huawei = huawei;
    }

    public static void setVivo(String vivo) {
        AdConfig.vivo = vivo;
    }

    public static void setXiaomi(String xiaomi) {
        AdConfig.xiaomi = xiaomi;
    }

    public static void setOppo(String oppo) {
        AdConfig.oppo = oppo;
    }

    public static void setThree(String three) {
        AdConfig.three = three;
    }
}
