// Replacement for AndroidPicker's option-picked listener (no 4.x AndroidPicker is served): called by the option
// picker's confirm button.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnOptionPickedListener {
    void onOptionPicked(int position, Object item);
}
