package tupian.bianji.yscjzh.ad;

import android.widget.FrameLayout;

import adstub.AdStub;
import tupian.bianji.yscjzh.base.BaseFragment;

/**
 * A tab with a banner whose actions run after an interstitial ad: runWithAd() calls loadData()
 * once the ad is closed.
 */
public abstract class AdFragment extends BaseFragment {

    protected abstract void loadData();

    protected void addAdBanner(FrameLayout container) {
        AdStub.showBanner(container);
    }

    protected void runWithAd() {
        AdStub.showInterstitial(activity, this::loadData);
    }
}
