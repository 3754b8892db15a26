/*
 * Checks the feedback screen's submit button: whitespace-only content and contact leave the screen
 * open with the no-input toast, while a non-blank contact alone, with the content still blank,
 * shows the success toast and finishes the activity.
 */
package britera.mmca.daikuan.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.guoyaozhenxuan.mm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    @Test
    public void blankStaysAnyTextSubmitsAndCloses() {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        EditText content = feedback.findViewById(R.id.etContent);
        EditText contact = feedback.findViewById(R.id.etContent1);
        content.setText("   ");
        contact.setText(" ");
        feedback.findViewById(R.id.btnSubmit).performClick();
        assertEquals("未输入内容", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
        // Idling runs whatever the first click posted, so the second click starts from a settled
        // screen.
        shadowOf(Looper.getMainLooper()).idle();

        // The content field still holds only spaces here, so only the contact field makes this
        // submit pass.
        contact.setText("13800000000");
        feedback.findViewById(R.id.btnSubmit).performClick();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }
}
