/*
 * Calculates a housing-fund loan: the user types a house total, picks a term, a down-payment ratio
 * and a first repayment month, and the loan amount (total minus down payment) is shown as the
 * inputs change. Text views double as state, since calculateTotal and openSelectedActivity read
 * their inputs back from the displayed text rather than from fields, while mortgageYears and
 * downPaymentIndex hold picker positions. The calculate button checks the total and rate, then
 * calls showAd. openSelectedActivity, when the base class runs it, turns the shown values into a
 * CalculateModel and opens HouseLoanDetailsActivity through its navigator.
 */
package britera.mmca.daikuan.activty;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import britera.mmca.daikuan.ViewIds;
import britera.mmca.daikuan.ad.AdActivity;
import britera.mmca.daikuan.calculator.DecimalUtils;
import britera.mmca.daikuan.calculator.LoanOptions;
import britera.mmca.daikuan.entity.CalculateModel;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.github.gzuliyujiang.wheelpicker.OptionPicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.impl.BirthdayFormatter;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.guoyaozhenxuan.mm.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.dkzwm.widget.fet.MaskNumberEditText;

/**
 * 模块名 公积金计算
 */
public final class GjjLoansActivity extends AdActivity {
    /**
     * Views by id, created on first use by _$_findCachedViewById, so each id is looked up with
     * findViewById at most once while it resolves.
     */
    private HashMap _$_findViewCache;

    /**
     * Term labels shown by the term picker; the chosen position goes to mortgageYears, which
     * openSelectedActivity turns into (index + 1) * 12 months, so the default 19 gives 240 months.
     */
    private List<String> yearsList = new ArrayList();

    /**
     * Down-payment labels; calculateTotal parses the chosen label's text after stripping "%", not
     * the list entry itself.
     */
    private List<String> downPaymentList = new ArrayList();

    /**
     * 首付比例
     */
    private int downPaymentIndex;

    /**
     * 按揭年数
     */
    private int mortgageYears = 19;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gjj_loans;
    }

    /**
     * initData runs before initListeners and the banners, so the rate field and the
     * first-repayment text already hold defaults before any handler reads them.
     */
    @Override
    protected void initViews() {
        QMUITopBarLayout qMUITopBarLayout = (QMUITopBarLayout) _$_findCachedViewById(ViewIds.gjj_top_bar);
        qMUITopBarLayout.setTitle("公积金贷款");
        qMUITopBarLayout.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initData();
        initListeners();
        // The two frame containers are handed to the base class for the banner ads.
        showBanner((FrameLayout) _$_findCachedViewById(ViewIds.first_ad_container),
                (FrameLayout) _$_findCachedViewById(ViewIds.second_ad_container));

    }

    /**
     * 预加载数据
     * 1.加载贷款年限和首付比例
     * 2.设置利率
     * 3.设置首次还款时间
     */
    @SuppressLint("SetTextI18n")
    private void initData() {
        this.yearsList = LoanOptions.getTermOptions();
        // The rate field is then set to 0.0325 × 100, that is 3.25 percent, the same value the
        // term picker sets for index 5 and above, which fits the default index 19.
        this.downPaymentList = LoanOptions.getRateOptions();
        ((MaskNumberEditText) _$_findCachedViewById(ViewIds.et_interest_rate)).setText(DecimalUtils.multiply2(
                "0.0325", "100"));
        TextView tv_first_repayment_time = (TextView) _$_findCachedViewById(ViewIds.tv_first_repayment_time);
        Intrinsics.checkNotNullExpressionValue(tv_first_repayment_time, "tv_first_repayment_time");
        // The "yyyy-MM" format matters: the date picker and HouseLoanDetailsActivity split this
        // text on "-" and parse both parts as integers.
        tv_first_repayment_time.setText(TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM"));
    }

    /**
     * 添加监听事件
     */
    @SuppressLint("SetTextI18n")
    private void initListeners() {
        ((LinearLayout) _$_findCachedViewById(ViewIds.ll_first_repayment_time)).setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View v) {
                // Opens a month picker preset to the month now shown in the text view.
                final DatePicker dateTimePicker = new DatePicker(activity);
                TextView tv_first_repayment_time = (TextView) _$_findCachedViewById(ViewIds.tv_first_repayment_time);
                Intrinsics.checkNotNullExpressionValue(tv_first_repayment_time, "tv_first_repayment_time");
                CharSequence text = tv_first_repayment_time.getText();
                Intrinsics.checkNotNullExpressionValue(text, "tv_first_repayment_time.text");
                // The text is only ever written as year-month by initData and by the pick
                // listener, so part 0 is the year and part 1 the month.
                int shownYear = Integer.parseInt(StringsKt.split(text,
                        new String[]{"-"},
                        false,
                        0).get(0));
                TextView tv_first_repayment_time2 = (TextView) _$_findCachedViewById(ViewIds.tv_first_repayment_time);
                Intrinsics.checkNotNullExpressionValue(tv_first_repayment_time2, "tv_first_repayment_time");
                CharSequence text2 = tv_first_repayment_time2.getText();
                Intrinsics.checkNotNullExpressionValue(text2, "tv_first_repayment_time.text");
                // The day is fixed to 1 because only a year and month are shown.
                DateEntity initialDate = DateEntity.target(shownYear,
                        Integer.parseInt(StringsKt.split(text2,
                                new String[]{"-"},
                                false,
                                0).get(1)),
                        1);
                DateWheelLayout wheelLayout = dateTimePicker.getWheelLayout();
                Intrinsics.checkNotNullExpressionValue(wheelLayout, "picker.wheelLayout");
                wheelLayout.setDateMode(1);
                wheelLayout.setDateFormatter(new BirthdayFormatter());
                // Picks are limited to between today and three years ahead; the default comes from
                // the shown text.
                wheelLayout.setRange(DateEntity.today(), DateEntity.yearOnFuture(3));
                wheelLayout.setDefaultValue(initialDate);
                dateTimePicker.setOnDatePickedListener(new OnDatePickedListener() {
                    @Override
                    public void onDatePicked(int year, int month, int day) {
                        // Pads one-digit months, e.g. month 3 becomes "03", keeping the text in
                        // the two-part form parsed above.
                        String monthText = month > 9 ? String.valueOf(month) : "0" + month;
                        TextView tv_first_repayment_time = (TextView) _$_findCachedViewById(ViewIds.tv_first_repayment_time);
                        Intrinsics.checkNotNullExpressionValue(tv_first_repayment_time, "tv_first_repayment_time");
                        tv_first_repayment_time.setText(year + "-" + monthText);
                    }
                });
                DateWheelLayout wheelLayout2 = dateTimePicker.getWheelLayout();

                Intrinsics.checkNotNullExpressionValue(wheelLayout2, "picker.wheelLayout");
                wheelLayout2.setResetWhenLinkage(false);
                dateTimePicker.show();
            }
        });
        ((LinearLayout) _$_findCachedViewById(ViewIds.ll_mortgage_years)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Term picker, preselected at the stored index rather than at a parsed label.
                OptionPicker picker = new OptionPicker(activity);
                picker.setData(yearsList);
                picker.setDefaultPosition(mortgageYears);
                picker.setOnOptionPickedListener(new OnOptionPickedListener() {
                    @Override
                    public void onOptionPicked(int index, Object item) {
                        TextView tv_mortgage_years = (TextView) _$_findCachedViewById(ViewIds.tv_mortgage_years);
                        Intrinsics.checkNotNullExpressionValue(tv_mortgage_years, "tv_mortgage_years");
                        tv_mortgage_years.setText(item.toString());
                        // Storing the index also resets the rate: indexes below 5 give 2.75,
                        // others 3.25, replacing any rate the user typed. The loan amount is not
                        // recomputed here because the term does not enter it.
                        mortgageYears = index;
                        ((MaskNumberEditText) _$_findCachedViewById(ViewIds.et_interest_rate)).setText(
                                DecimalUtils.multiply2(mortgageYears < 5 ? "0.0275" : "0.0325",
                                        "100"));
                    }
                });
                picker.show();
            }
        });
        ((LinearLayout) _$_findCachedViewById(ViewIds.ll_down_payment_ratio)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                OptionPicker picker = new OptionPicker(activity);
                picker.setData(downPaymentList);
                // Ratio picker, preselected at the last chosen index, 0 at first.
                picker.setDefaultPosition(downPaymentIndex);
                picker.setOnOptionPickedListener(new OnOptionPickedListener() {
                    @Override
                    public void onOptionPicked(int index, Object item) {
                        TextView tv_down_payment_ratio = (TextView) _$_findCachedViewById(ViewIds.tv_down_payment_ratio);
                        Intrinsics.checkNotNullExpressionValue(tv_down_payment_ratio, "tv_down_payment_ratio");
                        tv_down_payment_ratio.setText(item.toString());
                        downPaymentIndex = index;
                        // A new ratio changes the down payment, so the loan amount is recomputed
                        // at once.
                        calculateTotal();
                    }
                });
                picker.show();
            }
        });
        ((EditText) _$_findCachedViewById(ViewIds.et_total)).addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Recomputed after every edit, so partial input such as an empty field is passed
                // to calculateTotal, which skips non-numbers.
                calculateTotal();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
        ((QMUIAlphaImageButton) _$_findCachedViewById(ViewIds.ib_calculate)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Only the total and the rate are checked; the loan amount, term and month are
                // already set by the pickers or by initData.
                EditText et_total = (EditText) _$_findCachedViewById(ViewIds.et_total);
                Intrinsics.checkNotNullExpressionValue(et_total, "et_total");
                // An empty total or rate would leave nothing to compute, so the calculation is
                // stopped here with a prompt.
                if (!DecimalUtils.isNumber(et_total.getText().toString())) {
                    ToastUtils.showShort("请输入房贷总额");
                    return;
                }
                if (!DecimalUtils.isNumber(String.valueOf(((MaskNumberEditText) _$_findCachedViewById(ViewIds.et_interest_rate)).getText()))) {
                    ToastUtils.showShort("请输入贷款利率");
                    return;
                }
                // Both inputs are numbers at this point.
                showAd();
            }
        });
    }

    /**
     * 计算总额
     */
    private final void calculateTotal() {
        // Loan amount = total − total × ratio, shown with scale 0. For example, total 100 and
        // label "30%": "30" divided by 100 gives 0.3, the down payment is 30, and 70 is shown.
        // openSelectedActivity scales this shown figure by 10000.
        EditText et_total = (EditText) _$_findCachedViewById(ViewIds.et_total);
        Intrinsics.checkNotNullExpressionValue(et_total, "et_total");
        // With an empty total, or one not yet a number, the loan amount keeps its last value.
        if (DecimalUtils.isNumber(et_total.getText().toString())) {
            TextView tv_down_payment_ratio = (TextView) _$_findCachedViewById(ViewIds.tv_down_payment_ratio);
            Intrinsics.checkNotNullExpressionValue(tv_down_payment_ratio, "tv_down_payment_ratio");
            // The "%" is removed so the label text can be used as a number.
            String ratio = DecimalUtils.divide2(
                    StringsKt.replace(tv_down_payment_ratio.getText().toString(),
                            "%",
                            "",
                            false),
                    "100"
            );
            EditText et_total2 = (EditText) _$_findCachedViewById(ViewIds.et_total);
            Intrinsics.checkNotNullExpressionValue(et_total2, "et_total");
            String downPayment = DecimalUtils.multiply2(et_total2.getText().toString(), ratio);
            TextView tv_calculate_total = (TextView) _$_findCachedViewById(ViewIds.tv_calculate_total);
            Intrinsics.checkNotNullExpressionValue(tv_calculate_total, "tv_calculate_total");
            EditText et_total3 = (EditText) _$_findCachedViewById(ViewIds.et_total);
            Intrinsics.checkNotNullExpressionValue(et_total3, "et_total");
            // Scale 0 keeps the shown loan amount whole, which lets openSelectedActivity parse its
            // scaled value as a long.
            tv_calculate_total.setText(DecimalUtils.subtractWithScale(et_total3.getText().toString(),
                    downPayment,
                    0));
        }
    }

    /**
     * 准备计算器数据
     */
    @Override
    protected void openSelectedActivity() {
        // The base behaviour runs first; the model is then built in a Runnable posted to the
        // calculate button, so it runs on that view's message queue after the current work.
        super.openSelectedActivity();
        ((QMUIAlphaImageButton) _$_findCachedViewById(ViewIds.ib_calculate)).post(new Runnable() {
            @Override
            public final void run() {
                TextView tv_calculate_total = (TextView) _$_findCachedViewById(ViewIds.tv_calculate_total);
                Intrinsics.checkNotNullExpressionValue(tv_calculate_total, "tv_calculate_total");
                // Scales the shown amount by 10000 with scale 0, e.g. "70" becomes "700000", so it
                // parses as a whole long.
                String mul = DecimalUtils.multiplyWithScale(
                        tv_calculate_total.getText().toString(),
                        "10000",
                        0);
                Intrinsics.checkNotNullExpressionValue(mul, "BigDecimalUtil.mul(\n    …IV_ZERO\n                )");
                long loanTotal = Long.parseLong(mul);
                // Months derive from the picker index, not the label: index 19 gives (19 + 1) × 12
                // = 240.
                int mortgageMonths = (mortgageYears + 1) * 12;
                MaskNumberEditText et_interest_rate = (MaskNumberEditText) _$_findCachedViewById(ViewIds.et_interest_rate);
                Intrinsics.checkNotNullExpressionValue(et_interest_rate, "et_interest_rate");
                // The rate stays a percent string such as "3.25"; the navigator multiplies it by
                // 0.01.
                String interestRate = String.valueOf(et_interest_rate.getText());
                TextView tv_first_repayment_time = (TextView) _$_findCachedViewById(ViewIds.tv_first_repayment_time);
                Intrinsics.checkNotNullExpressionValue(tv_first_repayment_time, "tv_first_repayment_time");
                CalculateModel model = new CalculateModel(loanTotal,
                        mortgageMonths,
                        interestRate,
                        tv_first_repayment_time.getText().toString());
                // A single model is passed, so the details show one schedule with no summing.
                HouseLoanDetailsActivity.navigator.start(activity, model);
            }
        });
    }

    /**
     * A null from findViewById is stored too, but since get then returns null, that id is looked
     * up again on each call.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
