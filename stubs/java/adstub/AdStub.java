package adstub;

import android.app.Activity;
import android.widget.FrameLayout;

/**
 * Stand-in for the ad network, which is not rebuilt: no banner is shown, and an interstitial
 * reports itself closed at once.
 */
public class AdStub {

    public static void showBanner(FrameLayout container) {
        container.removeAllViews();
    }

    public static void showInterstitial(Activity activity, Runnable onClosed) {
        onClosed.run();
    }
}
