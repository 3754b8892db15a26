/*
 * Runs a two-tab home screen: two menu labels, each with an indicator view, sit above a pager that
 * holds the two home page fragments. initView builds the pager first and then selects tab 0. Taps
 * on either label reach onClick through the listeners set in HomeFrament_ViewBinding, and onClick
 * calls selectMenu to swap the selected states and move the pager. Swiping is turned off, so the
 * menu labels are how pages change.
 */
package britera.mmca.daikuan.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import britera.mmca.daikuan.ad.AdFragment;
import britera.mmca.daikuan.base.BaseFragment;

import com.guoyaozhenxuan.mm.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIViewPager;

import java.util.ArrayList;
import java.util.List;

public class HomeFrament extends AdFragment {
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.qtv_menu1)
    QMUIAlphaTextView qtv_menu1;
    @BindView(R.id.qtv_menu2)
    QMUIAlphaTextView qtv_menu2;
    @BindView(R.id.view_menu1)
    View view_menu1;
    @BindView(R.id.view_menu2)
    View view_menu2;
    @BindView(R.id.pager)
    QMUIViewPager viewPager;

    /**
     * The two page fragments in pager order; indexes 0 and 1 are the positions that selectMenu
     * passes.
     */
    private ArrayList<BaseFragment> fragments;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_ui;
    }

    @Override
    protected void initView() {
        super.initView();
        topbar.setTitle("首页");
        // The adapter must be set before selectMenu calls setCurrentItem, or the pager has no page
        // 0 to move to.
        initPages();
        selectMenu(qtv_menu1, view_menu1, qtv_menu2, view_menu2, 0);
    }

    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.qtv_menu1:
                selectMenu(qtv_menu1, view_menu1, qtv_menu2, view_menu2, 0);
                break;
            case R.id.qtv_menu2:
                selectMenu(qtv_menu2, view_menu2, qtv_menu1, view_menu1, 1);
                break;
        }
    }

    /**
     * The first label and indicator are selected and the second pair is cleared, so callers pass
     * the tapped tab first; tapping qtv_menu2, for example, passes menu2's views first with
     * position 1.
     */
    private void selectMenu(QMUIAlphaTextView qtvOne, View viewOne, QMUIAlphaTextView qtvTwo, View viewTwo, int position) {
        qtvOne.setSelected(true);
        viewOne.setSelected(true);
        qtvTwo.setSelected(false);
        viewTwo.setSelected(false);
        viewPager.setCurrentItem(position);
    }

    private void initPages() {
        fragments = new ArrayList<>();
        fragments.add(new HomeOneFrament());
        fragments.add(new HomeTwoFrament());
        // Uses the child fragment manager because the pages live inside this fragment.
        viewPager.setAdapter(new PagerAdapter(getChildFragmentManager(), fragments));
        // Highlights change only in selectMenu, so a swipe would move the page but leave the old
        // tab highlighted.
        viewPager.setSwipeable(false);
    }

    private class PagerAdapter extends FragmentPagerAdapter {
        private List<BaseFragment> fragments;

        public PagerAdapter(FragmentManager fm, List<BaseFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt instance at that index; this list is the same object as the
            // outer field.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
