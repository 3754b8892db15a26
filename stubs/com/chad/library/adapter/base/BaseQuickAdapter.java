// Replacement for BaseRecyclerViewAdapterHelper's BaseQuickAdapter: the served 3.0.14 wraps the empty
// view in a FrameLayout of its own, so the empty row's view tree would differ. One row layout bound by
// convert(holder, item), an optional header row above the data rows, an optional empty view when
// there is no data, and an item click listener, over androidx RecyclerView.
package com.chad.library.adapter.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {
    private static final int TYPE_DATA = 0;
    private static final int TYPE_HEADER = 0x10000111;
    private static final int TYPE_EMPTY = 0x10000555;

    private final int layoutResId;
    private List<T> data;
    private LinearLayout headerLayout;
    private int emptyLayoutResId;
    private OnItemClickListener itemClickListener;

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data != null ? data : new ArrayList<T>();
    }

    /** Binds one data row. */
    protected abstract void convert(VH holder, T item);

    /** The item at a data position. */
    public T getItem(int position) {
        return data.get(position);
    }

    /** The item's data position, -1 when it is not in the list. */
    public int getItemPosition(T item) {
        return data.indexOf(item);
    }

    /** Replaces the list. */
    public void setNewInstance(List<T> list) {
        data = list != null ? list : new ArrayList<T>();
        notifyDataSetChanged();
    }

    /** Shows this layout as the only row while there is no data. */
    public void setEmptyView(int layoutResId) {
        emptyLayoutResId = layoutResId;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    /** Adds a header view at index; the headers are laid out vertically. */
    public int addHeaderView(View header, int index) {
        boolean added = headerLayout == null;
        if (added) {
            headerLayout = new LinearLayout(header.getContext());
            headerLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            headerLayout.setOrientation(LinearLayout.VERTICAL);
        }
        headerLayout.addView(header, index);
        if (added && !showsEmpty()) {
            notifyItemInserted(0);
        }
        return index;
    }

    private int headerCount() {
        return headerLayout != null ? 1 : 0;
    }

    private boolean showsEmpty() {
        return data.isEmpty() && emptyLayoutResId != 0;
    }

    @Override
    public int getItemCount() {
        if (showsEmpty()) {
            return 1;
        }
        return headerCount() + data.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (showsEmpty()) {
            return TYPE_EMPTY;
        }
        if (position < headerCount()) {
            return TYPE_HEADER;
        }
        return TYPE_DATA;
    }

    // Every caller binds BaseViewHolder itself, so that is the holder made for VH.
    @SuppressWarnings("unchecked")
    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_HEADER) {
            if (headerLayout.getParent() != null) {
                ((ViewGroup) headerLayout.getParent()).removeView(headerLayout);
            }
            return (VH) new BaseViewHolder(headerLayout);
        }
        if (viewType == TYPE_EMPTY) {
            return (VH) new BaseViewHolder(inflater.inflate(emptyLayoutResId, parent, false));
        }
        final VH holder = (VH) new BaseViewHolder(inflater.inflate(layoutResId, parent, false));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = holder.getBindingAdapterPosition();
                if (itemClickListener != null && position != RecyclerView.NO_POSITION) {
                    itemClickListener.onItemClick(BaseQuickAdapter.this, view, position - headerCount());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        if (holder.getItemViewType() == TYPE_DATA) {
            convert(holder, data.get(position - headerCount()));
        }
    }
}
