// Replacement for AndroidPicker's date-picked listener (not served): called by the date picker's confirm button.
package g.c.a.b.i;

public interface c {
    void a(int year, int month, int day);
}
