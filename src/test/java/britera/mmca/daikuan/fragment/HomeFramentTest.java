/*
 * Drives the home tab of the main screen. Its two top menus switch an inner pager between two
 * pages of buttons, and each button must start its own screen. Fragments are found by the tags a
 * FragmentPagerAdapter gives its pages, "android:switcher:" plus the pager id and page index. The
 * lookup goes first for the home page in the main pager, then for each page in the home page's own
 * pager, which uses the same id. A visit to another tab and back checks that the buttons still
 * work once their views are rebuilt.
 */
package britera.mmca.daikuan.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import britera.mmca.daikuan.MainActivity;
import britera.mmca.daikuan.activty.BizhiActivity;
import britera.mmca.daikuan.activty.CalcActivity;
import britera.mmca.daikuan.activty.DibanActivity;
import britera.mmca.daikuan.activty.HouseLoan1Activity;
import britera.mmca.daikuan.activty.HouseLoan2Activity;
import britera.mmca.daikuan.activty.HouseLoan3Activity;
import britera.mmca.daikuan.activty.PersonalIncomeTaxActivity;
import britera.mmca.daikuan.activty.RiQiActivity;
import britera.mmca.daikuan.ad.AdConfig;

import com.guoyaozhenxuan.mm.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class HomeFramentTest {
    /**
     * Buttons in the order clickEach presses them; a page with fewer screens uses only the first
     * ones.
     */
    private static final int[] BUTTONS = {R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5};

    @Test
    public void menusSwitchPagesAndEachButtonOpensItsScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the work posted on the main looper so the pages and their fragments exist before
        // they are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        View home = main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":0").getView();
        ArrayList<View> titles = new ArrayList<>();
        // Exactly one view in the top bar shows the home title.
        home.findViewById(R.id.topbar).findViewsWithText(titles, "首页", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, titles.size());
        ViewPager pager = home.findViewById(R.id.pager);

        home.findViewById(R.id.qtv_menu2).performClick();
        assertEquals(1, pager.getCurrentItem());
        // A menu's text and its underline view are selected together, and the other menu's pair is
        // cleared.
        assertTrue(home.findViewById(R.id.qtv_menu2).isSelected() && home.findViewById(R.id.view_menu2).isSelected());
        assertFalse(home.findViewById(R.id.qtv_menu1).isSelected() || home.findViewById(R.id.view_menu1).isSelected());
        // In order, page 1's buttons open these five screens.
        clickEach(main, page(main, 1), PersonalIncomeTaxActivity.class, RiQiActivity.class, CalcActivity.class,
                BizhiActivity.class, DibanActivity.class);

        home.findViewById(R.id.qtv_menu1).performClick();
        assertEquals(0, pager.getCurrentItem());
        assertTrue(home.findViewById(R.id.qtv_menu1).isSelected() && home.findViewById(R.id.view_menu1).isSelected());
        assertFalse(home.findViewById(R.id.qtv_menu2).isSelected() || home.findViewById(R.id.view_menu2).isSelected());
        clickEach(main, page(main, 0), HouseLoan2Activity.class, HouseLoan1Activity.class, HouseLoan3Activity.class);

        // With ads off the screen opens with no interstitial asked for.
        AdConfig.adDisabled = true;
        clickEach(main, page(main, 0), HouseLoan2Activity.class);

        // Back from the 我的 tab, whose visit drops the home page's views, the buttons still work.
        ViewGroup tabs = main.findViewById(R.id.tabs);
        tabs.getChildAt(2).performClick();
        tabs.getChildAt(0).performClick();
        // Lets the home page rebuild its views, so page() returns the new views and not the
        // dropped ones.
        shadowOf(Looper.getMainLooper()).idle();
        clickEach(main, page(main, 0), HouseLoan2Activity.class);
    }

    @After
    public void resetAds() {
        // The ad flag is static and outlives the test, so it is turned back on for the tests that
        // follow.
        AdConfig.adDisabled = false;
    }

    private static View page(MainActivity main, int index) {
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":0");
        // The inner pages live in the home fragment's child manager, not the activity's.
        return home.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + index).getView();
    }

    /** Clicks btn1, btn2, ... of page in turn; each opens its screen once the ad flow has gone on. */
    private static void clickEach(MainActivity main, View page, Class<?>... screens) {
        for (int i = 0; i < screens.length; i++) {
            page.findViewById(BUTTONS[i]).performClick();
            // Lets the ad flow posted on the looper finish, so the screen has been started before
            // it is checked.
            shadowOf(Looper.getMainLooper()).idle();
            // Each call takes the next started intent in turn, so every click must start exactly
            // one screen.
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
