/*
 * Binds each Tab2Model to an item_tab2 row: the amount with a 元 suffix, the title, the settlement
 * date as yyyy-MM-dd, and a status line. A flag of 0 shows the row as settled in green with its
 * stored lateDay text. Any other flag counts whole days between payTime and now through
 * LoanOptions.getDaysSince, then colours the line by whether that day has passed.
 */
package britera.mmca.daikuan.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.widget.TextView;

import britera.mmca.daikuan.calculator.LoanOptions;
import britera.mmca.daikuan.entity.Tab2Model;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.guoyaozhenxuan.mm.R;

import java.text.SimpleDateFormat;

public class Tab2Adapter extends BaseQuickAdapter<Tab2Model, BaseViewHolder> {

    public Tab2Adapter() {
        super(R.layout.item_tab2);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, Tab2Model item) {

        helper.setText(R.id.money,item.money + "元");
        helper.setText(R.id.title,item.title);

        // payTime is read as epoch milliseconds, the same value getDaysSince subtracts from the
        // current time.
        String date = "结算日期："+(new SimpleDateFormat("yyyy-MM-dd")).format(item.payTime);
        helper.setText(R.id.date,date);

        TextView lateDay = helper.getView(R.id.lateday);

        TextView stateTV = helper.getView(R.id.state);

        if (item.flag == 0){//已结算
            stateTV.setText("状态：已结算");
            lateDay.setText(item.lateDay);
            lateDay.setTextColor(Color.parseColor("#2BDE33"));
            stateTV.setTextColor(Color.parseColor("#2BDE33"));
        }else {//未结算
            stateTV.setText("状态：未结算");
            stateTV.setTextColor(Color.parseColor("#FF9D34"));

            float days = LoanOptions.getDaysSince(item.payTime);

            // days is a whole count held in a float, so three days late shows as 逾期：3.0天 in red;
            // zero or a future date takes the else branch and shows the remaining days with the
            // sign flipped.
            if (days > 0){
                lateDay.setTextColor((Color.parseColor("#FF2E2E")));
                String str = "逾期：" + (days) + "天";
                lateDay.setText(str);
            }else {
                lateDay.setTextColor((Color.parseColor("#2BDE33")));
                String str = "还有：" + (-1*days) + "天";
                lateDay.setText(str);
            }
        }

    }
}
