// Replacement for AndroidPicker's number-picked listener (not served): called by the number picker's confirm button.
package g.c.a.b.i;

public interface g_2 {
    void a(int index, Number number);
}
