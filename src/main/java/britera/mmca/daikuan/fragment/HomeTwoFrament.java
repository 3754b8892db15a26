/*
 * Offers five tool buttons through the same record-then-showAd flow as HomeOneFrament. Each tap
 * stores the tapped button and asks the inherited AdFragment to show an ad. openSelectedActivity
 * later checks the stored button against btn1 to btn5 in order and starts
 * PersonalIncomeTaxActivity, RiQiActivity, CalcActivity, BizhiActivity or DibanActivity to match.
 * Views come from findChildView, which caches lookups by id until onDestroyView empties it.
 */
package britera.mmca.daikuan.fragment;

import android.view.View;

import britera.mmca.daikuan.ViewIds;
import britera.mmca.daikuan.activty.BizhiActivity;
import britera.mmca.daikuan.activty.CalcActivity;
import britera.mmca.daikuan.activty.DibanActivity;
import britera.mmca.daikuan.activty.PersonalIncomeTaxActivity;
import britera.mmca.daikuan.activty.RiQiActivity;
import britera.mmca.daikuan.ad.AdFragment;

import com.guoyaozhenxuan.mm.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.anko.internals.AnkoInternals;

import java.util.HashMap;

public final class HomeTwoFrament extends AdFragment {
    /**
     * The button from the most recent tap, null before any tap. openSelectedActivity only reads
     * it, so it keeps its value after a screen opens.
     */
    private View currentView;

    private HashMap viewCache;

    /**
     * Static accessors that take the instance explicitly, used by the anonymous classes below.
     */
    public static final View getCurrentView(HomeTwoFrament $this) {
        return $this.currentView;
    }

    public static final void setCurrentView(HomeTwoFrament $this, View view) {
        $this.currentView = view;
    }

    /**
     * Only calls the inherited showAd; no screen is opened from here.
     */
    public static final void reloadAd(HomeTwoFrament $this) {
        $this.showAd();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_two;
    }

    @Override
    protected void initData() {
        // Buttons are read through findChildView, which needs the fragment's view to exist, so
        // initData relies on running after the view is created.
        super.initData();
        ((QMUIAlphaImageButton) findChildView(ViewIds.btn1)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Stored before showAd so the button is already known when openSelectedActivity
                // runs.
                HomeTwoFrament.setCurrentView(HomeTwoFrament.this, it);
                HomeTwoFrament.reloadAd(HomeTwoFrament.this);
            }
        });
        ((QMUIAlphaImageButton) findChildView(ViewIds.btn2)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                HomeTwoFrament.setCurrentView(HomeTwoFrament.this, it);
                HomeTwoFrament.reloadAd(HomeTwoFrament.this);
            }
        });
        ((QMUIAlphaImageButton) findChildView(ViewIds.btn3)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                HomeTwoFrament.setCurrentView(HomeTwoFrament.this, it);
                HomeTwoFrament.reloadAd(HomeTwoFrament.this);
            }
        });
        ((QMUIAlphaImageButton) findChildView(ViewIds.btn4)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                HomeTwoFrament.setCurrentView(HomeTwoFrament.this, it);
                HomeTwoFrament.reloadAd(HomeTwoFrament.this);
            }
        });
        ((QMUIAlphaImageButton) findChildView(ViewIds.btn5)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                HomeTwoFrament.setCurrentView(HomeTwoFrament.this, it);
                HomeTwoFrament.reloadAd(HomeTwoFrament.this);
            }
        });
    }

    @Override
    protected void openSelectedActivity() {
        // Once the base hook returns, the decision is posted through btn1 and runs on the main
        // thread after pending work; btn1 is only the poster.
        super.openSelectedActivity();
        ((QMUIAlphaImageButton) findChildView(ViewIds.btn1)).post(new Runnable() {
            @Override
            public final void run() {
                // Buttons are compared by identity in order btn1 to btn5, and a null or unmatched
                // currentView starts nothing. For example, after a tap on btn4 the first three
                // checks fail and BizhiActivity opens.
                View view = HomeTwoFrament.getCurrentView(HomeTwoFrament.this);
                if (Intrinsics.areEqual(view, (QMUIAlphaImageButton) HomeTwoFrament.this.findChildView(ViewIds.btn1))) {
                    // No extras are passed. requireActivity throws if the fragment is no longer
                    // attached when the posted block runs.
                    AnkoInternals.internalStartActivity(HomeTwoFrament.this.requireActivity(), PersonalIncomeTaxActivity.class, new Pair[0]);
                } else if (Intrinsics.areEqual(view, (QMUIAlphaImageButton) HomeTwoFrament.this.findChildView(ViewIds.btn2))) {
                    AnkoInternals.internalStartActivity(HomeTwoFrament.this.requireActivity(), RiQiActivity.class, new Pair[0]);
                } else if (Intrinsics.areEqual(view, (QMUIAlphaImageButton) HomeTwoFrament.this.findChildView(ViewIds.btn3))) {
                    AnkoInternals.internalStartActivity(HomeTwoFrament.this.requireActivity(), CalcActivity.class, new Pair[0]);
                } else if (Intrinsics.areEqual(view, (QMUIAlphaImageButton) HomeTwoFrament.this.findChildView(ViewIds.btn4))) {
                    AnkoInternals.internalStartActivity(HomeTwoFrament.this.requireActivity(), BizhiActivity.class, new Pair[0]);
                } else if (Intrinsics.areEqual(view, (QMUIAlphaImageButton) HomeTwoFrament.this.findChildView(ViewIds.btn5))) {
                    AnkoInternals.internalStartActivity(HomeTwoFrament.this.requireActivity(), DibanActivity.class, new Pair[0]);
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
     * Creates the cache lazily and serves hits from it. On a miss it searches the current root
     * view and stores whatever it finds, null included. It returns null without storing anything
     * when the fragment has no view.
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
        // Emptied so that a recreated view hierarchy is searched afresh instead of returning views
        // from the destroyed one.
        clearViewCache();
    }
}
