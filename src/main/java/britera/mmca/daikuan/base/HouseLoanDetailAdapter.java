/*
 * Renders one repayment period of a MortgageEntity schedule per item_house_loan_detail row: a
 * period label, then principal, interest and remaining balance, each rounded to two decimals.
 */
package britera.mmca.daikuan.base;

import britera.mmca.daikuan.entity.MortgageEntity;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.guoyaozhenxuan.mm.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;
import java.util.Locale;

public class HouseLoanDetailAdapter extends BaseQuickAdapter<MortgageEntity, BaseViewHolder> {
    public HouseLoanDetailAdapter(List<MortgageEntity> data) {
        super(R.layout.item_house_loan_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MortgageEntity item) {
        // getItemPosition is zero-based, so the first row reads 第1期 followed by its date in
        // brackets.
        helper.setText(R.id.qishu, "第" + (getItemPosition(item) + 1) + "期[" + item.date + "]");
        helper.setText(R.id.benjin, String.format(Locale.CHINA, "%.2f", item.benjin));
        helper.setText(R.id.lixi, String.format(Locale.CHINA, "%.2f", item.lixi));
        helper.setText(R.id.shengyu, String.format(Locale.CHINA, "%.2f", item.shengyu));
    }
}
