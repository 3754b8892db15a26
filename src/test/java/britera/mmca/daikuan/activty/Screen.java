package britera.mmca.daikuan.activty;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.guoyaozhenxuan.mm.R;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** What a person does on the loan screens: type, tap, turn a picker's wheels, read. */
final class Screen {
    static <T extends Activity> T open(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Turns the open picker's shown wheels to these values, in order, and taps 确定. */
    static void pick(int... values) {
        int wheel = 0;
        for (View view : views(ShadowDialog.getLatestDialog().getWindow().getDecorView())) {
            if (view instanceof NumberPicker && view.isShown()) ((NumberPicker) view).setValue(values[wheel++]);
        }
        assertEquals(values.length, wheel);
        choose("确定");
    }

    /** Taps the open dialog's row or button with this text. */
    static void choose(String text) {
        for (View view : views(ShadowDialog.getLatestDialog().getWindow().getDecorView())) {
            if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
                view.performClick();
                break;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The message of the tip dialog showSuccessToast shows. */
    static String tip() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    /** Opens the details screen the loan screen started, with the extras it was handed. */
    static HouseLoanDetailsActivity details(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(HouseLoanDetailsActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(HouseLoanDetailsActivity.class, next).setup().get();
    }

    /** The texts of one row of the details list (the header is row 0), scrolled into view. */
    static List<String> row(HouseLoanDetailsActivity details, int position) {
        RecyclerView list = details.findViewById(R.id.list);
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = new ArrayList<>();
        for (View view : views(list.findViewHolderForAdapterPosition(position).itemView)) {
            if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        }
        return texts;
    }

    private static List<View> views(View view) {
        List<View> all = new ArrayList<>();
        all.add(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.addAll(views(((ViewGroup) view).getChildAt(i)));
        }
        return all;
    }
}
