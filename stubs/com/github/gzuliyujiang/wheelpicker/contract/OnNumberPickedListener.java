// Replacement for AndroidPicker's number-picked listener (no 4.x AndroidPicker is served): called by the number
// picker's confirm button.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnNumberPickedListener {
    void onNumberPicked(int index, Number number);
}
