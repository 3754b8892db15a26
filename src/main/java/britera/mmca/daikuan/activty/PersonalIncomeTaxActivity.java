/*
 * Monthly income-tax calculator with a banner ad. Pressing the button runs validateInput, which
 * reads the three inputs into fields, and then showResult, which turns them into a bracket, the
 * tax and after-tax pay. Editing any input hides the last result, and tapping the result copies
 * its text. Views are found through a small id-keyed cache.
 */
package britera.mmca.daikuan.activty;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import britera.mmca.daikuan.App;
import britera.mmca.daikuan.ViewIds;
import britera.mmca.daikuan.ad.AdActivity;

import com.guoyaozhenxuan.mm.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class PersonalIncomeTaxActivity extends AdActivity {
    /**
     * Lazily created map from view id to the view found for it; only getViewById uses it.
     */
    private HashMap viewCache;
    /**
     * deduction, fiveOneInsurance and salary are filled by validateInput and read by showResult,
     * so validation must run before any use.
     */
    private double deduction;
    private double fiveOneInsurance;
    private double salary;

    /**
     * Static entry point used by the button listener; it only forwards to showResult.
     */
    public static final void calculate(PersonalIncomeTaxActivity activity) {
        activity.showResult();
    }

    @SuppressLint({"SetTextI18n"})
    private final void showResult() {
        String tax;
        int deductionAmount;
        String rate;
        // validateInput returns true when calculation must stop, so the tax is worked out only on
        // false.
        if (!validateInput()) {
            // Example: salary 20000, fiveOne 2000 and deduction 1000 give 20000 - 2000 - 1000 -
            // 5000 = 12000. That falls in the 3% bracket, so tax is 360 and after-tax pay is
            // 19640. Below the 5000 threshold nothing is taxable, so the tax is 0.
            double taxableIncome = Math.max(((salary - fiveOneInsurance) - deduction) - 5000.0d, 0.0d);
            if (taxableIncome <= 36000.0d) {
                rate = "3%";
                tax = String.valueOf(0.03d * taxableIncome);
                deductionAmount = 0;
            } else if (taxableIncome <= 144000.0d) {
                rate = "10%";
                tax = String.valueOf((0.1d * taxableIncome) - 2520.0d);
                deductionAmount = 2520;
            } else if (taxableIncome <= 300000.0d) {
                rate = "20%";
                tax = String.valueOf((0.2d * taxableIncome) - 16920.0d);
                deductionAmount = 16920;
            } else if (taxableIncome <= 420000.0d) {
                rate = "25%";
                tax = String.valueOf((0.25d * taxableIncome) - 31920.0d);
                deductionAmount = 31920;
            } else if (taxableIncome <= 660000.0d) {
                rate = "30%";
                tax = String.valueOf((0.3d * taxableIncome) - 52920.0d);
                deductionAmount = 52920;
            } else if (taxableIncome <= 960000.0d) {
                rate = "35%";
                tax = String.valueOf((0.35d * taxableIncome) - 85920.0d);
                deductionAmount = 85920;
            } else {
                rate = "45%";
                tax = String.valueOf((0.45d * taxableIncome) - 181920.0d);
                deductionAmount = 181920;
            }
            TextView view = (TextView) getViewById(ViewIds.tvResult);
            Intrinsics.checkNotNullExpressionValue(view, "tv_result");
            view.setVisibility(View.VISIBLE);
            TextView tvResult = (TextView) getViewById(ViewIds.tvResult);
            Intrinsics.checkNotNullExpressionValue(tvResult, "tv_result");
            // The tax is kept as unrounded double text and parsed back for after-tax pay.
            // After-tax pay subtracts only the tax from gross salary, not the insurance or other
            // deductions.
            tvResult.setText("应纳税所得额：" + taxableIncome + "\n税率：" + rate + "\n速算扣除数：" + deductionAmount + "\n当月个税：" + tax + "\n税后工资：" + (salary - Double.parseDouble(tax)));
        }
    }

    /**
     * Returns true to stop calculation: on an empty or "." salary, with a toast, or on a salary of
     * exactly zero, without one. Otherwise it stores all three amounts.
     */
    private final boolean validateInput() {
        String salaryInput = ((EditText) getViewById(ViewIds.etSalary)).getText().toString();

        // 检查是否需要提示用户输入
        boolean isEmpty = salaryInput.length() == 0;
        // 检查特殊情况 - 只有小数点的输入
        boolean isJustDecimalPoint = Intrinsics.areEqual(salaryInput, ".");

        // 如果输入为空或只有一个小数点，提示用户输入工资
        if (isEmpty || isJustDecimalPoint) {
            showErrorToast((QMUITopBarLayout) getViewById(ViewIds.topbar), "请输入本月税前工资");
            return true;
        }

        // 解析工资金额
        salary = Double.parseDouble(salaryInput);

        // 尝试解析五险一金和其他抵扣金额
        try {
            // A field that fails to parse, for example when empty, counts as 0; the other keeps
            // its value.
            fiveOneInsurance = Double.parseDouble(((EditText) getViewById(ViewIds.etFiveOne)).getText().toString());
        } catch (Exception ex) {
            fiveOneInsurance = 0.0d;
        }
        try {
            deduction = Double.parseDouble(((EditText) getViewById(ViewIds.etDeduction)).getText().toString());
        } catch (Exception ex) {
            deduction = 0.0d;
        }

        // 工资为0时视为无效输入
        return salary == 0.0d;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_income_tax;
    }

    @Override
    protected void initViews() {
        ((QMUITopBarLayout) getViewById(ViewIds.topbar)).setTitle("个税");
        ((QMUITopBarLayout) getViewById(ViewIds.topbar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                PersonalIncomeTaxActivity.this.finish();
            }
        });
        showBanner((FrameLayout) getViewById(ViewIds.bannerView), (FrameLayout) getViewById(ViewIds.bannerView2));
        // A single watcher serves all three inputs. Any edit hides the result so it never shows
        // figures from old input.
        TextWatcher watcher = new TextWatcher() {

            @Override // android.text.TextWatcher
            public void afterTextChanged(Editable s) {
                TextView textView = (TextView) PersonalIncomeTaxActivity.this.getViewById(ViewIds.tvResult);
                Intrinsics.checkNotNullExpressionValue(textView, "tv_result");
                textView.setVisibility(View.GONE);
            }

            @Override // android.text.TextWatcher
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override // android.text.TextWatcher
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        };
        ((EditText) getViewById(ViewIds.etSalary)).addTextChangedListener(watcher);
        ((EditText) getViewById(ViewIds.etFiveOne)).addTextChangedListener(watcher);
        ((EditText) getViewById(ViewIds.etDeduction)).addTextChangedListener(watcher);
        ((TextView) getViewById(ViewIds.tvResult)).setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View it) {
                // Copying is skipped when the result text is empty, for example before the first
                // calculation.
                if (((TextView) PersonalIncomeTaxActivity.this.getViewById(ViewIds.tvResult)).length() > 0) {
                    App instance = App.getInstance();
                    TextView textView = (TextView) PersonalIncomeTaxActivity.this.getViewById(ViewIds.tvResult);
                    Intrinsics.checkNotNullExpressionValue(textView, "tv_result");
                    instance.copyToClipboard(textView.getText().toString());
                }
            }
        });
        ((TextView) getViewById(ViewIds.btnCalculate)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                PersonalIncomeTaxActivity.calculate(PersonalIncomeTaxActivity.this);
            }
        });
    }

    /**
     * Looks the id up in viewCache first and calls findViewById only on a miss, caching what it
     * finds.
     */
    public View getViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View foundView = findViewById(i);
        // A null lookup is stored too, but a stored null reads as a miss, so missing views are
        // searched for again on every call.
        this.viewCache.put(Integer.valueOf(i), foundView);
        return foundView;
    }
}
