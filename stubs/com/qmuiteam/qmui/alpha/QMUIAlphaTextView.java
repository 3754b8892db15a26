// Replacement for QMUI's alpha text view (the real QMUI needs its own theme and resources, so this replacement stays): a plain TextView for layouts.
package com.qmuiteam.qmui.alpha;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class QMUIAlphaTextView extends TextView {

    public QMUIAlphaTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
