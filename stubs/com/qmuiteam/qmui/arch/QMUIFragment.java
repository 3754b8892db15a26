// Replacement for QMUI's fragment base (not served): an AndroidX Fragment whose view comes from N(), built once and kept
// while the fragment lives (what a page set up on it stays when a pager recreates the page), with Y(view) run each time it is shown.
package com.qmuiteam.qmui.arch;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public abstract class QMUIFragment extends Fragment {

    /** Builds this fragment's view; called once per fragment. */
    protected abstract View N();

    private View view;

    /** Runs after N's view is created; subclasses add their work. */
    protected void Y(View view) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = N();
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Y(view);
    }
}
