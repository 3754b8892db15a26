/*
 * Checks both repayment schedules on a loan of 3000 over 3 months at 12% a year. The builders
 * return one row per month and also write the monthly payment, total paid and total interest back
 * into the input object. Row dates start at the first repayment month and step one month per row
 * across the year end.
 */
package britera.mmca.daikuan.calculator;

import static org.junit.Assert.assertEquals;

import britera.mmca.daikuan.entity.MortgageEntity;
import britera.mmca.daikuan.entity.TopMortgageEntity;

import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;

import org.junit.Test;

import java.util.List;

public class MortgageCalculatorTest {

    /**
     * Each schedule needs a fresh input, since the builders fill its result fields.
     */
    private static TopMortgageEntity loan() {
        TopMortgageEntity input = new TopMortgageEntity();
        input.firstDate = DateEntity.target(2025, 11, 1);
        input.daikuanJine = 3000;
        input.qishu = 3;
        return input;
    }

    @Test
    public void equalInstallmentsAndEqualPrincipalOnASmallLoan() {
        // 12 % a year is 1 % a month: 3000 * 0.01 * 1.01^3 / (1.01^3 - 1) = 1020.0664...
        TopMortgageEntity input = loan();
        List<MortgageEntity> rows = MortgageCalculator.buildEqualInstallmentSchedule(0.12, input);
        assertEquals(1020.0664, input.yuegong, 1e-4);
        assertEquals(3 * input.yuegong, input.zongjine, 1e-9);
        assertEquals(3 * input.yuegong - 3000, input.zonglixi, 1e-9);
        // The first month's interest is the whole 3000 at 1%, which is 30.
        assertEquals(30.0, rows.get(0).lixi, 1e-9);
        double principal = 0;
        for (MortgageEntity row : rows) {
            // Principal plus interest makes up the same payment in every row.
            assertEquals(input.yuegong, row.benjin + row.lixi, 1e-9);
            principal += row.benjin;
        }
        assertEquals(3000, principal, 1e-6);
        // The last row leaves no balance.
        assertEquals(0, rows.get(2).shengyu, 1e-6);
        assertEquals("2025/11 2025/12 2026/01", rows.get(0).date + " " + rows.get(1).date + " " + rows.get(2).date);

        input = loan();
        rows = MortgageCalculator.buildEqualPrincipalSchedule(0.12, input);
        // Equal principal pays 1000 each month; the first payment, 1000 + 30 interest, is the one
        // reported as the monthly payment.
        assertEquals(1030, input.yuegong, 1e-9);
        // Interest is 30 + 20 + 10 = 60, charged on balances of 3000, 2000 and 1000.
        assertEquals(60, input.zonglixi, 1e-9);
        assertEquals(3060, input.zongjine, 1e-9);
        double[][] expected = {{1000, 30, 2000}, {1000, 20, 1000}, {1000, 10, 0}};
        for (int i = 0; i < 3; i++) {
            assertEquals(expected[i][0], rows.get(i).benjin, 1e-9);
            assertEquals(expected[i][1], rows.get(i).lixi, 1e-9);
            assertEquals(expected[i][2], rows.get(i).shengyu, 1e-9);
        }
        assertEquals("2026/01", rows.get(2).date);
        // With the start month counted as the first, the 14th month after November falls in
        // December of the next year.
        assertEquals("2026/12", MortgageCalculator.formatPeriodDate(2025, 11, 14));
    }
}
