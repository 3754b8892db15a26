package britera.mmca.daikuan.ad;

import britera.mmca.daikuan.base.BaseFragment;

/** A page with an interstitial before the next step, which a subclass takes in openSelectedActivity. */
public abstract class AdFragment extends BaseFragment {
    /**
     * Shows an interstitial when there is one and calls openSelectedActivity once it closes; calls
     * it without one when ads are off, the last one was too recent, or none loads.
     */
    public void showAd() {
        AdManager.getInstance().showInterstitial(requireActivity(), this::openSelectedActivity);
    }

    /** The step after the interstitial; subclasses override it and call super. */
    protected void openSelectedActivity() {
    }
}
