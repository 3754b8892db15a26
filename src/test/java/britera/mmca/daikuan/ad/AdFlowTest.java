package britera.mmca.daikuan.ad;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import britera.mmca.daikuan.MainActivity;
import britera.mmca.daikuan.activty.HouseLoan1Activity;
import britera.mmca.daikuan.activty.HouseLoan3Activity;

import com.guoyaozhenxuan.mm.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdFlowTest {
    @After
    public void resetAds() {
        AdConfig.adDisabled = false;
        AdConfig.adMode = 0;
        AdActivity.firstLaunch = true;
        AdActivity.adDelayMs = 0;
    }

    /** Clicks a button of the first home page and returns the screen it started. */
    private static String click(int button) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        String pager = "android:switcher:" + R.id.pager + ":";
        View page = main.getSupportFragmentManager().findFragmentByTag(pager + 0)
                .getChildFragmentManager().findFragmentByTag(pager + 0).getView();
        page.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ((ViewGroup) main.findViewById(R.id.bannerView)).getChildCount());
        assertEquals(0, ((ViewGroup) main.findViewById(R.id.bannerView2)).getChildCount());
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void screensGoOnWithAdsOffOrWhenTheSdkHasNoAd() {
        AdConfig.adDisabled = true;
        assertEquals(HouseLoan1Activity.class.getName(), click(R.id.btn2));

        // Ads on, loaded ahead (mode 2) and past the first launch: neither load gives an ad.
        AdConfig.adDisabled = false;
        AdConfig.adMode = 2;
        AdActivity.firstLaunch = false;
        AdActivity.adDelayMs = 3 * 60 * 1000;
        assertEquals(HouseLoan3Activity.class.getName(), click(R.id.btn3));
    }
}
