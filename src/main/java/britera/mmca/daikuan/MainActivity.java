/*
 * Home screen: a pager of three fragments (home, landlord bills, settings) with a bottom tab bar
 * and an optional banner ad. The tabs and the fragment list are built separately and tied together
 * only by position, so the order of addTab calls must match the order of fragments in initPager.
 * Swiping between pages is turned off, so pages change only through the tabs.
 */
package britera.mmca.daikuan;

import android.graphics.Typeface;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import britera.mmca.daikuan.ad.AdActivity;
import britera.mmca.daikuan.ad.AdConfig;
import britera.mmca.daikuan.ad.AdManager;
import britera.mmca.daikuan.base.BaseFragment;
import britera.mmca.daikuan.fragment.HomeFrament;
import britera.mmca.daikuan.fragment.SettingFragment;
import britera.mmca.daikuan.fragment.Tab2Frament;

import com.guoyaozhenxuan.mm.R;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MainActivity extends AdActivity {
    @BindView(R.id.pager)
    QMUIViewPager viewPager;
    @BindView(R.id.tabs)
    QMUITabSegment tabSegment;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    /**
     * Filled in initPager and handed to the adapter, which keeps and reads the same list.
     */
    private ArrayList<BaseFragment> fragments;

    public MainActivity() {
        new HashMap<>();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews() {
        // Swaps the default window transition for a fade as this screen opens.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        // The tabs are added before the pager is attached, so setupWithViewPager can pair the
        // existing tabs with pages 0, 1 and 2.
        initTabs();
        initPager();

        initBanner();
    }

    private void initPager() {


        fragments = new ArrayList<>();
        fragments.add(new HomeFrament());
        fragments.add(new Tab2Frament());
        fragments.add(new SettingFragment());

        TabPagerAdapter myPagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments);

        viewPager.setAdapter(myPagerAdapter);
        // Turns off swiping, so pages change only when a tab is tapped.
        viewPager.setSwipeable(false);


        // The false argument keeps the tabs added in initTabs instead of rebuilding them from the
        // adapter's page titles, which TabPagerAdapter does not supply.
        tabSegment.setupWithViewPager(viewPager, false);

    }


    private void initTabs() {
        // One builder is reused for all three tabs; settings made once (bold typeface, 13sp text,
        // icon scale) carry over, and each later build only swaps the drawables and text.
        QMUITabBuilder tabBuilder = tabSegment.tabBuilder();
        tabBuilder.setTypeface(null, Typeface.DEFAULT_BOLD);

        tabBuilder.setSelectedIconScale(1.0f);

        tabBuilder.setTextSize(QMUIDisplayHelper.sp2px(this, 13),
                QMUIDisplayHelper.sp2px(this, 13)
        );
        tabBuilder.setDynamicChangeIconColor(false);
        tabBuilder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_nor));
        tabBuilder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_sel));
        tabBuilder.setText("首页");
        tabBuilder.setDynamicChangeIconColor(false);

        tabBuilder.skinChangeWithTintColor(false);
        QMUITab tab1 = tabBuilder.build(this);
        tabBuilder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_nor));
        tabBuilder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_sel));
        tabBuilder.setText("房东账单");
        tabBuilder.setDynamicChangeIconColor(false);
        tabBuilder.skinChangeWithTintColor(false);
        QMUITab tab2 = tabBuilder.build(this);
        tabBuilder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_nor));
        tabBuilder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_sel));
        tabBuilder.setText("我的");
        tabBuilder.setDynamicChangeIconColor(false);
        tabBuilder.skinChangeWithTintColor(false);


        QMUITab tab3 = tabBuilder.build(this);

        // Order here is the page order: tab 0 shows HomeFrament, tab 1 Tab2Frament, tab 2
        // SettingFragment.
        tabSegment.addTab(tab1);
        tabSegment.addTab(tab2);
        tabSegment.addTab(tab3);
        tabSegment.notifyDataChanged();
    }


    private void initBanner() {

        // With ads disabled, neither the ad manager nor the banner is set up.
        if (AdConfig.adDisabled) return;

        // Only ad mode 2 sets up the shared AdManager and starts a load; in every other enabled
        // mode the banner is still shown.
        if (AdConfig.adMode == 2) {
            AdManager mAdManager = AdManager.getInstance();
            mAdManager.init(this);
            mAdManager.loadAd(false);

        }
        showBanner(bannerView, findViewById(R.id.bannerView2));
    }


    /**
     * Serves fragments by index from the list it was given, so getCount is the list size and
     * getItem(i) is the fragment at position i.
     */
    private class TabPagerAdapter extends FragmentPagerAdapter {
        private List<BaseFragment> fragments;

        public TabPagerAdapter(FragmentManager fragmentManager, List<BaseFragment> fragmentList) {
            super(fragmentManager);
            fragments = fragmentList;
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


}
