/*
 * ButterKnife binding for PingguActivity: the constructor finds each required view, casts it and
 * assigns it to the matching target field. It also adds debouncing click listeners on the years
 * label and the calculate button, and both forward to target.onClick.
 */
package britera.mmca.daikuan.activty;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.guoyaozhenxuan.mm.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * PingguActivity 的 ViewBinding 类
 */
public class PingguActivity_ViewBinding implements Unbinder {

    /**
     * 构造函数，初始化视图绑定
     *
     * @param target  目标 PingguActivity 实例
     * @param view    当前视图
     */
    public PingguActivity_ViewBinding(PingguActivity target, View view) {
        // 初始化 QMUITopBarLayout 视图绑定
        target.topbar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);

        // 初始化 EditText 视图绑定
        target.etTotal = Utils.findRequiredViewAsType(view, R.id.et_total, "field 'etTotal'", EditText.class);

        // The years label is looked up once and used both for the field and for the click
        // listener.
        View tvMortgageYearsView = Utils.findRequiredView(view, R.id.tv_mortgage_years, "field 'tvMortgageYears' and method 'onClick'");
        target.tvMortgageYears = Utils.castView(tvMortgageYearsView, R.id.tv_mortgage_years, "field 'tvMortgageYears'", TextView.class);
        // DebouncingOnClickListener filters out rapid repeat clicks before forwarding to onClick.
        tvMortgageYearsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        target.etMorthInput = Utils.findRequiredViewAsType(view, R.id.et_morth_input, "field 'etMorthInput'", EditText.class);
        target.etMorthOut = Utils.findRequiredViewAsType(view, R.id.et_morth_out, "field 'etMorthOut'", EditText.class);

        target.etArea = Utils.findRequiredViewAsType(view, R.id.et_area, "field 'etArea'", EditText.class);

        // The calculate button gets no field; only its click is wired, so onClick tells it apart
        // by id.
        Utils.findRequiredView(view, R.id.calculate, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }
}
