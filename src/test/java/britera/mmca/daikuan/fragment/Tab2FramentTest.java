/*
 * Drives the 账单 tab, the second tab of the main screen, through its add screen, its two lists and
 * the dialogs shown when a row is tapped. The tab has its own pager of two list fragments told
 * apart by their "flag" argument: flag 1 lists unsettled bills and flag 0 settled ones. Bills are
 * added by starting the add screen from the tab, filling it with a date some days from today, and
 * saving, after which the lists must show the new row. Each test gets a fresh main screen in
 * @Before and runs it down in @After.
 */
package britera.mmca.daikuan.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import britera.mmca.daikuan.MainActivity;
import britera.mmca.daikuan.activty.AddRecordActivity;

import com.guoyaozhenxuan.mm.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class Tab2FramentTest {
    /**
     * Kept so the activity can be recreated in one test and destroyed after each.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void openBillTab() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        ((ViewGroup) main.findViewById(R.id.tabs)).getChildAt(1).performClick();
        idle();
    }

    @After
    public void close() {
        // Runs the screen through its full shutdown, so the next test starts with a new one.
        controller.pause().stop().destroy();
    }

    private static void idle() {
        // Moves the looper clock on in five 20 ms steps, so work posted with a short delay also
        // runs, not just work that is already due.
        for (int i = 0; i < 5; i++) shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
    }

    private Tab2Frament tab2() {
        // Finds the bill tab by its type among the main screen's fragments.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof Tab2Frament) return (Tab2Frament) f;
        }
        throw new AssertionError("no bill tab");
    }

    /** The page of the bill tab's own pager on screen: 0 unsettled, 1 settled. */
    private int pageOnScreen() {
        return ((ViewPager) tab2().getView().findViewById(R.id.pager)).getCurrentItem();
    }

    private Tab2SbuFrament page(int flag) {
        for (Fragment sub : tab2().getChildFragmentManager().getFragments()) {
            // Each list fragment is matched by the flag in its arguments.
            if (sub.getArguments().getInt("flag") == flag) return (Tab2SbuFrament) sub;
        }
        throw new AssertionError("no list " + flag);
    }

    /** Rows of a list as the texts they show, each joined with "|". */
    private List<String> rows(int flag) {
        RecyclerView list = page(flag).getView().findViewById(R.id.list);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // A row with no title view is the placeholder shown for an empty list.
            if (row.findViewById(R.id.title) == null) {
                // The empty row: the adapter's own FrameLayout around the empty layout.
                rows.add(((TextView) ((ViewGroup) ((ViewGroup) row).getChildAt(0)).getChildAt(0)).getText().toString());
                continue;
            }
            StringBuilder text = new StringBuilder();
            // Fields are joined in screen order, with a "|" after each one, including the last, as
            // the expected strings have it.
            for (int id : new int[]{R.id.title, R.id.money, R.id.date, R.id.state, R.id.lateday}) {
                text.append(((TextView) row.findViewById(id)).getText()).append('|');
            }
            rows.add(text.toString());
        }
        return rows;
    }

    private int lateDayColor(int flag, int index) {
        RecyclerView list = page(flag).getView().findViewById(R.id.list);
        return ((TextView) list.getChildAt(index).findViewById(R.id.lateday)).getCurrentTextColor();
    }

    private void tapRow(int flag, int index) {
        RecyclerView list = page(flag).getView().findViewById(R.id.list);
        list.getChildAt(index).performClick();
        idle();
    }

    private static void tapInDialog(String text) {
        ArrayList<View> found = new ArrayList<>();
        // Finding views by text matches any part of the text, ignoring case, so each hit is
        // checked for the exact text before it is clicked.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (((TextView) view).getText().toString().equals(text)) view.performClick();
        }
        idle();
    }

    private static String tip() {
        // The latest dialog's message is where the add screen shows a missing-field tip.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    private AddRecordActivity openAdd() {
        tab2().getView().findViewById(R.id.qib_add).performClick();
        idle();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(AddRecordActivity.class.getName(), intent.getComponent().getClassName());
        // Robolectric only records the started intent, so the add screen is built here from that
        // intent.
        return Robolectric.buildActivity(AddRecordActivity.class, intent).setup().get();
    }

    private static String pickDate(AddRecordActivity add, int daysAgo) {
        Calendar day = Calendar.getInstance();
        // A negative daysAgo gives a future date; -3 is three days ahead.
        day.add(Calendar.DAY_OF_MONTH, -daysAgo);
        add.findViewById(R.id.tv_time).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar months start at 0, as the picker's do, so the month is passed as it is.
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Returns the date zero-padded as yyyy-MM-dd, the form the list rows show.
        return new SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
    }

    private String add(String title, String money, int daysAgo) {
        AddRecordActivity add = openAdd();
        ((EditText) add.findViewById(R.id.et_title)).setText(title);
        String date = pickDate(add, daysAgo);
        ((EditText) add.findViewById(R.id.et_money)).setText(money);
        // Saving checks name, then date, then money, so all three must be set for the record to
        // save.
        add.findViewById(R.id.topbar_right_btn).performClick();
        idle();
        return date;
    }

    @Test
    public void addChecksEachFieldThenSavesAndRefreshesTheList() {
        assertEquals(List.of("暂无数据"), rows(1));
        AddRecordActivity add = openAdd();
        TextView state = add.findViewById(R.id.tv_state);
        assertEquals("未结算", state.getText().toString());
        View save = add.findViewById(R.id.topbar_right_btn);
        save.performClick();
        // Save reports only the first missing field: name first, then date, then money.
        assertEquals("请填入名称", tip());
        ((EditText) add.findViewById(R.id.et_title)).setText("三月房租");
        save.performClick();
        assertEquals("请填入结算日期", tip());
        String date = pickDate(add, 3);
        String[] ymd = date.split("-");
        // The add screen shows the date without zero padding, so month 03 and day 07 show as 3 and
        // 7.
        assertEquals(ymd[0] + "-" + Integer.parseInt(ymd[1]) + "-" + Integer.parseInt(ymd[2]),
                ((TextView) add.findViewById(R.id.tv_time)).getText().toString());
        save.performClick();
        assertEquals("请填入金额", tip());
        ((EditText) add.findViewById(R.id.et_money)).setText("1500");
        save.performClick();
        idle();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // A successful save closes the add screen.
        assertTrue(add.isFinishing());
        // A bill 3 days past its date shows 逾期：3.0天; the day count is a decimal.
        assertEquals(List.of("三月房租|1500元|结算日期：" + date + "|状态：未结算|逾期：3.0天|"), rows(1));
        // Overdue days on an unsettled bill take #FF2E2E; the other cases below take #2BDE33.
        assertEquals(Color.parseColor("#FF2E2E"), lateDayColor(1, 0));

        // A settled record (state chosen in the menu) keeps its days and shows on the settled tab.
        add = openAdd();
        add.findViewById(R.id.tv_state).performClick();
        // Choosing the state from the menu changes the label the save uses.
        tapInDialog("已结算");
        assertEquals("已结算", ((TextView) add.findViewById(R.id.tv_state)).getText().toString());
        ((EditText) add.findViewById(R.id.et_title)).setText("押金");
        date = pickDate(add, 2);
        ((EditText) add.findViewById(R.id.et_money)).setText("800");
        add.findViewById(R.id.topbar_right_btn).performClick();
        idle();
        // Saving a settled bill moves the tab's pager to the settled page.
        assertEquals(1, pageOnScreen());
        assertEquals(List.of("押金|800元|结算日期：" + date + "|状态：已结算|逾期：2.0天|"), rows(0));
        // A settled bill keeps #2BDE33 even though its date has passed.
        assertEquals(Color.parseColor("#2BDE33"), lateDayColor(0, 0));
    }

    @Test
    public void listsStillSwitchAfterTheActivityIsRecreated() {
        // Recreating rebuilds the activity and its fragments, so the tab is opened again and its
        // menu must drive the new pager.
        controller.recreate();
        main = controller.get();
        ((ViewGroup) main.findViewById(R.id.tabs)).getChildAt(1).performClick();
        idle();
        tab2().getView().findViewById(R.id.qtv_menu2).performClick();
        idle();
        assertEquals(1, pageOnScreen());
    }

    @Test
    public void unsettledRowSettlesOrDeletesAndSettledRowDeletesAfterConfirming() {
        // One bill is 4 days past its date, the other due 3 days from now.
        String date = add("一月", "100", 4);
        add("二月", "200", -3);
        assertEquals(2, rows(1).size());
        // The bill due 3 days ahead comes first and shows 还有：2.0天, where a bill 3 days past shows
        // 3.0 overdue days.
        assertTrue(rows(1).get(0).endsWith("|状态：未结算|还有：2.0天|"));
        assertEquals(Color.parseColor("#2BDE33"), lateDayColor(1, 0));

        // Tapping an unsettled row offers settle and delete; deleting the first row leaves only
        // 一月.
        tapRow(1, 0);
        tapInDialog("删除");
        assertEquals(1, rows(1).size());
        assertTrue(rows(1).get(0).startsWith("一月|"));

        tapRow(1, 0);
        // Settling moves the bill to the settled list and turns the pager to it.
        tapInDialog("结算");
        assertEquals(1, pageOnScreen());
        assertEquals(List.of("一月|100元|结算日期：" + date + "|状态：已结算|逾期：4.0天|"), rows(0));
        assertEquals(List.of("暂无数据"), rows(1));
        tab2().getView().findViewById(R.id.qtv_menu1).performClick();
        idle();
        // Going back to the unsettled page still shows the empty list, so the settled bill is not
        // listed twice.
        assertEquals(List.of("暂无数据"), rows(1));

        tab2().getView().findViewById(R.id.qtv_menu2).performClick();
        idle();
        // With the settled page showing, the add screen opens with 已结算 already chosen.
        assertEquals("已结算", ((TextView) openAdd().findViewById(R.id.tv_state)).getText().toString());
        tapRow(0, 0);
        // A settled row offers only delete, and asks for confirmation first.
        assertEquals("确定要删除这条账单吗？", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        tapInDialog("取消");
        // Cancelling keeps the row.
        assertEquals(1, rows(0).size());
        tapRow(0, 0);
        tapInDialog("删除");
        // Confirming deletes the bill, shows a toast and leaves the settled list empty.
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("暂无数据"), rows(0));
    }
}
