/*
 * Displays the six strings that ShuifeiActivity derives from price and area, with a back button in
 * the top bar.
 */
package britera.mmca.daikuan.activty;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import britera.mmca.daikuan.ad.AdActivity;

import com.guoyaozhenxuan.mm.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class ShuifeiResultActivity extends AdActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tv5)
    TextView tv5;
    @BindView(R.id.tv6)
    TextView tv6;

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_shuifei_result;
    }

    @Override
    protected void initViews()
    {
        topbar.setTitle("计算结果");
        topbar.addLeftBackImageButton().setOnClickListener(this::onBackClick);

        // Requires a "list" extra of at least six strings; entry 0 goes to tv1 through entry 5 to
        // tv6, and the "type" extra sent along with it is not read.
        String[] data = getIntent().getStringArrayExtra("list");
        tv1.setText(data[0]);
        tv2.setText(data[1]);
        tv3.setText(data[2]);
        tv4.setText(data[3]);
        tv5.setText(data[4]);
        tv6.setText(data[5]);
    }

    private void onBackClick(View view)
    {
        finish();
    }
}
