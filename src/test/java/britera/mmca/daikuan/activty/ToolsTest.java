/*
 * Exercises the small tool screens under Robolectric: a calculator, an income tax calculator, a
 * date span with a zodiac list, wallpaper and floor estimators, a home purchase assessment and a
 * new home tax calculator. The screen field holds the activity opened last; result() replaces it
 * with the result activity the tool started, so later reads go to that screen. Every click idles
 * the main looper so that posted work and dialogs are in place before the next read. Tips are read
 * from the latest dialog's message view, and fillInOrder walks a form's required fields to check
 * each missing-field message in turn.
 */
package britera.mmca.daikuan.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.guoyaozhenxuan.mm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ToolsTest {
    /**
     * KEYS and KEY_IDS are parallel: the character at index i is pressed through the button at
     * index i, so both must keep the same order and length, 19 here.
     */
    private static final String KEYS = "0123456789.+-×÷=%C<";
    private static final int[] KEY_IDS = {R.id.btnDigit0, R.id.btnDigit1, R.id.btnDigit2, R.id.btnDigit3,
            R.id.btnDigit4, R.id.btnDigit5, R.id.btnDigit6, R.id.btnDigit7, R.id.btnDigit8, R.id.btnDigit9,
            R.id.btnDot, R.id.btnAdd, R.id.btnSubtract, R.id.btnMultiply, R.id.btnDivide, R.id.btnEqual,
            R.id.btnPercent, R.id.btnClear, R.id.btnDelete};

    private Activity screen;

    /**
     * Tool screens are opened with a null intent; result screens get the intent the tool started.
     */
    private void open(Class<? extends Activity> type, Intent intent) {
        screen = Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private void type(int id, String value) {
        ((EditText) screen.findViewById(id)).setText(value);
    }

    private void click(int id) {
        screen.findViewById(id).performClick();
        idle();
    }

    /** The message of the tip dialog last shown. */
    private static String tip() {
        idle();
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Depth-first search that checks the view itself before its children and returns the first
     * match of the type, or null.
     */
    private static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = first(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    /** Presses the calculator keys in order ("<" is delete) and returns the display. */
    private String press(String keys) {
        // A character missing from KEYS gives index −1 and fails with an out-of-bounds exception.
        for (char key : keys.toCharArray()) click(KEY_IDS[KEYS.indexOf(key)]);
        return text(R.id.tvCalc);
    }

    /** Starts the result screen that the tool asked for and returns its label/value texts. */
    private String result(int... ids) {
        Intent next = shadowOf(screen).getNextStartedActivity();
        // A class name ending in ShuifeiResultActivity opens that screen; every other started
        // screen is opened as ResultActivity.
        Class<? extends Activity> type = next.getComponent().getClassName().endsWith("ShuifeiResultActivity")
                ? ShuifeiResultActivity.class : ResultActivity.class;
        open(type, next);
        StringBuilder shown = new StringBuilder();
        // Each text is followed by '|', so four ids give a string such as "a|b|c|d|".
        for (int id : ids) shown.append(text(id)).append('|');
        return shown.toString();
    }

    private String toolResult() {
        // tv1 and tv2 hold the labels, and the other two views hold the values.
        return result(R.id.tv1, R.id.tv_total_price, R.id.tv2, R.id.tv_unit_price);
    }

    @Test
    public void calculatorKeysAppendEvaluateAndEdit() {
        open(CalcActivity.class, null);
        // An operator pressed after a complete expression evaluates it first, as a double: 3 + 4
        // shows 7.0 before the ÷.
        assertEquals("7.0÷", press("3+4÷"));
        assertEquals("3.5", press("2="));
        assertEquals("3.5", press("."));
        // After C, a leading point gets a 0, and a second point in the same number is ignored.
        assertEquals("0.5", press("C.5."));
        assertEquals("", press("<<<"));
        // 20 + 30 gives 50, which % divides by 100 to 0.5.
        assertEquals("0.5", press("20+30%"));
        // Equals after a trailing operator drops the operator and leaves the number as typed, with
        // no ".0".
        assertEquals("56789", press("C56789×="));
    }

    @Test
    public void calculatorOperatorsPointsAndUnparsableInput() {
        open(CalcActivity.class, null);
        assertEquals("1.5+2.", press("C1.5+2."));
        // Right after an operator a point is ignored, unlike the leading point after C.
        assertEquals("1.5+", press("C1.5+."));
        assertEquals("-1.0", press("C3-4="));
        // The leading minus of −1.0 stays a sign, so adding 2 gives 1.0.
        assertEquals("1.0", press("+2="));
        assertEquals("-4.0", press("-4-1="));
        // Three deletes leave only "-" from "-4.0", which % cannot parse, so the display empties
        // and a tip shows.
        assertEquals("", press("<<<%"));
        assertEquals("操作异常", tip());
    }

    @Test
    public void incomeTaxShowsHidesAndCopiesTheResult() {
        open(PersonalIncomeTaxActivity.class, null);
        type(R.id.etSalary, "20000");
        type(R.id.etFiveOne, "2000");
        type(R.id.etDeduction, "1000");
        click(R.id.btnCalculate);
        String shown = "应纳税所得额：12000.0\n税率：3%\n速算扣除数：0\n当月个税：360.0\n税后工资：19640.0";
        // Taxable income is 20000 − 5000 − 2000 − 1000 = 12000, taxed at 3 % = 360, and 20000 −
        // 360 = 19640.
        assertEquals(shown, text(R.id.tvResult));
        click(R.id.tvResult);
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(shown, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功~", ShadowToast.getTextOfLatestToast());
        // Changing any input hides the result shown earlier.
        type(R.id.etDeduction, "100");
        assertEquals(View.GONE, screen.findViewById(R.id.tvResult).getVisibility());
        // An empty salary and a lone "." both count as missing.
        for (String salary : new String[]{"", "."}) {
            type(R.id.etSalary, salary);
            click(R.id.btnCalculate);
            assertEquals("请输入本月税前工资", tip());
        }
        type(R.id.etSalary, "0");
        click(R.id.btnCalculate);
        // A zero salary passes validation, but the result stays hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.tvResult).getVisibility());
    }

    @Test
    public void incomeTaxBracketEdgesAndUnparsedDeductions() {
        open(PersonalIncomeTaxActivity.class, null);
        // Each case is checked against taxable income = salary − 5000: 3000 clamps to 0, 36000 is
        // still 3 % (1080), 36001 moves to 10 %, 960000 is still 35 % and 960001 moves to 45 %.
        String[][] cases = {{"3000", "应纳税所得额：0.0\n税率：3%\n速算扣除数：0\n当月个税：0.0\n税后工资：3000.0"}, {"41000", "税率：3%\n速算扣除数：0\n当月个税：1080.0\n"},
                {"41001", "税率：10%\n速算扣除数：2520\n"},
                {"965000", "税率：35%\n速算扣除数：85920\n"},
                {"965001", "税率：45%\n速算扣除数：181920\n"}};
        for (String[] c : cases) {
            type(R.id.etSalary, c[0]);
            click(R.id.btnCalculate);
            assertTrue(c[0], text(R.id.tvResult).contains(c[1]));
        }
        type(R.id.etSalary, "20000");
        type(R.id.etFiveOne, "2000");
        click(R.id.btnCalculate);
        // 20000 − 5000 − 2000 = 13000 shows that the empty deduction counts as zero.
        assertTrue(text(R.id.tvResult).startsWith("应纳税所得额：13000.0\n"));
    }

    private void pickDate(int id, int year, int month, int day) {
        click(id);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months are zero-based, as in DatePickerDialog, so 0 is January.
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void datesCountDaysAndListTheZodiac() {
        open(RiQiActivity.class, null);
        pickDate(R.id.tv_kaishiriqi, 2024, 0, 1);
        pickDate(R.id.tv_jieshuriqi, 2024, 2, 1);
        assertEquals("2024年1月1日", text(R.id.tv_kaishiriqi));
        assertEquals("2024年3月1日", text(R.id.tv_jieshuriqi));
        click(R.id.start);
        // 2024 is a leap year: 31 days of January plus 29 of February make 60.
        assertEquals("60", text(R.id.tv_tianshu));
        RecyclerView list = screen.findViewById(R.id.list);
        assertEquals(12, list.getAdapter().getItemCount());
        assertEquals("白羊座3月21日至4月19日", row(list.getChildAt(0)));
        // Scrolling to the end lays out the last row, which then sits as the last child.
        list.scrollToPosition(11);
        idle();
        assertEquals("双鱼座2月19日至3月20日", row(list.getChildAt(list.getChildCount() - 1)));
    }

    /**
     * Joins the texts of the row's direct children, each of which is cast to TextView.
     */
    private static String row(View cell) {
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < ((ViewGroup) cell).getChildCount(); i++) {
            shown.append(((TextView) ((ViewGroup) cell).getChildAt(i)).getText());
        }
        return shown.toString();
    }

    @Test
    public void dayCountOfTheSameDayAndOfAStartAfterTheEnd() {
        open(RiQiActivity.class, null);
        // December 31 to January 1 across the year gives 1, and the same day twice gives 0.
        pickDate(R.id.tv_kaishiriqi, 2023, 11, 31);
        pickDate(R.id.tv_jieshuriqi, 2024, 0, 1);
        click(R.id.start);
        assertEquals("1", text(R.id.tv_tianshu));
        pickDate(R.id.tv_kaishiriqi, 2024, 0, 1);
        click(R.id.start);
        assertEquals("0", text(R.id.tv_tianshu));
        pickDate(R.id.tv_kaishiriqi, 2024, 0, 2);
        click(R.id.start);
        assertEquals("开始日期不能大于结束日期", tip());
        // A start after the end shows the tip and leaves the previous count of 0.
        assertEquals("0", text(R.id.tv_tianshu));
    }

    /** Types each value in turn, clicking calculate before each; every click must show its message. */
    private void fillInOrder(int[] ids, String[] values, String... messages) {
        // The ids must follow the screen's own check order, since each click reports only the
        // first missing field; the last click runs with all fields filled.
        for (int i = 0; i < ids.length; i++) {
            click(R.id.calculate);
            assertEquals(messages[i], tip());
            type(ids[i], values[i]);
        }
        click(R.id.calculate);
    }

    @Test
    public void wallpaperChecksEachFieldThenShowsRollsAndCost() {
        open(BizhiActivity.class, null);
        // A zero spec and a lone "." price are still reported as missing when their turn comes,
        // before the loop types over them.
        type(R.id.et_guige, "0");
        type(R.id.et_price, ".");
        fillInOrder(new int[]{R.id.et_long, R.id.et_width, R.id.et_height, R.id.et_guige, R.id.et_price},
                new String[]{"5", "4", "3", "5", "35"},
                "请输入房间长度", "请输入房间宽度", "请输入房间高度", "请输入壁纸规格", "请输入壁纸单价");
        // 11 rolls at 35 each give 385.
        assertEquals("需要壁纸数量：|11.00卷|需要壁纸费用：|385元|", toolResult());
    }

    @Test
    public void floorChecksEachFieldThenShowsTilesAndCost() {
        open(DibanActivity.class, null);
        type(R.id.et_long, "0");
        fillInOrder(new int[]{R.id.et_long, R.id.et_width, R.id.diban_long, R.id.diban_width, R.id.et_price},
                new String[]{"4", "3", "600", "600", "50"},
                "请输入房间长度", "请输入房间宽度", "请输入地板长度", "请输入地板宽度", "请输入地板单价");
        // Moving the main looper's clock on by a second lets the timed tips close, which the loop
        // below checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (Dialog tip : ShadowDialog.getShownDialogs()) assertFalse(tip.isShowing());
        // A 4 × 3 = 12 m² floor with 0.6 × 0.6 = 0.36 m² boards needs 33.3, rounded up to 34, and
        // 34 × 50 = 1700.
        assertEquals("需要地板数量：|34.00块|需要地板费用：|1700元|", toolResult());
    }

    @Test
    public void rollsAndTilesRoundUpOnlyAPartOne() {
        // The walls cover (5 + 4) × 2 × 3 = 54 and the floor 12: spec 6 gives exactly 9 rolls and
        // 1000 boards exactly 12, while 60, 5000 and ten-billion sizes give less than one and show
        // 1.
        String[][] cases = {{"6", "9卷|315元|"}, {"60", "1卷|35元|"}, {"10000000000", "1卷|35元|"}, {"1000", "12块|600元|"}, {"5000", "1块|50元|"}, {"10000000000", "1块|50元|"}};
        for (String[] c : cases) {
            boolean wallpaper = c[1].contains("卷");
            open(wallpaper ? BizhiActivity.class : DibanActivity.class, null);
            int[] ids = wallpaper ? new int[]{R.id.et_long, R.id.et_width, R.id.et_height, R.id.et_guige, R.id.et_price}
                    : new int[]{R.id.et_long, R.id.et_width, R.id.diban_long, R.id.diban_width, R.id.et_price};
            String[] values = wallpaper ? new String[]{"5", "4", "3", c[0], "35"} : new String[]{"4", "3", c[0], c[0], "50"};
            for (int i = 0; i < ids.length; i++) type(ids[i], values[i]);
            click(R.id.calculate);
            assertEquals(c[1], result(R.id.tv_total_price, R.id.tv_unit_price));
        }
    }

    @Test
    public void assessmentChecksInOrderPicksTheTermAndShowsTotalAndUnitPrice() {
        open(PingguActivity.class, null);
        type(R.id.et_morth_input, "5000");
        type(R.id.et_morth_out, "6000");
        click(R.id.calculate);
        // The spending-over-income tip comes before any missing-field check, even with the funds
        // field empty.
        assertEquals("请不要超额消费", tip());
        type(R.id.et_morth_input, "");
        type(R.id.et_morth_out, "");
        type(R.id.et_total, ".");
        fillInOrder(new int[]{R.id.et_total, R.id.et_morth_input, R.id.et_morth_out, R.id.et_area},
                new String[]{"100", "10000", "7000", "90"},
                "请输入购房资金", "请输入月收入", "请输入每月购房支出", "请输入期望购房面积");
        // 7000 of 10000 is over 70 %, and the suggestion is 40 % of 10000 = 4000.00.
        assertEquals("您预计每月用于购房支出已超过家庭月收入的70%，是否确定在不影响您的正常生活？建议在家庭月收入的40% 4000.00元 左右", tip());
        type(R.id.et_morth_out, "3000");
        click(R.id.tv_mortgage_years);
        Dialog picker = ShadowDialog.getLatestDialog();
        View body = picker.getWindow().getDecorView();
        first(body, NumberPicker.class).setValue(9);
        first(body, Button.class).performClick();
        idle();
        // Wheel value 9 with the first button confirming gives a 10-year, 120-period term.
        assertEquals("10年(120期)", text(R.id.tv_mortgage_years));
        click(R.id.calculate);
        // 1000000 of funds plus 3000 × 120 = 360000 gives 1360000, and 1360000 / 90 = 15111.11 per
        // square metre.
        assertEquals("可购买房屋总价：|1360000.00|可购买房屋单价：|15111.11元/平方米|", toolResult());
        open(PingguActivity.class, null);
        // Spending equal to income, even at ten billion, still trips the 70 % tip.
        for (int id : new int[]{R.id.et_total, R.id.et_morth_input, R.id.et_morth_out, R.id.et_area}) type(id, "10000000000");
        click(R.id.calculate);
        assertTrue(tip().startsWith("您预计每月用于购房支出已超过家庭月收入的70%"));
    }

    @Test
    public void newHomeTaxesCheckPriceAndAreaThenShowSixFigures() {
        open(ShuifeiActivity.class, null);
        type(R.id.et_price, ".");
        fillInOrder(new int[]{R.id.et_price, R.id.et_area}, new String[]{"20000", "100"}, "请输入房屋单价", "请输入房屋面积");
        // tv2 holds 20000 × 100 = 2000000.00, of which 30000.00 is 1.5 % and 6000.00 is 0.3 %.
        assertEquals("1000.00|2000000.00|500|6000.00|30000.00|6000.00|",
                result(R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5, R.id.tv6));
    }
}
