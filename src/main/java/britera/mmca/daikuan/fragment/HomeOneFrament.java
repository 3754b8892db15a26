/*
 * Shows three image buttons, each opening a different screen, through the ad flow inherited from
 * AdFragment. A tap stores the tapped button in currentView and calls showAd. Opening is left to
 * openSelectedActivity, which compares currentView with the three buttons and starts the matching
 * activity. Child views come from findChildView, an id-keyed cache that is emptied when the view
 * hierarchy is destroyed.
 */
package britera.mmca.daikuan.fragment;

import android.view.View;

import britera.mmca.daikuan.ViewIds;
import britera.mmca.daikuan.activty.HouseLoan1Activity;
import britera.mmca.daikuan.activty.HouseLoan2Activity;
import britera.mmca.daikuan.activty.HouseLoan3Activity;
import britera.mmca.daikuan.ad.AdFragment;

import com.guoyaozhenxuan.mm.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.anko.internals.AnkoInternals;

import java.util.HashMap;

public final class HomeOneFrament extends AdFragment {
    /**
     * The last tapped button. It stays null until the first tap and is never cleared here, so each
     * later openSelectedActivity call opens the target of the most recent tap.
     */
    private View currentView;

    private HashMap viewCache;

    /**
     * Static helpers take the fragment as an explicit argument; the anonymous listeners below use
     * them to read and write currentView and to request the ad.
     */
    public static final View getCurrentView(HomeOneFrament $this) {
        return $this.currentView;
    }

    public static final void setCurrentView(HomeOneFrament $this, View view) {
        $this.currentView = view;
    }

    public static final void reloadAd(HomeOneFrament $this) {
        $this.showAd();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_one;
    }

    @Override
    protected void initData() {
        super.initData();
        ((QMUIAlphaImageButton) findChildView(ViewIds.btn1)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The button is stored before showAd so that openSelectedActivity already knows
                // which screen to open.
                HomeOneFrament.setCurrentView(HomeOneFrament.this, it);
                HomeOneFrament.reloadAd(HomeOneFrament.this);
            }
        });
        ((QMUIAlphaImageButton) findChildView(ViewIds.btn2)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                HomeOneFrament.setCurrentView(HomeOneFrament.this, it);
                HomeOneFrament.reloadAd(HomeOneFrament.this);
            }
        });
        ((QMUIAlphaImageButton) findChildView(ViewIds.btn3)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                HomeOneFrament.setCurrentView(HomeOneFrament.this, it);
                HomeOneFrament.reloadAd(HomeOneFrament.this);
            }
        });
    }

    @Override
    protected void openSelectedActivity() {
        // After the base hook, the choice is posted through btn1 and runs later on the main
        // thread; btn1 serves only as the poster.
        super.openSelectedActivity();
        ((QMUIAlphaImageButton) findChildView(ViewIds.btn1)).post(new Runnable() {
            @Override
            public final void run() {
                View view = HomeOneFrament.getCurrentView(HomeOneFrament.this);
                // areEqual is a null-safe equals, and View equality is identity, so a null
                // currentView matches no button and nothing starts.
                if (Intrinsics.areEqual(view, (QMUIAlphaImageButton) HomeOneFrament.this.findChildView(ViewIds.btn1))) {
                    // The empty Pair array means no extras. requireActivity throws if the fragment
                    // is detached by the time the posted block runs.
                    AnkoInternals.internalStartActivity(HomeOneFrament.this.requireActivity(), HouseLoan2Activity.class, new Pair[0]);
                } else if (Intrinsics.areEqual(view, (QMUIAlphaImageButton) HomeOneFrament.this.findChildView(ViewIds.btn2))) {
                    AnkoInternals.internalStartActivity(HomeOneFrament.this.requireActivity(), HouseLoan1Activity.class, new Pair[0]);
                } else if (Intrinsics.areEqual(view, (QMUIAlphaImageButton) HomeOneFrament.this.findChildView(ViewIds.btn3))) {
                    AnkoInternals.internalStartActivity(HomeOneFrament.this.requireActivity(), HouseLoan3Activity.class, new Pair[0]);
                }
            }
        });
    }

    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    /**
     * Returns the cached view for the id and searches the root view on first use. It returns null
     * without caching while the fragment has no view. An id missing from the layout caches null
     * and is searched again on every call.
     */
    public View findChildView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing here stops cached references from pointing into the discarded hierarchy once
        // the view is recreated.
        clearViewCache();
    }
}
