// Replacement for BaseRecyclerViewAdapterHelper's item click callback, kept with the replaced
// BaseQuickAdapter: called with the adapter, the row's view and the row's data position.
package com.chad.library.adapter.base.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface OnItemClickListener {
    void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position);
}
