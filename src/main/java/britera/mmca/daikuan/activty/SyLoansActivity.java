/*
 * Collects the inputs for a commercial home loan and hands them to a repayment details screen.
 * Edits to the total price and picks from the down-payment picker feed calculateTotal, which
 * writes the loan amount into a text view. Picks of term and rate type feed updateInterestRate,
 * which rewrites the rate field from the term index and rate type held in fields. The button
 * checks the total and the rate, then calls showAd; openSelectedActivity reads the derived values
 * back out of the views and starts the details screen with a CalculateModel. Every view lookup
 * goes through a lazily built cache map.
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

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.github.gzuliyujiang.wheelpicker.OptionPicker;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.impl.BirthdayFormatter;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.guoyaozhenxuan.mm.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.text.StringsKt;
import me.dkzwm.widget.fet.MaskNumberEditText;

/**
 * 商业贷款
 */
public final class SyLoansActivity extends AdActivity {

    private List<String> mortgageYearList = new ArrayList<>();// 按揭年分列表
    private List<String> downPaymentRatioList = new ArrayList<>();// 首付比例列表
    /**
     * 0 selects the commercial rates and 1 the provident fund rates in updateInterestRate; it
     * starts at 0 to match the first rate-type button being marked selected.
     */
    private int interestRateWay = 0;// 利率方式
    /**
     * Index into the term list, where index 0 is one year; the default 19 gives (19 + 1) * 12 =
     * 240 months in openSelectedActivity and takes the 0.0490 branch, matching the rate initData
     * writes.
     */
    private int mortgageYearIndex = 19;// 按揭年数
    /**
     * Starts at 0, so the down-payment picker first opens on the first option.
     */
    private int downPaymentIndex;//  首付比例
    private HashMap<Integer, View> viewCache;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sy_loans;
    }

    @Override
    protected void initViews() {
        QMUITopBarLayout topBar = (QMUITopBarLayout) findCachedViewById(ViewIds.top_bar);
        topBar.setTitle("商业贷款");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        initData();
        bindListeners();
        showBanner((FrameLayout) findCachedViewById(ViewIds.fl_container), (FrameLayout) findCachedViewById(ViewIds.fl_ad_view));
    }

    /**
     * The loan amount is the total minus the down payment, rounded to scale 0. With a total of 100
     * and "30%", the ratio is 0.30, the down payment is 30 and the loan is 70. Nothing is written
     * while the total field is empty or not yet a number, such as a lone ".".
     */
    private void calculateTotal() {
        if (DecimalUtils.isNumber(((EditText) findCachedViewById(ViewIds.et_total)).getText().toString())) {
            TextView downPaymentRatioView = (TextView) findCachedViewById(ViewIds.tv_down_payment_ratio);
            String downPaymentRatio = StringsKt.replace(downPaymentRatioView.getText().toString(), "%", "", false);
            downPaymentRatio = DecimalUtils.divide2(downPaymentRatio, "100");
            EditText totalView = (EditText) findCachedViewById(ViewIds.et_total);
            String downPayment = DecimalUtils.multiply2(totalView.getText().toString(), downPaymentRatio);
            ((TextView) findCachedViewById(ViewIds.tv_calculate_total)).setText(DecimalUtils.subtractWithScale(totalView.getText().toString(), downPayment, 0));
        }
    }

    /**
     * 跟新利率方式
     */
    @SuppressLint("SetTextI18n")
    private void updateInterestRate() {
        // The view is cast to MaskNumberEditText, so the layout must hold that widget type under
        // this id.
        EditText interestRateView = (MaskNumberEditText) findCachedViewById(ViewIds.et_interest_rate);
        String rate;
        // For commercial rates, index 0 gets the one-year rate, indices 1 to 4 the middle rate and
        // 5 or more the long-term rate; provident fund rates split only at index 5. Index 19 with
        // way 0 gives 0.0490.
        if (interestRateWay == 0) {// 商贷利率
            if (mortgageYearIndex == 0) { // 一年
                rate = "0.0435";
            } else {
                rate = (mortgageYearIndex < 5) ? "0.0475" : "0.0490";
            }
        } else {// 公积金利率
            rate = (mortgageYearIndex < 5) ? "0.0370" : "0.0460";
        }
        // The fraction is scaled by 100 to a percentage figure, so 0.0490 stands for 4.9; this
        // overwrites any rate the user typed by hand.
        interestRateView.setText(DecimalUtils.multiply2(rate, "100"));
    }

    @SuppressLint("SetTextI18n")
    private void initData() {
        // Both lists must be loaded before any picker opens, because the pickers take their data
        // and default index from them.
        mortgageYearList = LoanOptions.getTermOptions();
        downPaymentRatioList = LoanOptions.getRateOptions();
        ((MaskNumberEditText) findCachedViewById(ViewIds.et_interest_rate)).setText(DecimalUtils.multiply2("0.0490", "100"));
        ((TextView) findCachedViewById(ViewIds.tv_first_repayment_time)).setText(TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM"));
    }

    @SuppressLint("SetTextI18n")
    private void bindListeners() {
        ((LinearLayout) findCachedViewById(ViewIds.ll_first_repayment_time)).setOnClickListener(v -> {
            DatePicker picker = new DatePicker(activity);
            TextView firstRepaymentTimeView = (TextView) findCachedViewById(ViewIds.tv_first_repayment_time);
            // Parses the "yyyy-MM" text that initData or the date listener wrote; "2024-03" splits
            // into year 2024 and month 3. Any other text format makes parseInt or get(1) throw.
            int year = Integer.parseInt(StringsKt.split(firstRepaymentTimeView.getText(), new String[]{"-"}, false, 0).get(0));
            int month = Integer.parseInt(StringsKt.split(firstRepaymentTimeView.getText(), new String[]{"-"}, false, 0).get(1));
            // Only the month matters, so the day is fixed at 1.
            DateEntity defaultDate = DateEntity.target(year, month, 1);
            DateWheelLayout wheelLayout = picker.getWheelLayout();
            wheelLayout.setDateMode(1);
            wheelLayout.setDateFormatter(new BirthdayFormatter());
            // Dates can be picked only from today up to three years ahead.
            wheelLayout.setRange(DateEntity.today(), DateEntity.yearOnFuture(3));
            wheelLayout.setDefaultValue(defaultDate);
            picker.setOnDatePickedListener((pickedYear, month1, day) -> {
                String monthString;
                // Pads one-digit months so the text stays "yyyy-MM"; month 3 becomes "03", and
                // month 11 stays "11". The parse in this click handler depends on that shape.
                if (month1 > 9) {
                    monthString = String.valueOf(month1);
                } else {
                    monthString = "0" + month1;
                }
                ((TextView) findCachedViewById(ViewIds.tv_first_repayment_time)).setText(pickedYear + "-" + monthString);
            });
            picker.getWheelLayout().setResetWhenLinkage(false);
            picker.show();
        });
        ((LinearLayout) findCachedViewById(ViewIds.ll_mortgage_years)).setOnClickListener(v -> {
            OptionPicker picker = new OptionPicker(activity);
            picker.setData(mortgageYearList);
            // The picker opens on the current choice. Picking stores the index before
            // updateInterestRate runs, so the rate follows the new term.
            picker.setDefaultPosition(mortgageYearIndex);
            picker.setOnOptionPickedListener((index, item) -> {
                ((TextView) findCachedViewById(ViewIds.tv_mortgage_years)).setText(item.toString());
                mortgageYearIndex = index;
                updateInterestRate();
            });
            picker.show();
        });

        ((LinearLayout) findCachedViewById(ViewIds.ll_down_payment)).setOnClickListener(v -> {
            OptionPicker picker = new OptionPicker(activity);
            picker.setData(downPaymentRatioList);
            picker.setDefaultPosition(downPaymentIndex);
            picker.setOnOptionPickedListener((index, item) -> {
                ((TextView) findCachedViewById(ViewIds.tv_down_payment_ratio)).setText(item.toString());
                // The index is stored so the picker reopens on it. calculateTotal then reads the
                // ratio text just written, not the index.
                downPaymentIndex = index;
                calculateTotal();
            });
            picker.show();
        });

        ((TextView) findCachedViewById(ViewIds.tv_interest_rate_way_1)).setSelected(true);
        ((TextView) findCachedViewById(ViewIds.tv_interest_rate_way_1)).setOnClickListener(v -> {
            // The field is set before updateInterestRate runs, because that method reads it; the
            // two buttons' selected states are then swapped to match.
            interestRateWay = 0;
            updateInterestRate();
            ((TextView) findCachedViewById(ViewIds.tv_interest_rate_way_1)).setSelected(true);
            ((TextView) findCachedViewById(ViewIds.tv_interest_rate_way_2)).setSelected(false);
        });
        ((TextView) findCachedViewById(ViewIds.tv_interest_rate_way_2)).setOnClickListener(v -> {
            interestRateWay = 1;
            updateInterestRate();
            ((TextView) findCachedViewById(ViewIds.tv_interest_rate_way_1)).setSelected(false);
            ((TextView) findCachedViewById(ViewIds.tv_interest_rate_way_2)).setSelected(true);
        });

        ((EditText) findCachedViewById(ViewIds.et_total)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                calculateTotal();
            }
        });

        ((QMUIAlphaImageButton) findCachedViewById(ViewIds.btn)).setOnClickListener(v -> {
            // An empty total or rate stops here with a toast, so calculate never sees an empty field.
            if (!DecimalUtils.isNumber(((EditText) findCachedViewById(ViewIds.et_total)).getText().toString())) {
                ToastUtils.showShort("请输入房贷总额");
                return;
            }
            // Same guard for the rate field, which updateInterestRate can fill and the user can
            // also edit.
            if (!DecimalUtils.isNumber(String.valueOf(((MaskNumberEditText) findCachedViewById(ViewIds.et_interest_rate)).getText()))) {
                ToastUtils.showShort("请输入贷款利率");
                return;
            }
            // showAd is reached only after both fields hold numbers.
            showAd();
        });
    }

    @Override
    protected void openSelectedActivity() {
        super.openSelectedActivity();
        ((QMUIAlphaImageButton) findCachedViewById(ViewIds.btn)).post(() -> {
            // The loan amount in the view is multiplied by 10000 at scale 0 before parsing, so a
            // displayed 70 becomes 700000. Long.parseLong throws if the view holds text that is
            // not a whole number.
            String total = DecimalUtils.multiplyWithScale(((TextView) findCachedViewById(ViewIds.tv_calculate_total)).getText().toString(),
                    "10000", 0);
            long wLoansTotal = Long.parseLong(total);
            // Converts the term index to months: index 0 gives 12 and index 19 gives 240.
            int mortgageYear = (mortgageYearIndex + 1) * 12;
            // The rate goes through as the field's text, not as a number.
            String interestRate = String.valueOf(((MaskNumberEditText) findCachedViewById(ViewIds.et_interest_rate)).getText());
            String firstRepaymentTime = ((TextView) findCachedViewById(ViewIds.tv_first_repayment_time)).getText().toString();
            CalculateModel model = new CalculateModel(wLoansTotal, mortgageYear, interestRate, firstRepaymentTime);
            HouseLoanDetailsActivity.navigator.start(activity, model);
        });
    }

    // 缓存 findViewById 的结果
    public View findCachedViewById(int id) {
        // The map is created on first use and kept for the activity's life.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        // A null result is stored too, but the next get returns null again, so a missing id is
        // looked up afresh on every call.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

}
