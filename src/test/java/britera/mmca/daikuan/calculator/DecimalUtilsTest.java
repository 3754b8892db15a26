/*
 * Checks the decimal helpers that work on amounts held as text, and the loan option lists.
 * Robolectric runs them with a plain Application in place of the manifest's application class. The
 * tests pin how empty text is treated, half-up rounding, money formatting, whole and fraction
 * parts, and the term, ratio and day-count values.
 */
package britera.mmca.daikuan.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DecimalUtilsTest {

    @Test
    public void emptyTextCountsAsZeroAndRoundsHalfUp() {
        // Empty text counts as zero, so 0.005 + 0 at scale 2 rounds half up to 0.01 rather than
        // down to 0.00.
        assertEquals("0.01", DecimalUtils.addWithScale("0.005", "", 2));
        assertEquals("70", DecimalUtils.subtractWithScale("100", "30.00", 0));
        assertEquals("0.00", DecimalUtils.multiply2("", "3"));
        // Amounts compare by value, not by scale, so 1.0 equals 1.00; empty text, as zero, is
        // below 0.5.
        assertEquals(0, DecimalUtils.compareAmounts("1.0", "1.00"));
        assertEquals(-1, DecimalUtils.compareAmounts("", "0.5"));
        // 10 / 3 = 3.333..., kept to two places as 3.33.
        assertEquals("3.33", DecimalUtils.divide2("10", "3"));
    }

    @Test
    public void formatsMoneyWithGroupingAndLeadingZero() {
        // 1234567.891 gets thousands separators and two decimals.
        assertEquals("1,234,567.89", DecimalUtils.formatMoney(1234567.891));
        assertEquals("0.00", DecimalUtils.formatMoney(0));
        assertEquals("0.50", DecimalUtils.formatMoney("0.5"));
        // Null formats as zero, like the number 0.
        assertEquals("0.00", DecimalUtils.formatMoney(null));
    }

    @Test
    public void splitsWholePartAndSeesAFraction() {
        assertEquals("33", DecimalUtils.getIntegerPart("33.33"));
        assertEquals("15", DecimalUtils.getIntegerPart("15"));
        assertTrue(DecimalUtils.hasNonZeroFraction("33.33"));
        assertFalse(DecimalUtils.hasNonZeroFraction("34.00"));
        assertFalse(DecimalUtils.hasNonZeroFraction("34"));
        assertTrue(DecimalUtils.isNumber("1.5"));
        // Exponent notation is not taken as a number.
        assertFalse(DecimalUtils.isNumber("1e5"));
    }

    @Test
    public void listsTermsAndRatiosAndCountsWholeDays() {
        // One term per year from 1 to 30, each shown with its count of monthly periods, years
        // times 12.
        List<String> terms = LoanOptions.getTermOptions();
        assertEquals(30, terms.size());
        assertEquals("1年(12期)", terms.get(0));
        assertEquals("30年(360期)", terms.get(29));
        // A second call still gives 30 entries, so the list does not grow between calls.
        assertEquals(30, LoanOptions.getTermOptions().size());
        List<String> ratios = LoanOptions.getRateOptions();
        assertEquals(7, ratios.size());
        assertEquals("30%", ratios.get(0));
        assertEquals("90%", ratios.get(6));
        long hour = 60 * 60 * 1000L;
        // 36 hours back counts as exactly 1 day, so a part day is dropped.
        assertEquals(1f, LoanOptions.getDaysSince(System.currentTimeMillis() - 36 * hour), 0f);
    }
}
