// Replacement for AndroidPicker's date entity (not served): a plain year (real), month (1..12) and day, kept in int
// fields so Gson can store it.
package g.c.a.b.j;

import java.util.Calendar;

public class a {
    private int year;
    private int month;
    private int day;

    private a() {
    }

    /** The given date; month is 1..12. */
    public static a g(int year, int month, int day) {
        a date = new a();
        date.year = year;
        date.month = month;
        date.day = day;
        return date;
    }

    /** Today. */
    public static a j() {
        return k(0);
    }

    /** Today plus the given number of years. */
    public static a k(int years) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, years);
        return g(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
    }

    public int c() {
        return year;
    }

    public int b() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public void f(int year) {
        this.year = year;
    }

    public void e(int month) {
        this.month = month;
    }
}
