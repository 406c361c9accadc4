package tupian.bianji.yscjzh.ad;

/**
 * The personalised-recommendation switch: on until it is switched off.
 */
public class RecommendConfig {
    private static boolean enabled = true;

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean enabled) {
        RecommendConfig.enabled = enabled;
    }
}
