/*
 * Drives the three house loan calculators through the Screen helpers and checks both the figures
 * each one shows and the HouseLoanDetailsActivity it starts. The screens cover a provident fund
 * loan, a commercial loan whose rate is LPR plus or minus points or a base rate times a factor,
 * and a combined loan whose schedule sums both parts period by period. Amounts are typed in ten
 * thousands: "100" becomes a principal of 1000000, as the pie slices show. Results refresh as soon
 * as term, rate and first payment date are set, without a calculate tap; calculate only validates
 * and opens the details.
 */
package britera.mmca.daikuan.activty;

import static britera.mmca.daikuan.activty.Screen.*;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import britera.mmca.daikuan.view.PieChartView;

import com.guoyaozhenxuan.mm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HouseLoanScreensTest {

    @Test
    public void providentLoanFiguresAndItsDetails() throws Exception {
        HouseLoan1Activity screen = open(HouseLoan1Activity.class);
        // Calculate with nothing typed shows only the tip and starts nothing.
        tap(screen, R.id.tvCalculate);
        assertEquals("请输入贷款金额", tip());

        type(screen, R.id.etJine, "100");
        tap(screen, R.id.tvQixian);
        // The picked value gives a 30-year term, hence the 360 periods asserted below.
        pick(5); // 5, 10, ... 30
        type(screen, R.id.etLilv, "3.1");
        tap(screen, R.id.tvHuankuanDate);
        pick(2025, 5);
        // The discount field already holds 1 without any typing.
        assertEquals("1", text(screen, R.id.etZhekou));
        assertEquals("2025-5", text(screen, R.id.tvHuankuanDate));
        // The total is principal plus interest, 1000000 + 537259.04, for equal monthly
        // installments of 4270.16 over 360 periods.
        assertEquals("1537259.04", text(screen, R.id.tvZongJine));
        assertEquals("360", text(screen, R.id.tvQishu));
        assertEquals("4270.16", text(screen, R.id.tvMeiqi));
        // The slices are interest then principal, with the cents dropped: 537259.04 becomes
        // 537259.
        assertEquals(Arrays.asList(537259, 1000000), slices(screen));

        // Equal principal: 2777.78 a month plus interest at 0.031 / 12 rounded to 0.002583.
        tap(screen, R.id.tvBenjin);
        assertEquals("首月月供（元）", text(screen, R.id.tvMeiqiTitle));
        assertEquals("5360.78", text(screen, R.id.tvMeiqi));
        type(screen, R.id.etZhekou, "."); // a discount still being typed leaves the result
        assertEquals("5360.78", text(screen, R.id.tvMeiqi));
        // Putting the discount back to 1 leaves valid input before calculate is tapped.
        type(screen, R.id.etZhekou, "1");

        tap(screen, R.id.tvCalculate);
        HouseLoanDetailsActivity details = details(screen);
        assertEquals("360", text(details, R.id.tvQishu));
        assertEquals("首月月供（元）", text(details, R.id.tvYuegongTitle));
        assertEquals("5360.78", text(details, R.id.tvYuegong));
        assertEquals(text(screen, R.id.tvZongJine), text(details, R.id.tvLeiji));
        // One header row plus one row for each of the 360 periods.
        assertEquals(361, ((RecyclerView) details.findViewById(R.id.list)).getAdapter().getItemCount());
        assertEquals(Arrays.asList("期数", "本金(元)", "利息(元)", "剩余本金(元)"), row(details, 0));
        // The remaining principal is 1000000 − 2777.78 = 997222.22, and the period label takes its
        // month from the picked first payment date.
        assertEquals(Arrays.asList("第1期[2025/05]", "2777.78", "2583.00", "997222.22"), row(details, 1));
    }

    /**
     * Reads the pie chart's private slices list by reflection and collects each slice's value; the
     * cast of that raw field is why the unchecked warning is suppressed.
     */
    @SuppressWarnings("unchecked")
    private static List<Integer> slices(HouseLoan1Activity screen) throws Exception {
        Field field = PieChartView.class.getDeclaredField("slices");
        field.setAccessible(true);
        List<Integer> values = new ArrayList<>();
        for (PieChartView.Slice slice : (List<PieChartView.Slice>) field.get(screen.findViewById(R.id.pieChart))) values.add(slice.value);
        return values;
    }

    @Test
    public void lprPlusOrMinusPointsAndBaseRateTimesFactor() {
        HouseLoan2Activity screen = open(HouseLoan2Activity.class);
        type(screen, R.id.etJine, "100");
        tap(screen, R.id.tvCalculate);
        // With an amount but no term the tip asks for the term, so the amount is checked first.
        assertEquals("请选择贷款期限", tip());

        tap(screen, R.id.tvQixian);
        pick(5); // 30 years
        tap(screen, R.id.tvLilvType);
        choose("LPR");
        // Choosing LPR fills the LPR field with 4.65 by itself.
        assertEquals("4.65", text(screen, R.id.etLpr));
        type(screen, R.id.etLprJidian, "20");
        tap(screen, R.id.tvHuankuanDate);
        pick(2025, 5);
        assertEquals("5276.92", text(screen, R.id.tvMeiqi)); // 4.65 % + 20 points = 4.85 %
        assertEquals("1899690.58", text(screen, R.id.tvZongJine));
        // ivSub turns the added points into subtracted ones, 4.65 − 0.20 = 4.45 %, rather than
        // lowering 20 to 0, which would give 4.65 %.
        tap(screen, R.id.ivSub);
        assertEquals("5037.19", text(screen, R.id.tvMeiqi)); // 4.45 %
        // A lone "." does not parse, so the amount counts as missing again.
        type(screen, R.id.etJine, ".");
        tap(screen, R.id.tvCalculate);
        assertEquals("请输入贷款金额", tip());
        type(screen, R.id.etJine, "100");

        tap(screen, R.id.tvLilvType);
        choose("基准利率");
        assertEquals("5307.27", text(screen, R.id.tvMeiqi)); // 4.9 % x 1
        // In base-rate mode the same field holds a factor rather than points, and the add button
        // is hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.ivAdd).getVisibility());
        type(screen, R.id.etLprJidian, "1.1");
        assertEquals("5609.07", text(screen, R.id.tvMeiqi)); // 4.9 % x 1.1

        tap(screen, R.id.tvCalculate);
        HouseLoanDetailsActivity details = details(screen);
        assertEquals("5609.07", text(details, R.id.tvYuegong));
        // Equal installments use this title, unlike the first-month title of equal principal.
        assertEquals("每期还款（元）", text(details, R.id.tvYuegongTitle));
    }

    @Test
    public void combinedLoanSumsBothPartsRowByRow() {
        HouseLoan3Activity screen = open(HouseLoan3Activity.class);
        type(screen, R.id.etJine, "50");
        // With only the provident amount typed, the tip asks for the commercial amount.
        tap(screen, R.id.f_calculate);
        assertEquals("请输入商业贷款金额", tip());

        type(screen, R.id.etShangyeJine, "50");
        type(screen, R.id.etGongjijinLilv, "3.1");
        tap(screen, R.id.tvQixian);
        pick(3); // 20 years
        tap(screen, R.id.tvShangyeQixian);
        pick(5); // 30 years
        tap(screen, R.id.tvLilvType);
        choose("LPR"); // 4.65 % and 0 points
        tap(screen, R.id.tvHuankuanDate);
        pick(2025, 5);
        // The combined schedule runs as long as the longer part, so 30 years gives 360 periods,
        // and the monthly figure sums the provident payment at 3.1 % over 240 periods and the
        // commercial payment at 4.65 % over 360.
        assertEquals("5376.27", text(screen, R.id.tvMeiqi));
        assertEquals("1599686.53", text(screen, R.id.tvZongJine));
        assertEquals("360", text(screen, R.id.tvQishu));

        tap(screen, R.id.f_calculate);
        HouseLoanDetailsActivity details = details(screen);
        assertEquals("360", text(details, R.id.tvQishu));
        assertEquals("5376.27", text(details, R.id.tvYuegong));
        // Interest on row 1 is 500000 × 0.031 / 12 + 500000 × 0.0465 / 12 = 1291.67 + 1937.50 =
        // 3229.17, and 1000000 − 2147.10 leaves 997852.90.
        assertEquals(Arrays.asList("第1期[2025/05]", "2147.10", "3229.17", "997852.90"), row(details, 1));
        // Past the provident loan's 240 periods only the commercial loan is left.
        assertEquals(Arrays.asList("第241期[2045/05]", "1620.90", "957.28", "245419.15"), row(details, 241));
        // A lone "." commercial amount is rejected like an empty one.
        type(screen, R.id.etShangyeJine, ".");
        tap(screen, R.id.f_calculate);
        assertEquals("请输入商业贷款金额", tip());
        type(screen, R.id.etShangyeJine, "50");

        // Equal principal on both parts, monthly rates 0.002583 and 0.003875: the first month is
        // 2083.33 + 1291.50 + 1388.89 + 1937.50; the interest is r·P·(n+1)/2 for each part,
        // 155625.75 + 349718.75.
        tap(screen, R.id.f_shangye);
        assertEquals("首月月供（元）", text(screen, R.id.tvMeiqiTitle));
        assertEquals("6701.22", text(screen, R.id.tvMeiqi));
        // The total is 1000000 + 155625.75 + 349718.75 = 1505344.50.
        assertEquals("1505344.50", text(screen, R.id.tvZongJine));
        tap(screen, R.id.f_calculate);
        details = details(screen);
        assertEquals("首月月供（元）", text(details, R.id.tvYuegongTitle));
        assertEquals("6701.22", text(details, R.id.tvYuegong));
        // Row 1 principal is 2083.33 + 1388.89 = 3472.22 and interest 1291.50 + 1937.50 = 3229.00,
        // leaving 1000000 − 3472.22 = 996527.78.
        assertEquals(Arrays.asList("第1期[2025/05]", "3472.22", "3229.00", "996527.78"), row(details, 1));
    }
}
