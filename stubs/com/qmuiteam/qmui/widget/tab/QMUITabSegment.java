// Replacement for QMUI's tab segment (the real QMUI needs its own theme and resources, so this replacement stays): a row of tabs bound to a ViewPager; a tap switches the page, the page marks its tab.
package com.qmuiteam.qmui.widget.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class QMUITabSegment extends LinearLayout {

    private final List<QMUITab> tabs = new ArrayList<>();
    private ViewPager pager;
    private int selected = -1;

    public QMUITabSegment(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** A new tab builder. */
    public QMUITabBuilder tabBuilder() {
        return new QMUITabBuilder(getContext());
    }

    /** Adds a tab; it shows after notifyDataChanged(). */
    public void addTab(QMUITab tab) {
        tabs.add(tab);
    }

    /** Shows the added tabs, side by side in equal widths, in the order they were added. */
    public void notifyDataChanged() {
        removeAllViews();
        for (int i = 0; i < tabs.size(); i++) {
            QMUITab tab = tabs.get(i);
            ViewGroup parent = (ViewGroup) tab.view.getParent();
            if (parent != null) parent.removeView(tab.view);
            final int index = i;
            tab.view.setOnClickListener(v -> {
                select(index);
                if (pager != null) pager.setCurrentItem(index, false);
            });
            addView(tab.view, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        refresh();
    }

    /**
     * Binds to pager: a tap on tab N shows page N and the page shown marks its tab. useAdapterTitle
     * is accepted for the callers' sake (they pass false); the tabs keep their own texts.
     */
    public void setupWithViewPager(ViewPager pager, boolean useAdapterTitle) {
        this.pager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        refresh();
    }

    private void refresh() {
        int index = pager != null ? pager.getCurrentItem() : Math.max(selected, 0);
        selected = -1;
        select(index);
    }

    private void select(int index) {
        if (index < 0 || index >= tabs.size() || index == selected) return;
        selected = index;
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setSelected(i == index);
        }
    }
}
