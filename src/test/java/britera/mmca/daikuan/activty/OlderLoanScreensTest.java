/*
 * Checks the older commercial, provident and combined loan screens, which report bad input through
 * toasts rather than tip dialogs, fill in default rates from the picked term and pass their
 * results to HouseLoanDetailsActivity. Each test first provokes the validation toasts in order,
 * then fills valid values and reads the schedule on the details screen. Amounts are in ten
 * thousands; on the commercial screen a down payment choice shrinks the loan, so a typed 100 shows
 * 70 and then 60 after picking value 1.
 */
package britera.mmca.daikuan.activty;

import static britera.mmca.daikuan.activty.Screen.*;
import static org.junit.Assert.assertEquals;

import com.guoyaozhenxuan.mm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class OlderLoanScreensTest {

    @Test
    public void commercialLoanHandsItsModelToTheDetails() {
        SyLoansActivity screen = open(SyLoansActivity.class);
        type(screen, R.id.et_total, "."); // not a number yet
        tap(screen, R.id.btn);
        assertEquals("请输入房贷总额", ShadowToast.getTextOfLatestToast());

        type(screen, R.id.et_total, "100");
        // The loan total updates from the typed amount at once, before any tap.
        assertEquals("70", text(screen, R.id.tv_calculate_total));
        tap(screen, R.id.ll_down_payment);
        pick(1);
        assertEquals("60", text(screen, R.id.tv_calculate_total));
        tap(screen, R.id.ll_mortgage_years);
        // Picker value 4 gives the 60-period term seen on the details screen and a default rate of
        // 4.75.
        pick(4);
        assertEquals("4.75", text(screen, R.id.et_interest_rate));
        tap(screen, R.id.tv_interest_rate_way_2);
        assertEquals("3.70", text(screen, R.id.et_interest_rate));
        // Next year's December keeps the test independent of today's date and makes the second
        // period cross into a new year.
        int year = Calendar.getInstance().get(Calendar.YEAR) + 1;
        tap(screen, R.id.ll_first_repayment_time);
        pick(year, 12);
        assertEquals(year + "-12", text(screen, R.id.tv_first_repayment_time));

        // Emptying the rate after it was filled shows that calculate itself checks the rate.
        type(screen, R.id.et_interest_rate, "");
        tap(screen, R.id.btn);
        assertEquals("请输入贷款利率", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.et_interest_rate, "3.70");
        tap(screen, R.id.btn); // no ad: straight on
        HouseLoanDetailsActivity details = details(screen);
        assertEquals("60", text(details, R.id.tvQishu));
        // 600000 at 3.70 % over 60 months: row 1 interest is 600000 × 0.037 / 12 = 1850.00,
        // principal 10968.87 − 1850.00 = 9118.87, and 600000 − 9118.87 = 590881.13 remains.
        assertEquals("10968.87", text(details, R.id.tvYuegong));
        // Total interest is about 10968.87 × 60 − 600000, with the gap from the cent-rounded
        // payment.
        assertEquals("58132.17", text(details, R.id.tvZonglixi));
        assertEquals(Arrays.asList("第1期[" + year + "/12]", "9118.87", "1850.00", "590881.13"), row(details, 1));
        assertEquals("第2期[" + (year + 1) + "/01]", row(details, 2).get(0));
    }

    @Test
    public void providentLoanRateFollowsTheTerm() {
        GjjLoansActivity screen = open(GjjLoansActivity.class);
        type(screen, R.id.et_total, ".");
        tap(screen, R.id.ib_calculate);
        assertEquals("请输入房贷总额", ShadowToast.getTextOfLatestToast());

        type(screen, R.id.et_total, "100");
        tap(screen, R.id.ll_mortgage_years);
        // The default rate depends on the term: picker value 4 gives 2.75 and value 19 gives 3.25
        // with 240 periods.
        pick(4);
        assertEquals("2.75", text(screen, R.id.et_interest_rate));
        tap(screen, R.id.ll_mortgage_years);
        pick(19);
        assertEquals("3.25", text(screen, R.id.et_interest_rate));
        type(screen, R.id.et_interest_rate, ".");
        tap(screen, R.id.ib_calculate);
        assertEquals("请输入贷款利率", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.et_interest_rate, "3.25");

        tap(screen, R.id.ib_calculate);
        HouseLoanDetailsActivity details = details(screen);
        assertEquals("240", text(details, R.id.tvQishu));
        assertEquals("3970.37", text(details, R.id.tvYuegong)); // 700 000 at 3.25 %
    }

    @Test
    public void combinedLoanHandsBothModelsAsOneSchedule() {
        ZhLoansActivity screen = open(ZhLoansActivity.class);
        // The provident field is the invalid one here, yet the toast names the commercial amount,
        // so the commercial amount is checked first.
        type(screen, R.id.et_gjj_total, ".");
        tap(screen, R.id.btn_calculate);
        assertEquals("请输入商业贷款总额", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.et_sy_total, "50");
        tap(screen, R.id.btn_calculate);
        assertEquals("请输入公积金贷款总额", ShadowToast.getTextOfLatestToast());

        type(screen, R.id.et_gjj_total, "30");
        // The two parts add up, 50 + 30 = 80, with no down payment taken off.
        assertEquals("80", text(screen, R.id.tv_calculate_total));
        tap(screen, R.id.ll_mortgage_years);
        // Picker value 9 gives 120 periods, with default rates of 4.90 commercial and 3.25
        // provident.
        pick(9);
        assertEquals("4.90", text(screen, R.id.et_sy_interest_rate));
        assertEquals("3.25", text(screen, R.id.et_gjj_interest_rate));
        // The second rate option changes only the commercial rate.
        tap(screen, R.id.tv_interest_rate_way_2);
        assertEquals("4.60", text(screen, R.id.et_sy_interest_rate));
        type(screen, R.id.et_gjj_interest_rate, "");
        tap(screen, R.id.btn_calculate);
        assertEquals("请输入贷款利率", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.et_gjj_interest_rate, "3.25");

        tap(screen, R.id.btn_calculate);
        HouseLoanDetailsActivity details = details(screen);
        assertEquals("120", text(details, R.id.tvQishu));
        assertEquals("8137.63", text(details, R.id.tvYuegong));
        assertEquals("176515.28", text(details, R.id.tvZonglixi));
        // Row 1 interest is 500000 × 0.046 / 12 + 300000 × 0.0325 / 12 = 1916.67 + 812.50 =
        // 2729.17, and 800000 − 5408.46 = 794591.54; the period label is left out of the
        // comparison.
        assertEquals(Arrays.asList("5408.46", "2729.17", "794591.54"), row(details, 1).subList(1, 4));
    }
}
