/*
 * Money helpers over BigDecimal working on strings. The arithmetic methods treat null or empty
 * text as 0, compute exactly, round half up to the requested scale and return plain strings.
 * toBigDecimal and formatMoney accept any object, strip commas, fall back to 0.00 for non-numeric
 * text and add thousands separators.
 */
package britera.mmca.daikuan.calculator;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class DecimalUtils {
    /**
     * Returns -1, 0 or 1; compareTo ignores scale, so "1.0" and "1" compare as equal.
     */
    public static int compareAmounts(String a, String b) {
        return new BigDecimal(TextUtils.isEmpty(a) ? "0" : a)
                .compareTo(new BigDecimal(TextUtils.isEmpty(b) ? "0" : b));
    }

    public static String add2(String a, String b) {
        return addWithScale(a, b, 2);
    }

    /**
     * Example: addWithScale("1.005", "", 2) adds zero and rounds half up to "1.01".
     */
    public static String addWithScale(String a, String b, int scale) {
        return setScaleToString(
                new BigDecimal(TextUtils.isEmpty(a) ? "0" : a)
                        .add(new BigDecimal(TextUtils.isEmpty(b) ? "0" : b)),
                scale,
                BigDecimal.ROUND_HALF_UP);
    }

    public static String subtractWithScale(String a, String b, int scale) {
        return setScaleToString(
                new BigDecimal(TextUtils.isEmpty(a) ? "0" : a)
                        .subtract(new BigDecimal(TextUtils.isEmpty(b) ? "0" : b)),
                scale,
                BigDecimal.ROUND_HALF_UP);
    }

    public static String multiplyWithScale(String a, String b, int scale) {
        return setScaleToString(
                new BigDecimal(TextUtils.isEmpty(a) ? "0" : a)
                        .multiply(new BigDecimal(TextUtils.isEmpty(b) ? "0" : b)),
                scale,
                BigDecimal.ROUND_HALF_UP);
    }

    /**
     * True only for text Double accepts that also contains a point, so "3.5" passes while "35" and
     * "1e5" fail.
     */
    public static boolean isDecimal(String str) {
        try {
            Double.parseDouble(str);
        } catch (NumberFormatException e) {
            return false;
        }

        return str.contains(".");
    }

    /**
     * String.valueOf turns a null argument into "null", which maps to 0.00; "1,234.5" loses its
     * comma and becomes 1234.50.
     */
    public static BigDecimal toBigDecimal(Object obj) {
        String str = String.valueOf(obj);
        if ("null".equals(str)) return new BigDecimal("0.00");
        str = str.replaceAll(",", "");      //去掉逗号

        if (!isNumber(str)) return new BigDecimal("0.00");

        return new BigDecimal(str).setScale(2, RoundingMode.HALF_UP);
    }

    public static String formatMoney(Object obj) {
        BigDecimal bigDecimal = toBigDecimal(obj);
        DecimalFormat format = new DecimalFormat("#,###.00");
        String str;
        // The pattern has no digit before the point, so zero formats as ".00" and 0.5 as ".50";
        // both get a leading 0, while 1234567.891 becomes "1,234,567.89".
        if (format.format(bigDecimal).equals(".00")) str = "0.00";
        else str = format.format(bigDecimal);
        if (str.startsWith(".")) str = "0" + str;
        return str;
    }

    public static String multiply2(String str1, String str2) {
        return multiplyWithScale(str1, str2, 2);
    }

    /**
     * 获取整数部分
     */
    public static String getIntegerPart(String num) {
        // Returns the text before the first point, e.g. "12.5" gives "12"; text with no point
        // is returned whole.
        if (num.contains(".")) {
            int index = num.indexOf(".");
            return num.substring(0, index);
        } else {
            return num;
        }
    }

    public static String setScaleToString(BigDecimal decimal, int i, int mode) {
        return decimal.setScale(i, mode).toString();
    }

    public static boolean isInteger(String str) {
        try {
            new BigInteger(str);
        } catch (NumberFormatException e) {
            return false;
        }

        return true;
    }

    public static boolean isNumber(String str) {
        if (isInteger(str)) return true;
        else return isDecimal(str);
    }

    /**
     * True when the digits after the first point parse above zero: "12.50" is true, "12.00" false.
     * Without a point str stays null, Integer.valueOf throws NumberFormatException, and the result
     * is false.
     */
    public static boolean hasNonZeroFraction(String num) {
        String str = null;
        if (num.contains(".")) {
            int index = num.indexOf(".");
            str = num.substring(index + 1);
        }

        try {
            if (Integer.valueOf(str) > 0) return true;
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Empty text is not mapped to zero here; the quotient is rounded half up to two places, so
     * "10" / "3" gives "3.33", and a zero divisor throws ArithmeticException.
     */
    public static String divide2(String n1, String n2) {
        return new BigDecimal(n1).divide(new BigDecimal(n2), 2, BigDecimal.ROUND_HALF_UP).toString();
    }
}
