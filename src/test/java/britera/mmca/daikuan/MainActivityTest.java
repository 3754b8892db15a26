/*
 * Robolectric test of MainActivity's tab bar. Clicking each of the three tabs must select the
 * matching pager page and fragment, and switch that tab alone to its selected icon. A finger swipe
 * across the pager must leave the page unchanged.
 */
package britera.mmca.daikuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import britera.mmca.daikuan.ad.AdConfig;
import britera.mmca.daikuan.fragment.HomeFrament;
import britera.mmca.daikuan.fragment.SettingFragment;
import britera.mmca.daikuan.fragment.Tab2Frament;

import com.guoyaozhenxuan.mm.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @After
    public void resetAds() {
        // adMode is static and outlives the test, so it is reset to keep it from leaking into
        // later tests.
        AdConfig.adMode = 0;
    }

    @Test
    public void tabsSwitchPagesAndSwipingDoesNot() {
        // Mode 2 makes MainActivity load an interstitial ahead, so the screen is built with that
        // path taken.
        AdConfig.adMode = 2;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = main.findViewById(R.id.pager);
        ViewGroup tabs = main.findViewById(R.id.tabs);
        String[] titles = {"首页", "房东账单", "我的"};
        int[][] icons = {{R.mipmap.tab1_nor, R.mipmap.tab1_sel}, {R.mipmap.tab2_nor, R.mipmap.tab2_sel},
                {R.mipmap.tab3_nor, R.mipmap.tab3_sel}};
        Class<?>[] pages = {HomeFrament.class, Tab2Frament.class, SettingFragment.class};
        // Clicks tab 2, then 1, then 0, so each click moves to a new page and the last leaves the
        // pager on page 0 for the swipe.
        for (int selected : new int[]{2, 1, 0}) {
            tabs.getChildAt(selected).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(selected, pager.getCurrentItem());
            // This is the tag FragmentPagerAdapter gives the fragment at a position:
            // android:switcher, then the pager's id, then the position.
            Fragment shown = main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + selected);
            assertSame(pages[selected], shown.getClass());
            for (int i = 0; i < 3; i++) {
                ViewGroup tab = (ViewGroup) tabs.getChildAt(i);
                assertEquals(titles[i], ((TextView) tab.getChildAt(1)).getText().toString());
                int icon = shadowOf(((ImageView) tab.getChildAt(0)).getDrawable()).getCreatedFromResId();
                // Only the selected tab shows its sel icon; every other tab must show its nor
                // icon.
                assertEquals(icons[i][i == selected ? 1 : 0], icon);
            }
        }
        long t = SystemClock.uptimeMillis();
        int y = pager.getHeight() / 2;
        // Drags leftward from 10 px short of the right edge in 20 px steps, 10 ms apart. If
        // swiping worked, this gesture would turn the pager from page 0 to page 1.
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, pager.getWidth() - 10, y, 0));
        for (int x = pager.getWidth() - 20; x > 0; x -= 20) {
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t += 10, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 0, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, pager.getCurrentItem());
    }
}
