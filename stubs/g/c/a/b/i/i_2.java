// Replacement for AndroidPicker's option-picked listener (not served): called by the option picker's confirm button.
package g.c.a.b.i;

public interface i_2 {
    void a(int position, Object item);
}
