/*
 * Runs a combined-loan screen: it collects a commercial amount and a housing-fund amount, one
 * shared term and first repayment month, and a rate for each part, then passes two CalculateModel
 * objects to HouseLoanDetailsActivity. initViews sets the title bar, fills the defaults, wires the
 * listeners and shows the banners. Picking a term or a rate type rewrites both rate fields through
 * onRateChanged. Editing either amount refreshes the shown sum through onInputChanged. The
 * calculate button checks the four inputs before calling showAd, and openSelectedActivity reads
 * the same fields to build the models; all view lookups go through the cached getViewById.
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
import britera.mmca.daikuan.entity.CalculateModel;
import britera.mmca.daikuan.calculator.DecimalUtils;
import britera.mmca.daikuan.calculator.LoanOptions;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.github.gzuliyujiang.wheelpicker.OptionPicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.impl.BirthdayFormatter;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.guoyaozhenxuan.mm.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.dkzwm.widget.fet.MaskNumberEditText;

public final class ZhLoansActivity extends AdActivity {

    /**
     * Term labels for the picker, replaced in initDefaults; a label's position is the value stored
     * in yearsIndex.
     */
    private List<String> mortgageYears = new ArrayList<>();
    /**
     * 0 picks the fixed-rate tiers in onRateChanged and 1 the floating ones; it starts at 0,
     * matching way 1 being marked selected in bindListeners.
     */
    private int interestRateWay;//利率类型
    /**
     * Zero-based term index: the term in months is (yearsIndex + 1) * 12, so the default 19 gives
     * 240 months, and the rate tiers in onRateChanged split between index 4 and 5.
     */
    private int yearsIndex = 19; //默认贷款20年还款
    /**
     * Created lazily on the first getViewById call.
     */
    private HashMap<Integer, View> viewCache;


    @Override
    protected void initViews() {
        ((QMUITopBarLayout) getViewById(ViewIds.top_bar)).setTitle("组合贷款");
        ((QMUITopBarLayout) getViewById(ViewIds.top_bar)).addLeftBackImageButton().setOnClickListener(view -> {
            finish();
        });
        initDefaults();
        bindListeners();
        showBanner(((FrameLayout) getViewById(ViewIds.ad_container_1)), ((FrameLayout) getViewById(ViewIds.ad_container_2)));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_zh_loans;
    }

    @SuppressLint("SetTextI18n")
    private void initDefaults() {

        // The default rates below, 4.90 and 3.25 percent, are what onRateChanged yields for index
        // 19 with fixed rates, so the screen starts consistent; the month text is written as
        // yyyy-MM because the date picker parses it back in that form.
        mortgageYears = LoanOptions.getTermOptions();

        LoanOptions.getRateOptions();
        ((MaskNumberEditText) getViewById(ViewIds.et_sy_interest_rate)).setText(DecimalUtils.multiply2("0.0490", "100"));
        ((MaskNumberEditText) getViewById(ViewIds.et_gjj_interest_rate)).setText(DecimalUtils.multiply2("0.0325", "100"));
        ((TextView) getViewById(ViewIds.tv_first_repayment_time)).setText(TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM"));
    }

    @SuppressLint("SetTextI18n")
    private void bindListeners() {
//        首期还款日
        ((LinearLayout) getViewById(ViewIds.ll_first_repayment_time)).setOnClickListener(view -> {
            DatePicker time = new DatePicker(activity);
            // The label only ever holds yyyy-MM text from initDefaults or the picker callback, so
            // splitting on '-' gives year then month; any other text would throw
            // NumberFormatException here.
            int currentYear = Integer.parseInt(((TextView) getViewById(ViewIds.tv_first_repayment_time)).getText().toString().split("-")[0]);
            int currentMonth = Integer.parseInt(((TextView) getViewById(ViewIds.tv_first_repayment_time)).getText().toString().split("-")[1]);
            // Only year and month are shown, so the day is pinned to 1.
            DateEntity currentDate = DateEntity.target(currentYear, currentMonth, 1);
            DateWheelLayout wheelLayout = time.getWheelLayout();
            // 1：年月模式
            wheelLayout.setDateMode(1);
            wheelLayout.setDateFormatter(new BirthdayFormatter());
            // 设置可选区间
            wheelLayout.setRange(DateEntity.today(), DateEntity.yearOnFuture(3));
            wheelLayout.setDefaultValue(currentDate);
            time.setOnDatePickedListener((year, month, day) -> {
                // Pads single-digit months so the label keeps the yyyy-MM form the opener parses,
                // e.g. 3 becomes "03".
                String ma = month > 9 ? String.valueOf(month) : "0" + month;
                ((TextView) getViewById(ViewIds.tv_first_repayment_time)).setText(year + "-" + ma);
            });
            time.getWheelLayout().setResetWhenLinkage(false);
            time.show();
        });

        //贷款期限选择
        ((LinearLayout) getViewById(ViewIds.ll_mortgage_years)).setOnClickListener(view -> {
            OptionPicker adapter = new OptionPicker(activity);
            adapter.setData(mortgageYears);
            adapter.setDefaultPosition(yearsIndex);
            adapter.setOnOptionPickedListener(new OnOptionPickedListener() {
                @Override
                public void onOptionPicked(int index, Object item) {
                    ((TextView) getViewById(ViewIds.tv_mortgage_years)).setText(item.toString());
                    // Stored before onRateChanged because the rate tiers are read from yearsIndex.
                    yearsIndex = index;
                    onRateChanged();
                }
            });
            adapter.show();
        });


//        利率选择，固定利率和浮动利率
        ((TextView) getViewById(ViewIds.tv_interest_rate_way_1)).setSelected(true);
        ((TextView) getViewById(ViewIds.tv_interest_rate_way_1)).setOnClickListener(view -> {
            interestRateWay = 0;
            onRateChanged();
            ((TextView) getViewById(ViewIds.tv_interest_rate_way_1)).setSelected(true);
            ((TextView) getViewById(ViewIds.tv_interest_rate_way_2)).setSelected(false);
        });
        ((TextView) getViewById(ViewIds.tv_interest_rate_way_2)).setOnClickListener(view -> {
            interestRateWay = 1;
            onRateChanged();
            ((TextView) getViewById(ViewIds.tv_interest_rate_way_1)).setSelected(false);
            ((TextView) getViewById(ViewIds.tv_interest_rate_way_2)).setSelected(true);
        });


//        在计算组合贷款的总额
        ((EditText) getViewById(ViewIds.et_sy_total)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                onInputChanged();
            }
        });

        ((EditText) getViewById(ViewIds.et_gjj_total)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                onInputChanged();
            }
        });

        ((QMUIAlphaImageButton) getViewById(ViewIds.btn_calculate)).setOnClickListener(view -> {

            // Both amounts and both rates must be present before the interstitial is shown.
            if (!DecimalUtils.isNumber(((EditText) getViewById(ViewIds.et_sy_total)).getText().toString())) {
                ToastUtils.showShort("请输入商业贷款总额");
                return;
            }
            if (!DecimalUtils.isNumber(((EditText) getViewById(ViewIds.et_gjj_total)).getText().toString())) {
                ToastUtils.showShort("请输入公积金贷款总额");
                return;
            }
            // Both rate fields share one check and one message.
            if (!DecimalUtils.isNumber(String.valueOf(((MaskNumberEditText) getViewById(ViewIds.et_sy_interest_rate)).getText()))
                    || !DecimalUtils.isNumber(String.valueOf(((MaskNumberEditText) getViewById(ViewIds.et_gjj_interest_rate)).getText()))) {
                ToastUtils.showShort("请输入贷款利率");
                return;
            }

            // Reached only when both amounts and both rates parse as numbers.
            showAd();
        });
    }

    private void onInputChanged() {
        // An empty field, or one not yet a number, counts as "0", so the total still updates while only one side is filled,
        // e.g. 50 and empty give 50.
        String one = "0";
        String two = "0";
        if (DecimalUtils.isNumber(((EditText) getViewById(ViewIds.et_sy_total)).getText().toString())) {
            one = ((EditText) getViewById(ViewIds.et_sy_total)).getText().toString();
        }
        if (DecimalUtils.isNumber(((EditText) getViewById(ViewIds.et_gjj_total)).getText().toString())) {
            two = ((EditText) getViewById(ViewIds.et_gjj_total)).getText().toString();
        }
        ((TextView) getViewById(ViewIds.tv_calculate_total)).setText(DecimalUtils.addWithScale(one, two, 0));
    }

    /**
     * Both rate fields are overwritten on every term or rate-type change, so a rate the user typed
     * by hand is lost then.
     */
    @SuppressLint("SetTextI18n")
    private void onRateChanged() {
//        变更公积金利率和商业贷款利率
        String gjjRate = "0.0275";

        // The fund rate depends on the term alone: indices 0 to 4 (1 to 5 years) give 2.75 percent
        // and longer terms 3.25, so the initial value is always replaced.
        if (yearsIndex < 5) {
            gjjRate = "0.0275";
        } else {
            gjjRate = "0.0325";
        }

        ((MaskNumberEditText) getViewById(ViewIds.et_gjj_interest_rate)).setText(DecimalUtils.multiply2(gjjRate, "100"));

        String syRate = "0.0435";
        // Example: index 4 (60 months) gives 4.75 percent with fixed rates and 3.70 with floating;
        // index 0 with fixed rates gives 4.35.
        if (interestRateWay == 0) {
            if (yearsIndex == 0) {//固定利率:当商贷期限为1年以内时，利率为4.35%
                syRate = "0.0435";
            } else if (yearsIndex < 5) {//当商贷期限为1~5年（含5年）时，利率为4.75%
                syRate = "0.0475";
            } else {//当商贷期限为5年以上时，利率为4.90%
                syRate = "0.0490";
            }
        } else {
            //浮动利率:当商贷期限为1~5年（含5年）时，利率为3.70%；
            if (yearsIndex < 5) {
                syRate = "0.0370";
            } else {
                //          当商贷期限为5年以上时，利率为4.60%。
                syRate = "0.0460";
            }
        }
        ((MaskNumberEditText) getViewById(ViewIds.et_sy_interest_rate)).setText(DecimalUtils.multiply2(syRate, "100"));

    }

    @Override
    protected void openSelectedActivity() {
        // The superclass runs first; the models are built in a task posted to the button, so it
        // runs later on the main thread.
        super.openSelectedActivity();
        ((QMUIAlphaImageButton) getViewById(ViewIds.btn_calculate)).post(() -> {

            // Amounts are entered in units of ten thousand and converted to whole units with no
            // decimals, e.g. 50 becomes 500000, which Long.parseLong then reads.
            long syLoanTotal = Long.parseLong(DecimalUtils.multiplyWithScale(((EditText) getViewById(ViewIds.et_sy_total)).getText().toString(), "10000", 0));
            int syMonths = (yearsIndex + 1) * 12;
            // The rate goes into the model as the percent text shown in the field, not as a
            // fraction.
            String syInterestRate = String.valueOf(((MaskNumberEditText) getViewById(ViewIds.et_sy_interest_rate)).getText());
            String syFirstRepaymentTime = ((TextView) getViewById(ViewIds.tv_first_repayment_time)).getText().toString();
            CalculateModel syModel = new CalculateModel(syLoanTotal, syMonths, syInterestRate, syFirstRepaymentTime);
            long gjjLoanTotal = Long.parseLong(DecimalUtils.multiplyWithScale(((EditText) getViewById(ViewIds.et_gjj_total)).getText().toString(), "10000", 0));
            // Both parts share the same term and first repayment month.
            int gjjMonths = (yearsIndex + 1) * 12;
            String gjjInterestRate = String.valueOf(((MaskNumberEditText) getViewById(ViewIds.et_gjj_interest_rate)).getText());
            String gjjFirstRepaymentTime = ((TextView) getViewById(ViewIds.tv_first_repayment_time)).getText().toString();
            CalculateModel gjjModel = new CalculateModel(gjjLoanTotal, gjjMonths, gjjInterestRate, gjjFirstRepaymentTime);
            // The fund model is passed before the commercial one.
            HouseLoanDetailsActivity.navigator.start(activity, gjjModel, syModel);

        });
    }

    // 缓存已查找的控件
    public View getViewById(int id) {
        // A null from findViewById is stored too, but get then returns null again, so a missing
        // view is simply looked up once more on the next call.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
