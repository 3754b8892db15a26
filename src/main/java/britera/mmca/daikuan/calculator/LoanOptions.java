/*
 * Fills static picker lists lazily on first call and hands out the same shared list afterwards;
 * also counts days since a timestamp.
 */
package britera.mmca.daikuan.calculator;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class LoanOptions {
    private static final List<String> termOptions = new ArrayList<>();
    private static final List<String> rateOptions = new ArrayList<>();

    static {
        new ArrayList<>();
    }

    public static List<String> getTermOptions() {
        // The size check stops repeat calls from appending duplicates; the loop yields "1年(12期)"
        // through "30年(360期)".
        if (termOptions.size() == 30) {
            return termOptions;
        }
        for (int year = 1; year < 31; year++) {
            termOptions.add(String.format(Locale.CHINA, "%s年(%s期)", year, year * 12));
        }
        return termOptions;
    }

    public static List<String> getRateOptions(){
        if (rateOptions.size() == 7) {
            return rateOptions;
        }
        rateOptions.add("30%");
        rateOptions.add("40%");
        rateOptions.add("50%");
        rateOptions.add("60%");
        rateOptions.add("70%");
        rateOptions.add("80%");
        rateOptions.add("90%");
        return rateOptions;
    }

    public static float getDaysSince(long lateTime) {
        long nowTime = System.currentTimeMillis();

        // Long division truncates toward zero: 1.5 days past gives 1, half a day ahead 0, and 1.5
        // days ahead -1.
        int days = (int) ((nowTime - lateTime) / (1000 * 60 * 60 * 24));

        return days;
    }

}
