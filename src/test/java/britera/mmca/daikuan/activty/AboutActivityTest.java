/*
 * Checks the about screen under Robolectric: its top bar holds the title text exactly once, the
 * version view reads V1.3, and clicking the top bar's right button finishes the activity.
 */
package britera.mmca.daikuan.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.guoyaozhenxuan.mm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void showsTitleAndVersionBackCloses() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        ArrayList<View> titles = new ArrayList<>();
        // Searching only inside the top bar keeps the same text elsewhere in the layout from being
        // counted, so the size of 1 pins the title to the bar.
        about.findViewById(R.id.topbar).findViewsWithText(titles, "关于我们", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, titles.size());
        assertEquals("V1.3", ((TextView) about.findViewById(R.id.version)).getText().toString());
        about.findViewById(R.id.topbar_right_btn).performClick();
        // isFinishing turns true once finish() has been called, so the click alone must close the
        // screen.
        assertTrue(about.isFinishing());
    }
}
