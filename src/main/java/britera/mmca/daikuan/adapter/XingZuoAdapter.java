/*
 * Inflates xingzuo_cell for each XingZuoModel in the list given to the constructor, and copies
 * title1, title2 and title3 into the three matching text views without any formatting.
 */
package britera.mmca.daikuan.adapter;

import britera.mmca.daikuan.entity.XingZuoModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.guoyaozhenxuan.mm.R;

import java.util.List;

public class XingZuoAdapter extends BaseQuickAdapter<XingZuoModel, BaseViewHolder> {
    public XingZuoAdapter(List<XingZuoModel> data) {
        super(R.layout.xingzuo_cell,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, XingZuoModel item) {
        helper.setText(R.id.title1,item.title1);
        helper.setText(R.id.title2,item.title2);
        helper.setText(R.id.title3,item.title3);
    }
}
