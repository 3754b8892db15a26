/*
 * Reads a unit price and an area from two input fields, checks that both are numbers, and opens
 * ShuifeiResultActivity with six derived strings. The calculate button reaches onClick through the
 * debouncing listener in ShuifeiActivity_ViewBinding; on invalid input a toast is posted instead
 * and nothing is launched.
 */
package britera.mmca.daikuan.activty;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import britera.mmca.daikuan.ad.AdActivity;
import britera.mmca.daikuan.calculator.DecimalUtils;

import com.guoyaozhenxuan.mm.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * 新房税费计算ac
 */
public class ShuifeiActivity extends AdActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.et_price)
    EditText et_price;
    @BindView(R.id.et_area)
    EditText et_area;

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_shuifei;
    }

    @Override
    protected void initViews()
    {
        topbar.setTitle("新房税费");
        topbar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        showBanner(findViewById(R.id.bannerView), findViewById(R.id.bannerView2));
    }

    private void onBackClick(View view)
    {
        finish();
    }

    @OnClick()
    public void onClick()
    {
        // Price is checked before area, so with both invalid only the price message appears.
        if (!DecimalUtils.isNumber(et_price.getText().toString())) {
            topbar.post(new Runnable() {
                @Override
                public void run()
                {
                    showPriceError();
                }
            });
            return;
        }
        if (!DecimalUtils.isNumber(et_area.getText().toString())) {
            topbar.post(new Runnable() {
                @Override
                public void run()
                {
                    showAreaError();
                }
            });
            return;
        }

        String price = et_price.getText().toString();
        String area = et_area.getText().toString();
        String total = DecimalUtils.multiply2(price, area);
        // Order matters, since ShuifeiResultActivity shows entry 0 in tv1 through entry 5 in tv6:
        // the total multiplied by 0.0005, the total itself, the fixed text 500, then the total
        // multiplied by 0.003, by 0.015 and by 0.003 again.
        String[] list = new String[]{DecimalUtils.multiply2(total, "5.0E-4"), total, "500", DecimalUtils.multiply2(total, "0.003"), DecimalUtils.multiply2(total, "0.015"), DecimalUtils.multiply2(total, "0.003")};
        Intent intent = new Intent(activity, ShuifeiResultActivity.class);
        intent.putExtra("type", 2);
        intent.putExtra("list", list);
        startActivity(intent);

    }

    private void showPriceError()
    {
        showSuccessToast(topbar, "请输入房屋单价");
    }

    private void showAreaError()
    {
        showSuccessToast(topbar, "请输入房屋面积");
    }
}
