// Replacement for QMUI's dialog action holder (not served): c.b is the listener an action of a dialog calls when tapped.
package com.qmuiteam.qmui.widget.dialog;

public final class c {

    private c() {
    }

    /** Called with the dialog and the action's index (in the order the actions were added). */
    public interface b {
        void a(com.qmuiteam.qmui.widget.dialog.b dialog, int index);
    }
}
