// Replacement for QMUI's activity base (the real QMUI needs its own theme and resources, so this replacement stays): the app's activities sit on a plain FragmentActivity.
package com.qmuiteam.qmui.arch;

import androidx.fragment.app.FragmentActivity;

public class QMUIActivity extends FragmentActivity {
}
