/*
 * Fills one row of the repayment list from a MortgageModel. The date is shown as given and the
 * four amounts are formatted through DecimalUtils.formatMoney.
 */
package britera.mmca.daikuan.fragment;

import britera.mmca.daikuan.calculator.DecimalUtils;
import britera.mmca.daikuan.entity.MortgageModel;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.guoyaozhenxuan.mm.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class LoanDetailsAdapter extends BaseQuickAdapter<MortgageModel, BaseViewHolder> {
    /**
     * Package-private, so only classes in this package, such as LoanDetailsFragment, can create
     * it; the argument is the row layout.
     */
    LoanDetailsAdapter(int layoutResId) {
        super(layoutResId);
    }

    // Binds one repayment row; rows alternate background colors
    @Override
    protected void convert(BaseViewHolder baseViewHolder, MortgageModel mortgageModel) {
        // Both checks throw at once on a null holder or item.
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        Intrinsics.checkNotNullParameter(mortgageModel, "item");
        // Even positions get color_5B63AC and odd ones color_4E5599, so rows 0 and 2 match and row
        // 3 differs. A position of -1 gives -1 modulo 2, which is not 0, so it takes the odd
        // color.
        baseViewHolder.setBackgroundColor(R.id.ll_layout, ColorUtils.getColor(baseViewHolder.getAdapterPosition() % 2 == 0 ? R.color.color_5B63AC : R.color.color_4E5599));
        baseViewHolder.setText(R.id.tv_month, mortgageModel.date);
        baseViewHolder.setText(R.id.tv_monthly_payments, DecimalUtils.formatMoney(mortgageModel.yuegong));
        baseViewHolder.setText(R.id.tv_principal, DecimalUtils.formatMoney(mortgageModel.benjin));
        baseViewHolder.setText(R.id.tv_interest, DecimalUtils.formatMoney(mortgageModel.lixi));
        baseViewHolder.setText(R.id.tv_remaining_principal, DecimalUtils.formatMoney(mortgageModel.shengyu));
    }
}
