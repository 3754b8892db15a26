/*
 * Builds monthly repayment schedules for equal-principal and equal-installment loans from an
 * annual rate and a TopMortgageEntity holding the amount, period count and first date. Each
 * builder returns one MortgageEntity per period with principal, interest, balance and a year/month
 * label from formatPeriodDate. It also writes the monthly payment, total interest and total repaid
 * back into the input.
 */
package britera.mmca.daikuan.calculator;

import britera.mmca.daikuan.entity.MortgageEntity;
import britera.mmca.daikuan.entity.TopMortgageEntity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class MortgageCalculator {
    /**
     * Example: startMonth 11 and period 3 give month 13, shown as "01" of startYear + 1; month 24
     * has remainder 0 and shows as "12" of startYear + 1, since the year step uses (monthValue -
     * 1) / 12.
     */
    public static String formatPeriodDate(int startYear, int startMonth, int period) {
        int monthValue = startMonth + period - 1;
        if (monthValue > 12) {
            int remainder = monthValue % 12;
            String monthText = String.valueOf(remainder);
            if ("0".equals(monthText)) {
                monthText = "12";
            } else if (remainder > 0 && remainder < 10) {
                monthText = "0" + monthText;
            }
            return (startYear + (monthValue - 1) / 12) + "/" + monthText;
        }
        if (monthValue > 0 && monthValue < 10) {
            return startYear + "/0" + monthValue;
        }
        return startYear + "/" + monthValue;
    }

    public static double toMonthlyRate(double annualRate) {
        return annualRate / 12.0d;
    }

    public static List<MortgageEntity> buildEqualPrincipalSchedule(double baseRate, TopMortgageEntity input) {
        List<MortgageEntity> schedule = new ArrayList<>();
        int startYear = input.firstDate.getYear();
        int startMonth = input.firstDate.getMonth();
        // Example: 120000 over 12 periods at an annual 0.06 gives principal 10000 and a monthly
        // rate of 0.005, rounded to six places.
        double principalPerPeriod = input.daikuanJine / input.qishu;
        double monthlyRate = new BigDecimal(toMonthlyRate(baseRate))
                .setScale(6, BigDecimal.ROUND_HALF_UP)
                .doubleValue();
        double totalInterest = 0.0d;
        double outstanding = input.daikuanJine;

        for (int period = 1; period <= input.qishu; period++) {
            // Interest uses the balance before this period's principal comes off, so the example
            // owes 600 first, then 550; the balance is recomputed from the loan each time instead
            // of decremented.
            double interestPart = outstanding * monthlyRate;
            double loanAmount = input.daikuanJine;
            outstanding = loanAmount - period * principalPerPeriod;
            // Total interest sums each payment rounded to cents minus principal, while the row's
            // lixi stays unrounded; yuegong keeps the first payment, 10600 in the example.
            double actualPrincipalWithInterest = new BigDecimal(
                    (loanAmount - (period - 1) * principalPerPeriod) * monthlyRate + principalPerPeriod)
                    .setScale(2, BigDecimal.ROUND_HALF_UP)
                    .doubleValue();
            totalInterest += (actualPrincipalWithInterest - principalPerPeriod);
            if (period == 1) {
                input.yuegong = principalPerPeriod + interestPart;
            }

            MortgageEntity entity = new MortgageEntity();
            entity.benjin = principalPerPeriod;
            entity.lixi = interestPart;
            entity.shengyu = outstanding;
            entity.date = formatPeriodDate(startYear, startMonth, period);
            schedule.add(entity);
        }

        // In the example the interest runs from 600 down to 50, 3900 in all, so zongjine is
        // 123900.
        input.zonglixi = totalInterest;
        input.zongjine = totalInterest + input.daikuanJine;
        return schedule;
    }

    public static List<MortgageEntity> buildEqualInstallmentSchedule(double baseRate, TopMortgageEntity input) {
        List<MortgageEntity> schedule = new ArrayList<>();
        int startYear = input.firstDate.getYear();
        int startMonth = input.firstDate.getMonth();
        double monthlyRate = toMonthlyRate(baseRate);
        // Annuity formula P·r·(1+r)^n / ((1+r)^n − 1): 120000 over 12 periods at monthly 0.005
        // gives about 10328 per period.
        double monthlyInstallment = input.daikuanJine * monthlyRate
                * Math.pow(1.0d + monthlyRate, input.qishu)
                / (Math.pow(1.0d + monthlyRate, input.qishu) - 1.0d);
        double outstanding = input.daikuanJine;

        input.yuegong = monthlyInstallment;
        for (int period = 0; period < input.qishu; period++) {
            // Interest comes from the running balance and the rest of the fixed payment repays
            // principal, so the balance ends near zero up to floating-point error; nothing is
            // rounded here.
            double interestPart = outstanding * monthlyRate;
            double principalPart = monthlyInstallment - interestPart;
            outstanding -= principalPart;

            MortgageEntity entity = new MortgageEntity();
            entity.benjin = principalPart;
            entity.lixi = interestPart;
            entity.shengyu = outstanding;
            entity.date = formatPeriodDate(startYear, startMonth, period + 1);
            schedule.add(entity);
        }

        // In the example 12 × 10328 ≈ 123936 is repaid, of which about 3936 is interest.
        input.zonglixi = monthlyInstallment * input.qishu - input.daikuanJine;
        input.zongjine = monthlyInstallment * input.qishu;
        return schedule;
    }
}
