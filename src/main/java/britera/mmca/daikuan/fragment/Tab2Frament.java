/*
 * Shows the bill records as two tabs, each a Tab2SbuFrament list held in a pager that cannot be
 * swiped, so pages change only through selectTab. Pager position 0 holds the flag-1 list and
 * position 1 the flag-0 list, and selectedIndex tracks the flag of the tab in view. Taps on the
 * two tab labels and the add button are stored in clickedView before showAd() runs, and
 * openSelectedActivity then acts on that stored view by switching tabs or by opening
 * AddRecordActivity with selectedIndex as its "flag" extra. A RefreshEvent from EventBus also
 * switches the tab and reloads that tab's list.
 */
package britera.mmca.daikuan.fragment;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import britera.mmca.daikuan.activty.AddRecordActivity;
import britera.mmca.daikuan.ad.AdFragment;
import britera.mmca.daikuan.base.BaseFragment;
import britera.mmca.daikuan.entity.RefreshEvent;

import com.guoyaozhenxuan.mm.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Tab2Frament extends AdFragment {
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.qtv_menu1)
    QMUIAlphaTextView qtv_menu1;
    @BindView(R.id.view_menu1)
    View view_menu1;
    @BindView(R.id.qtv_menu2)
    QMUIAlphaTextView qtv_menu2;
    @BindView(R.id.view_menu2)
    View view_menu2;
    @BindView(R.id.pager)
    QMUIViewPager viewPager;
    /**
     * Order sets the pager positions: index 0 is menu1Fragment (flag 1) and index 1 is
     * menu2Fragment (flag 0).
     */
    private ArrayList<BaseFragment> fragments;

    private Tab2SbuFrament menu1Fragment;
    private Tab2SbuFrament menu2Fragment;
    /**
     * Holds the flag of the list in view, which is the opposite of the pager position: position 0
     * gives 1 and position 1 gives 0.
     */
    private int selectedIndex;
    /**
     * Last view tapped; it stays null until the first tap, and while it is null
     * openSelectedActivity does nothing.
     */
    private View clickedView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    @Override
    protected void initData() {
        super.initData();
        topbar.setTitle("房东账单");

        // The pager needs its adapter and both menu fragments before selectTab moves it and before
        // any tap or event reaches them.
        setupPager();
        selectedIndex = 1;
        selectTab(qtv_menu1, view_menu1, qtv_menu2, view_menu2, 0);
        // Registered last, so by the time refresh can run, both menu fragments already exist.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void openSelectedActivity() {
        super.openSelectedActivity();
        // The switch runs later on the main thread, through the label's message queue, instead of
        // inside this call.
        qtv_menu1.post(new Runnable() {
            @Override
            public void run() {
                if (clickedView != null) {
                    switch (clickedView.getId()) {
                        case R.id.qtv_menu1:
                            selectTab(qtv_menu1, view_menu1, qtv_menu2, view_menu2, 0);
                            selectedIndex = 1;
                            menu1Fragment.loadRecords(1);
                            break;
                        case R.id.qtv_menu2:
                            selectTab(qtv_menu2, view_menu2, qtv_menu1, view_menu1, 1);
                            selectedIndex = 0;
                            menu2Fragment.loadRecords(0);
                            break;
                        // For the add button the stored index is handed over unchanged, so a tap
                        // while the second tab is shown sends "flag" = 0.
                        case R.id.qib_add:
                            Intent intent = new Intent(context, AddRecordActivity.class);
                            intent.putExtra("flag", selectedIndex);
                            startActivity(intent);
                            break;
                    }
                }
            }
        });
    }

    /**
     * The first label and indicator are marked selected and the second pair cleared, then the
     * pager moves to the given position.
     */
    private void selectTab(QMUIAlphaTextView textView, View view, QMUIAlphaTextView textView2, View view2, int position) {
        textView.setSelected(true);
        view.setSelected(true);
        textView2.setSelected(false);
        view2.setSelected(false);
        viewPager.setCurrentItem(position);
    }

    private void setupPager() {
        fragments = new ArrayList<>();
        // After the activity is recreated the pager shows the lists restored under its tags, so
        // those are the ones to hold; new lists are made only when there are none.
        Fragment restored1 = getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":0");
        Fragment restored2 = getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":1");
        // A tagged fragment is cast without a check, so anything restored under that tag must be a
        // Tab2SbuFrament; a new list for position 0 gets flag 1, and for position 1 flag 0.
        menu1Fragment = restored1 != null ? (Tab2SbuFrament) restored1 : Tab2SbuFrament.newInstance(1);
        menu2Fragment = restored2 != null ? (Tab2SbuFrament) restored2 : Tab2SbuFrament.newInstance(0);
        fragments.add(menu1Fragment);
        fragments.add(menu2Fragment);
        viewPager.setAdapter(new FragmentListAdapter(getChildFragmentManager(), fragments));
        viewPager.setSwipeable(false);
    }

    /**
     * FragmentPagerAdapter calls getItem only when no fragment is stored under a page's tag, so
     * after a restore the pager keeps its restored lists, which is why setupPager reuses them.
     */
    private class FragmentListAdapter extends FragmentPagerAdapter {
        private List<BaseFragment> fragments;

        public FragmentListAdapter(FragmentManager fm, List<BaseFragment> fragmentList) {
            super(fm);
            this.fragments = fragmentList;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }
    }

    @OnClick({R.id.qtv_menu1, R.id.qtv_menu2, R.id.qib_add})
    public void onClick(View view) {
        // The view is stored before showAd() so openSelectedActivity can tell which control was
        // tapped.
        clickedView = view;
        showAd();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshEvent event) {
        if (event != null) {
            // Flag 0 brings up the second tab and its list; any other flag brings up the first.
            if (event.flag == 0) {
                selectTab(qtv_menu2, view_menu2, qtv_menu1, view_menu1, 1);
                selectedIndex = 0;
                menu2Fragment.loadRecords(0);
            } else {
                selectTab(qtv_menu1, view_menu1, qtv_menu2, view_menu2, 0);
                selectedIndex = 1;
                menu1Fragment.loadRecords(1);
            }
        }
    }
}
