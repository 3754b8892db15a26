// Replacement for QMUI's dialog action holder (the real QMUI needs its own theme and resources, so this replacement stays): ActionListener is the listener an action of a dialog calls when tapped.
package com.qmuiteam.qmui.widget.dialog;

public final class QMUIDialogAction {

    /** The prop of an action that removes or refuses; the builder here draws every action alike. */
    public static final int ACTION_PROP_NEGATIVE = 2;

    private QMUIDialogAction() {
    }

    /** Called with the dialog and the action's index (in the order the actions were added). */
    public interface ActionListener {
        void onClick(QMUIDialog dialog, int index);
    }
}
