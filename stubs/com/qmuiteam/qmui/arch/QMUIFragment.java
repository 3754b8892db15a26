// Replacement for QMUI's fragment base (the real QMUI needs its own theme and resources, so this replacement stays): an AndroidX
// Fragment whose view comes from onCreateView(), built once and kept while the fragment lives (what a page set up on it stays when a
// pager recreates the page), with onViewCreated(view) run each time it is shown.
package com.qmuiteam.qmui.arch;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public abstract class QMUIFragment extends Fragment {

    /** Builds this fragment's view; called once per fragment. */
    protected abstract View onCreateView();

    private View view;

    /** Runs after onCreateView's view is created; subclasses add their work. */
    protected void onViewCreated(View view) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = onCreateView();
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewCreated(view);
    }
}
