/*
 * Sets up a list that shows repayment rows through LoanDetailsAdapter. initData builds the adapter
 * and attaches it, with a linear layout manager, to the RecyclerView found through findChildView.
 * findChildView is an id-keyed cache of child views that onDestroyView clears.
 */
package britera.mmca.daikuan.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import britera.mmca.daikuan.ViewIds;
import britera.mmca.daikuan.ad.AdFragment;
import britera.mmca.daikuan.entity.MortgageModel;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.guoyaozhenxuan.mm.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class LoanDetailsFragment extends AdFragment {

    private HashMap viewCache;

    /**
     * Typed as the base adapter class, so this fragment uses only the BaseQuickAdapter API.
     */
    private BaseQuickAdapter<MortgageModel, BaseViewHolder> listAdapter;

    private final void initRecycler() {

        listAdapter = new LoanDetailsAdapter(R.layout.item_loan_details);

        RecyclerView recyclerView = (RecyclerView) findChildView(ViewIds.recyclerView);
        // Throws with the given label if the list view is missing, so a wrong layout fails here
        // rather than at setAdapter.
        Intrinsics.checkNotNullExpressionValue(recyclerView, "recycler_view");
        recyclerView.setAdapter(listAdapter);

        // Every lookup after the first is a cache hit, so the repeated findChildView calls,
        // including the one that sets the fixed-size flag, cost a map read each.
        RecyclerView recyclerView2 = (RecyclerView) findChildView(ViewIds.recyclerView);
        Intrinsics.checkNotNullExpressionValue(recyclerView2, "recycler_view");
        // A LinearLayoutManager given only a context lays rows out vertically; activity is not
        // declared here, so it comes from the base class.
        recyclerView2.setLayoutManager(new LinearLayoutManager(activity));

        ((RecyclerView) findChildView(ViewIds.recyclerView)).setHasFixedSize(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_loan_details;
    }

    @Override
    protected void initData() {
        initRecycler();
    }

    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    /**
     * Boxes the id with Integer.valueOf as the map key. It returns null without caching when no
     * view exists yet, and caches null for an absent id, which is searched again on the next call.
     */
    public View findChildView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping cached views here keeps a recreated view from reusing ones from the old
        // hierarchy.
        clearViewCache();
    }
}
