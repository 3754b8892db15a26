// Replacement for QMUI's activity base (not served): the app's activities sit on a plain FragmentActivity.
package com.qmuiteam.qmui.arch;

import androidx.fragment.app.FragmentActivity;

public class b extends FragmentActivity {
}
