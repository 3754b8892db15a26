/*
 * Opens the 我的 tab, the third tab of the main screen, and checks the personalised-recommendation
 * switch and the entries that start other screens. The switch's state outlives the screen: a
 * second fresh start shows the state the first click left. The two privacy entries open the same
 * screen and differ only in the "type" extra they pass.
 */
package britera.mmca.daikuan.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import britera.mmca.daikuan.MainActivity;
import britera.mmca.daikuan.activty.FeedbackActivity;
import britera.mmca.daikuan.activty.PrivacyActivity;

import com.guoyaozhenxuan.mm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {

    /** Starts the main screen (a fresh start of the app's screens) and opens the 我的 tab. */
    private static MainActivity openSettings() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.tabs)).getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static int icon(ImageView view) {
        // Tells icons apart by the resource id that Robolectric records when a drawable is made
        // from a resource.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void switchFlipsAndIsKeptEntriesOpenTheirScreens() {
        MainActivity main = openSettings();
        ImageView notice = main.findViewById(R.id.qib_user_notice);
        assertEquals(View.VISIBLE, notice.getVisibility()); // the channel is vivo
        assertEquals(R.mipmap.icon_set_notice_open, icon(notice));
        notice.performClick();
        // Turning the switch off shows a toast and swaps the icon at once.
        assertEquals("个性化推荐已关闭", ShadowToast.getTextOfLatestToast());
        assertEquals(R.mipmap.icon_set_notice_close, icon(notice));

        main = openSettings();
        notice = main.findViewById(R.id.qib_user_notice);
        // The new screen starts in the off state, so the choice is stored beyond the activity.
        assertEquals(R.mipmap.icon_set_notice_close, icon(notice));
        notice.performClick();
        assertEquals("个性化推荐已开启", ShadowToast.getTextOfLatestToast());
        assertEquals(R.mipmap.icon_set_notice_open, icon(notice));

        main.findViewById(R.id.feedback).performClick();
        // The feedback entry starts its own screen.
        assertEquals(FeedbackActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        int[] entries = {R.id.layoutPrivacy, R.id.policy};
        // Each entry's index is the type it passes, 0 for the privacy layout and 1 for the policy.
        for (int type = 0; type < 2; type++) {
            main.findViewById(entries[type]).performClick();
            Intent privacy = shadowOf(main).getNextStartedActivity();
            assertEquals(PrivacyActivity.class.getName(), privacy.getComponent().getClassName());
            assertEquals(type, privacy.getIntExtra("type", -1));
        }
    }
}
