/*
 * Wires HomeFrament's annotated fields to views in the inflated layout and sends clicks on both
 * menu labels to its onClick. The description strings only label a lookup in the error raised when
 * a required view is missing.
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

public class HomeFrament_ViewBinding implements Unbinder {
    public HomeFrament_ViewBinding(final HomeFrament target, View source) {
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        // A required lookup throws if the id is absent from the layout, so a renamed id fails at
        // bind time rather than as a null later.
        View view = Utils.findRequiredView(source, R.id.qtv_menu1, "field 'qtv_menu1' and method 'onClick'");
        target.qtv_menu1 = Utils.castView(view, R.id.qtv_menu1, "field 'qtv_menu1'", QMUIAlphaTextView.class);
        // The debouncing listener drops a repeat click that arrives before the previous one is
        // handled, so a quick double tap runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v1) {
                target.onClick(v1);
            }
        });
        // Indicators are bound as plain View because they are only selected and cleared.
        target.view_menu1 = Utils.findRequiredView(source, R.id.view_menu1, "field 'view_menu1'");
        View view1 = Utils.findRequiredView(source, R.id.qtv_menu2, "field 'qtv_menu2' and method 'onClick'");
        target.qtv_menu2 = Utils.castView(view1, R.id.qtv_menu2, "field 'qtv_menu2'", QMUIAlphaTextView.class);
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v1) {
                target.onClick(v1);
            }
        });
        target.view_menu2 = Utils.findRequiredView(source, R.id.view_menu2, "field 'view_menu2'");
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", QMUIViewPager.class);
    }

    @Override
    public void unbind() {
    }
}
