/*
 * Home-purchase check: it validates income, monthly spend, budget and area. It then works out the
 * total cost over the chosen term and the price per square meter and opens ResultActivity with
 * both. A wheel picker sets the term index that the cost step uses. Failed checks show a single
 * toast and stop.
 */
package britera.mmca.daikuan.activty;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import britera.mmca.daikuan.ad.AdActivity;
import britera.mmca.daikuan.calculator.DecimalUtils;
import britera.mmca.daikuan.calculator.LoanOptions;

import com.github.gzuliyujiang.wheelpicker.OptionPicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.guoyaozhenxuan.mm.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.List;

public class PingguActivity extends AdActivity {
    @BindView(R.id.et_area)
    EditText etArea;
    @BindView(R.id.et_morth_input)
    EditText etMorthInput;
    @BindView(R.id.et_morth_out)
    EditText etMorthOut;
    @BindView(R.id.et_total)
    EditText etTotal;
    /**
     * Zero-based index into rateOptions and the picker's selected position. The cost step uses
     * index + 1 as years, so the default 19 means 20 years, or 240 months.
     */
    private int mortgageYears = 19;
    private List<String> rateOptions = new ArrayList<>();
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.tv_mortgage_years)
    TextView tvMortgageYears;

    /**
     * 计算按钮点击处理方法
     * 执行房贷相关计算并显示结果
     * 包含对输入数据的有效性验证和比较逻辑
     */
    private void calculate() {
        // 比较月收入与月支出
        int comparisonResult = DecimalUtils.compareAmounts(etMorthInput.getText().toString(), etMorthOut.getText().toString());
        // The checks run in this order and the first failure returns. Each toast is posted to the
        // top bar's queue rather than shown inline.
        if (comparisonResult == -1) {
            // 显示错误提示
            topbar.post(() -> showOverspendWarning());
            return;
        }
        // 检查购房总额是否为空
        if (!DecimalUtils.isNumber(etTotal.getText().toString())) {
            topbar.post(() -> showTotalMissing());
            return;
        }
        // 检查月收入是否为空或零
        if (TextUtils.isEmpty(etMorthInput.getText().toString()) || DecimalUtils.compareAmounts(etMorthInput.getText().toString(), "0") == 0) {
            topbar.post(() -> showIncomeMissing());
            return;
        }
        // 检查月支出是否为空或零
        if (TextUtils.isEmpty(etMorthOut.getText().toString()) || DecimalUtils.compareAmounts(etMorthOut.getText().toString(), "0") == 0) {
            topbar.post(() -> showPaymentMissing());
            return;
        }
        // 检查期望面积是否为空或零
        if (TextUtils.isEmpty(etArea.getText().toString()) || DecimalUtils.compareAmounts(etArea.getText().toString(), "0") == 0) {
            topbar.post(() -> showAreaMissing());
            return;
        }
        // Any result other than -1 from comparing spend divided by income with "0.7" stops with
        // the warning.
        if (DecimalUtils.compareAmounts(DecimalUtils.divide2(etMorthOut.getText().toString(), etMorthInput.getText().toString()), "0.7") > -1) {
            topbar.post(() -> showRatioWarning());
            return;
        }
        // 计算总还款金额（月供*12*年限）
        String multiplyWithScale = DecimalUtils.multiplyWithScale(etMorthOut.getText().toString(), (mortgageYears + 1) * 12 + "", 0);
        // 准备结果数据
        String[] strArr = {
                DecimalUtils.add2(multiplyWithScale, DecimalUtils.multiply2(etTotal.getText().toString(), "10000")), // 总支出
                new StringBuffer().append(DecimalUtils.divide2(DecimalUtils.addWithScale(multiplyWithScale, DecimalUtils.multiply2(etTotal.getText().toString(), "10000"), 0), etArea.getText().toString())).append("元/平方米").toString() // 平方米单价
        };

        // 创建并启动结果展示页面
        Intent intent = new Intent(activity, ResultActivity.class);
        // For example, 20 years at 5000 a month gives 1200000 of payments. A budget of 100 × 10000
        // adds 1000000 for a total of 2200000, and over 100 square meters that is 22000 per square
        // meter. Type 1 and the two-string list are sent as extras.
        intent.putExtra("type", 1);
        intent.putExtra("list", strArr); // 传递计算结果
        startActivity(intent);
    }

    private void showOverspendWarning() {
        showSuccessToast(topbar, "请不要超额消费");
    }

    private void showTotalMissing() {
        showSuccessToast(topbar, "请输入购房资金");
    }

    private void showIncomeMissing() {
        showSuccessToast(topbar, "请输入月收入");
    }

    private void showPaymentMissing() {
        showSuccessToast(topbar, "请输入每月购房支出");
    }

    private void showAreaMissing() {
        showSuccessToast(topbar, "请输入期望购房面积");
    }

    private void showRatioWarning() {
        showErrorToast(topbar, buildWarningMessage());
    }

    private void onBackClick(View view) {
        finish();
    }


    /**
     * The suggested figure is 40% of monthly income, so 10000 gives 4000. Formatting is left to
     * multiply2.
     */
    private String buildWarningMessage() {
        // 计算40%的金额，用于提示合理的购房支出建议
        String suggestedSpend = DecimalUtils.multiply2(etMorthInput.getText().toString(), "0.4");

        // 构建超出70%警告的提示信息
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("您预计每月用于购房支出已超过家庭月收入的70%，")
                .append("是否确定在不影响您的正常生活？")
                .append("建议在家庭月收入的40% ")
                .append(suggestedSpend)
                .append("元 左右");

        return stringBuilder.toString();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pingu;
    }

    @Override
    protected void initViews() {
        // Loads the term options the picker shows before any click can open it.
        topbar.setTitle("购房评估");
        // 设置返回按钮点击事件
        topbar.addLeftBackImageButton().setOnClickListener(view -> onBackClick(view));

        // 初始化贷款期限选项
        rateOptions = LoanOptions.getTermOptions();

        // 设置Banner广告容器
        showBanner(findViewById(R.id.bannerView),
                findViewById(R.id.bannerView2));
    }

    // OnClick标注，用于自动绑定点击事件
    @OnClick({R.id.tv_mortgage_years, R.id.calculate})
    public void onClick(View view) {
        // Calculate runs the checks; the years field opens the picker. Clicks on any other id are
        // ignored.
        int id = view.getId();
        // 点击计算按钮
        if (id == R.id.calculate) {
            calculate();
            return;
        }

        // 贷款年限选择器
        if (id != R.id.tv_mortgage_years) {
            return;
        }

        // 创建并显示年限选择器
        OptionPicker pickerView = new OptionPicker(activity);
        // 设置选项列表
        pickerView.setData(rateOptions);
        // 设置默认选中的年限
        pickerView.setDefaultPosition(mortgageYears);
        // The chosen position is stored as the new index, so reopening the picker starts on the
        // last choice. The label shows the item's text.
        pickerView.setOnOptionPickedListener(new OnOptionPickedListener() {
            @Override
            public void onOptionPicked(int position, Object item) {
                // 更新年限显示文本
                PingguActivity.this.tvMortgageYears.setText(item.toString());
                // 更新年限变量
                PingguActivity.this.mortgageYears = position;
            }
        });

        pickerView.show();
    }
}
