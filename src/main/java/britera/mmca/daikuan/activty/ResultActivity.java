/*
 * Shows two result strings passed in by the caller under labels chosen by the int "type" extra,
 * with a back button in the top bar and two banner views handed to showBanner from AdActivity.
 */
package britera.mmca.daikuan.activty;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import britera.mmca.daikuan.ad.AdActivity;

import com.guoyaozhenxuan.mm.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * 计算结果ac
 */
public class ResultActivity extends AdActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.tv_total_price)
    TextView tv_total_price;
    @BindView(R.id.tv_unit_price)
    TextView tv_unit_price;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_result;
    }

    @Override
    protected void initViews()
    {
        topbar.setTitle("计算结果");
        topbar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        bindResultValues();
        showBanner(findViewById(R.id.bannerView), findViewById(R.id.bannerView2));
    }

    private void bindResultValues()
    {
        // Defaults to 1, the house-price labels; types 2 and 3 switch to wallpaper and flooring
        // labels, and any other value leaves the layout's own text in tv1 and tv2.
        int type = getIntent().getIntExtra("type", 1);
        switch (type) {
            case 1:
                tv1.setText("可购买房屋总价：");
                tv2.setText("可购买房屋单价：");
                break;
            case 2:
                tv1.setText("需要壁纸数量：");
                tv2.setText("需要壁纸费用：");
                break;
            case 3:
                tv1.setText("需要地板数量：");
                tv2.setText("需要地板费用：");
                break;
        }
        // The caller must supply a "list" string array with at least two entries: index 0 goes
        // under the first label and index 1 under the second.
        String[] list = getIntent().getStringArrayExtra("list");
        tv_total_price.setText(list[0]);
        tv_unit_price.setText(list[1]);
    }

    private void onBackClick(View view)
    {
        finish();
    }
}
