// Replacement for FormattedEditText's number field (not served): a plain EditText; callers only read and set its text.
package me.dkzwm.widget.fet;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class MaskNumberEditText extends EditText {
    public MaskNumberEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
