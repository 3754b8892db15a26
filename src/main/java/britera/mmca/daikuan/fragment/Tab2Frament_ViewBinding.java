/*
 * Wires Tab2Frament's fields and tap handling to the inflated layout. Each view is looked up by id
 * in the source view; Utils.findRequiredView fails with a message naming the field or method if
 * the id is absent, and typed fields are cast to their declared class. The two tab labels and the
 * add button each get a DebouncingOnClickListener that forwards to target.onClick, so all three
 * taps share one handler.
 */
package britera.mmca.daikuan.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.guoyaozhenxuan.mm.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIViewPager;

public class Tab2Frament_ViewBinding implements Unbinder {
    public Tab2Frament_ViewBinding(Tab2Frament target, View source) {
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        View view;
        // One lookup serves both the field and its click listener, so the description names both
        // for the failure message.
        view = Utils.findRequiredView(source, R.id.qtv_menu1, "field 'qtv_menu1' and method 'onClick'");
        target.qtv_menu1 = Utils.castView(view, R.id.qtv_menu1, "field 'qtv_menu1'", QMUIAlphaTextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.view_menu1 = Utils.findRequiredView(source, R.id.view_menu1, "field 'view_menu1'");
        view = Utils.findRequiredView(source, R.id.qtv_menu2, "field 'qtv_menu2' and method 'onClick'");
        target.qtv_menu2 = Utils.castView(view, R.id.qtv_menu2, "field 'qtv_menu2'", QMUIAlphaTextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.view_menu2 = Utils.findRequiredView(source, R.id.view_menu2, "field 'view_menu2'");
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", QMUIViewPager.class);
        // The add button is not stored in a field; only its click listener is attached.
        Utils.findRequiredView(source, R.id.qib_add, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }
}
