/*
 * Runs a loan repayment calculator screen. It reads the amount (entered in units of 10,000), the
 * term in years, the rate inputs and the first repayment month, turns them into one annual rate,
 * and fills a summary and a pie chart from the schedule that MortgageCalculator builds. Every
 * input change ends in calculateLoan: text edits through one shared TextWatcher, picker choices,
 * the rate-type dialog, and the method and plus/minus toggles. calculateLoan first runs
 * validateInput, which copies the view text into loanModel, and stops quietly if any input is
 * missing. The calculate button validates with messages shown, recomputes, and sends the schedule
 * and summary as JSON to HouseLoanDetailsActivity.
 */
package britera.mmca.daikuan.activty

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import britera.mmca.daikuan.ViewIds
import britera.mmca.daikuan.ad.AdActivity
import britera.mmca.daikuan.calculator.MortgageCalculator
import britera.mmca.daikuan.entity.HouseLoanModel
import britera.mmca.daikuan.entity.MortgageEntity
import britera.mmca.daikuan.entity.TopMortgageEntity
import britera.mmca.daikuan.view.PieChartView
import com.github.gzuliyujiang.wheelpicker.DatePicker
import com.github.gzuliyujiang.wheelpicker.NumberPicker
import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener
import com.github.gzuliyujiang.wheelpicker.contract.OnNumberPickedListener
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.guoyaozhenxuan.mm.R
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.google.gson.Gson
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.util.QMUIKeyboardHelper

@SuppressLint("SetTextI18n")
class HouseLoan2Activity : AdActivity(),View.OnClickListener {
    /**
     * Copied into mortgage.type, where it picks the schedule builder. Only the two method buttons
     * change it.
     */
    private var loanType = 0     //"0=等额本息,1=等额本金"

    /**
     * Chooses whether the basis points are added to or subtracted from the LPR. It is ignored when
     * the rate type is the base-rate option, because that branch replaces the rate entirely.
     */
    private var isAddMode: Boolean = true
    /**
     * Holds the trimmed view text. validateInput refreshes it on every call, and calculateLoan
     * reads it right after.
     */
    private val loanModel = HouseLoanModel()
    /**
     * Changed in place by the date picker and passed to the calculator as the first repayment
     * date.
     */
    private var currentDate: DateEntity = DateEntity.today()
    /**
     * Reused across calculations and cleared each time. It is serialized for the details screen
     * after the calculate button recomputes it.
     */
    private val resultList = ArrayList<MortgageEntity>()
    /**
     * Assigned only in calculateLoan once validation passes. The calculate button reads it only
     * after a successful calculateLoan, so it is initialized by then.
     */
    private lateinit var mortgage: TopMortgageEntity

    override fun getLayoutId(): Int {
        return R.layout.fragment_house_loan2
    }

    override fun initViews() {
        findViewById<QMUITopBarLayout>(ViewIds.topbar).setTitle("\u5546\u4e1a\u8d37\u6b3e")
        findViewById<QMUITopBarLayout>(ViewIds.topbar).addLeftBackImageButton().setOnClickListener { finish() }

        // Both slices start with weight 1, so the chart shows equal halves until the first
        // successful calculation replaces them.
        findViewById<PieChartView>(ViewIds.pieChart).let {
            it.addSlice(PieChartView.Slice("\u8d37\u6b3e\u603b\u5229\u606f", 1, Color.rgb(0xff, 0x91, 0x25)))
            it.addSlice(PieChartView.Slice("\u8d37\u6b3e\u603b\u989d", 1, Color.rgb(0xff, 0xff, 0xff)))
        }

        findViewById<TextView>(ViewIds.tvEqualInstallment).setOnClickListener(this)
        findViewById<TextView>(ViewIds.tvEqualPrincipal).setOnClickListener(this)
        findViewById<TextView>(ViewIds.tvQixian).setOnClickListener(this)
        findViewById<TextView>(ViewIds.tvLilvType).setOnClickListener(this)
        findViewById<ImageView>(ViewIds.ivAdd).setOnClickListener(this)
        findViewById<ImageView>(ViewIds.ivSub).setOnClickListener(this)
        findViewById<TextView>(ViewIds.tvHuankuanDate).setOnClickListener(this)
        findViewById<TextView>(ViewIds.tvCalculate).setOnClickListener(this)
        // One watcher serves all three edit fields, so every keystroke in any of them recomputes.
        // Programmatic setText calls fire it as well.
        val calculationWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                calculateLoan()
            }
        }
        findViewById<EditText>(ViewIds.etJine).addTextChangedListener(calculationWatcher)
        findViewById<EditText>(ViewIds.etLpr).addTextChangedListener(calculationWatcher)
        findViewById<EditText>(ViewIds.etLprJidian).addTextChangedListener(calculationWatcher)

    }

    private fun calculateLoan() {
        // Returns early when any field is empty or not a number. validateInput returns true on
        // failure, and it also copies the current field text into loanModel, which the lines
        // below read.
        if (validateInput(showError = false)) return
        resultList.clear()
        mortgage = TopMortgageEntity()
        // Converts percent and basis points to a fraction. For example, LPR 4.65 plus 20 points
        // gives 0.0465 + 0.0020 = 0.0485, and minus mode gives 0.0445.
        var lilv = loanModel.lpr.toDouble() * 0.01 + loanModel.lprJidian.toDouble() * 0.0001
        if(!isAddMode){
            lilv = loanModel.lpr.toDouble() * 0.01 - loanModel.lprJidian.toDouble() * 0.0001
        }
        // The label holds whichever dialog item was picked last, so it matches "基准利率" only after
        // the second menu entry was chosen.
        val type = findViewById<TextView>(ViewIds.tvLilvType).text
        if ("基准利率" == type.toString()) {
            // In this mode the second field is a multiplier on the rate. For example, 4.9 × 1 ×
            // 0.01 = 0.049, and a factor of 0.9 gives 0.0441.
            lilv = loanModel.lpr.toDouble() * loanModel.lprJidian.toDouble() * 0.01
        }
        resultList.clear()
        mortgage = TopMortgageEntity()
        mortgage.firstDate = (currentDate)
        // The term picker offers whole years, so 30 years becomes 360 monthly periods.
        mortgage.qishu = (loanModel.year.toInt() * 12)
        // The amount is entered in units of 10,000, so 100 becomes 1,000,000.
        mortgage.daikuanJine = (loanModel.zongjine.toDouble() * 10000)
        mortgage.type = loanType
        // The title label changes with the method. Under equal principal the payment shrinks each
        // month, so the shown yuegong is labelled as the first month's payment.
        if (mortgage.type == 0) {
            resultList.addAll(MortgageCalculator.buildEqualInstallmentSchedule(lilv, mortgage))
            findViewById<TextView>(ViewIds.tvMeiqiTitle).text = "每期还款（元）"
        } else {
            resultList.addAll(MortgageCalculator.buildEqualPrincipalSchedule(lilv, mortgage))
            findViewById<TextView>(ViewIds.tvMeiqiTitle).text = "首月月供（元）"
        }
        // zongjine, zonglixi and yuegong are read only after the builder has run on this mortgage,
        // so they come from the same calculation as resultList.
        findViewById<TextView>(ViewIds.tvZongJine).text = String.format("%.2f", mortgage.zongjine)
        findViewById<TextView>(ViewIds.tvQishu).text = mortgage.qishu.toString()
        findViewById<TextView>(ViewIds.tvMeiqi).text = String.format("%.2f", mortgage.yuegong)

        // Slices are rebuilt rather than updated. toInt drops the fractional part of both amounts,
        // and invalidate forces a redraw with the new weights.
        findViewById<PieChartView>(ViewIds.pieChart).let {
            it.clearSlices()
            it.addSlice(
                PieChartView.Slice(
                    "累计支付利息",
                    mortgage.zonglixi.toInt(),
                    Color.rgb(0xff, 0x91, 0x25)
                )
            )
            it.addSlice(
                PieChartView.Slice(
                    "贷款总额",
                    mortgage.daikuanJine.toInt(),
                    Color.rgb(0xff, 0xff, 0xff)
                )
            )
            it.invalidate()
        }

    }

    override fun onClick(v: View) {
        // Hides the keyboard before handling any click, so pickers and dialogs are not covered.
        QMUIKeyboardHelper.hideKeyboard(findViewById<EditText>(ViewIds.etJine))
        // Each branch compares the clicked view with a freshly looked-up view. Branches that fall
        // through to the end recompute once their state has changed.
        when (v) {
            findViewById<TextView>(ViewIds.tvEqualInstallment) -> {
                loanType = 0
                findViewById<TextView>(ViewIds.tvEqualInstallment).setBackgroundResource(R.drawable.bg_house_loan_left)
                findViewById<TextView>(ViewIds.tvEqualPrincipal).setBackgroundResource(R.drawable.bg_house_loan_right)
            }
            findViewById<TextView>(ViewIds.tvEqualPrincipal) -> {
                loanType = 1
                findViewById<TextView>(ViewIds.tvEqualInstallment).setBackgroundResource(R.drawable.bg_house_loan_left1)
                findViewById<TextView>(ViewIds.tvEqualPrincipal).setBackgroundResource(R.drawable.bg_house_loan_right1)
            }
            findViewById<TextView>(ViewIds.tvQixian) -> {
                val picker = NumberPicker(activity)
                // Offers 5, 10, 15, 20, 25 and 30 years.
                picker.setRange(5, 30, 5)
                // Preselects the current term when one has been chosen. The label is only ever set
                // to a picked number, so it parses as an Int.
                if (findViewById<TextView>(ViewIds.tvQixian).length() > 0) {
                    picker.setDefaultValue(findViewById<TextView>(ViewIds.tvQixian).text.toString().toInt())
                }
                picker.setOnNumberPickedListener(object : OnNumberPickedListener {
                    override fun onNumberPicked(index: Int, number: Number) {
                        findViewById<TextView>(ViewIds.tvQixian).text =
                        number.toInt().toString()
                        calculateLoan()
                    }
                })
                picker.show()
                // Returns here because the recalculation happens in the pick callback, not when
                // the picker opens.
                return
            }
            findViewById<TextView>(ViewIds.tvLilvType) -> {
                showLoanTypeDialog()
                return
            }
            findViewById<ImageView>(ViewIds.ivAdd) -> {
                isAddMode = true
                findViewById<ImageView>(ViewIds.ivAdd).setBackgroundResource(R.mipmap.add_icon_checked)
                findViewById<ImageView>(ViewIds.ivSub).setBackgroundResource(R.mipmap.sub_icon_uncheck)
            }
            findViewById<ImageView>(ViewIds.ivSub) -> {
                isAddMode = false
                findViewById<ImageView>(ViewIds.ivAdd).setBackgroundResource(R.mipmap.add_icon_uncheck)
                findViewById<ImageView>(ViewIds.ivSub).setBackgroundResource(R.mipmap.sub_icon_checked)
            }
            findViewById<TextView>(ViewIds.tvHuankuanDate) -> {
                val picker = DatePicker(activity)
                picker.getWheelLayout().setDateMode(1)
                val start = DateEntity.today()
                // The range runs from January a hundred years back to December a hundred years
                // ahead of the current year.
                start.setYear(start.getYear() - 100)
                start.setMonth(1)
                val end = DateEntity.today()
                end.setYear(end.getYear() + 100)
                end.setMonth(12)
                picker.getWheelLayout().setRange(start, end)
                picker.getWheelLayout().setDefaultValue(currentDate)
                picker.setOnDatePickedListener(object : OnDatePickedListener {
                    override fun onDatePicked(year: Int, month: Int, day: Int) {
                        // Only the year and month are updated. The day of currentDate keeps its
                        // earlier value, and the label shows the month without padding, so month 3
                        // appears as "-3".
                        currentDate.setYear(year)
                        currentDate.setMonth(month)
                        findViewById<TextView>(ViewIds.tvHuankuanDate).text = "$year-$month"
                        calculateLoan()
                    }
                })
                picker.show()
                return
            }
            findViewById<TextView>(ViewIds.tvCalculate) -> {
                // validateInput returns false when the inputs are usable. calculateLoan then
                // validates again silently and refills resultList and mortgage before both are
                // serialized.
                if (!validateInput(showError = true)) {
                    calculateLoan()
                    val result1Json = Gson().toJson(resultList)
                    val result2Json = Gson().toJson(mortgage)
                    HouseLoanDetailsActivity.navigator.start(activity, result1Json, result2Json)

                }
                return
            }
            else -> return
        }
        calculateLoan()
    }

    /**
     * Returns true when a required field is empty, or a number field not yet a number (a lone
     * "."), checked in the order shown, and reports only the first one when showError is set.
     */
    private fun validateInput(showError: Boolean): Boolean {
        // All five fields are stored before any check runs, so loanModel reflects the views even
        // when validation fails.
        loanModel.zongjine = readText(findViewById(ViewIds.etJine))
        loanModel.year = readText(findViewById(ViewIds.tvQixian))
        loanModel.lprJidian = readText(findViewById(ViewIds.etLprJidian))
        loanModel.riqi = readText(findViewById(ViewIds.tvHuankuanDate))
        loanModel.lpr = readText(findViewById(ViewIds.etLpr))
        when {
            loanModel.zongjine.toDoubleOrNull() == null -> {
                if (showError) showSuccessToast(findViewById<TextView>(ViewIds.tvHuankuanDate), "请输入贷款金额")
                return true
            }
            // The term and date come only from pickers, so an empty check is enough for them.
            // Typed fields must also parse, which rejects a lone ".".
            loanModel.year.isEmpty() -> {
                if (showError) showSuccessToast(findViewById<TextView>(ViewIds.tvHuankuanDate), "请选择贷款期限")
                return true
            }
            loanModel.lprJidian.toDoubleOrNull() == null -> {
                if (showError) showSuccessToast(findViewById<TextView>(ViewIds.tvHuankuanDate), "请输入基点")
                return true
            }
            loanModel.riqi.isEmpty() -> {
                if (showError) showSuccessToast(findViewById<TextView>(ViewIds.tvHuankuanDate), "请选择首次还款日期")
                return true
            }
            loanModel.lpr.toDoubleOrNull() == null -> {
                if (showError) showSuccessToast(findViewById<TextView>(ViewIds.tvHuankuanDate), "请输入LPR")
                return true
            }
        }
        return false
    }

    /**
     * Trims the text, so input made only of spaces counts as empty.
     */
    private fun readText(view: TextView): String = view.text.toString().trim()

    private fun showLoanTypeDialog() {
        val types = arrayOf("LPR", "基准利率")
        val builder = QMUIDialog.MenuDialogBuilder(activity)
        builder.addItems(
            types,
            DialogInterface.OnClickListener { dialog, checkedIndex ->
                findViewById<TextView>(ViewIds.tvLilvType).text = types[checkedIndex]
                if (checkedIndex == 0) {
                    findViewById<TextView>(ViewIds.tvTypeTitle).text = "LPR(%)"
                    findViewById<EditText>(ViewIds.etLpr).apply {
                        hint = "请输入LPR"
                        setText("4.65")
                        // Places the cursor at the end of "4.65", which is four characters long.
                        // The 3 below does the same for "4.9".
                        setSelection(4)
                    }
                    findViewById<TextView>(ViewIds.tvJidianTitle).text = "基点(‱)"
                    findViewById<EditText>(ViewIds.etLprJidian).apply {
                        setText("0")
                        hint = "请输入LPR基点"
                    }
                    // The plus/minus toggles only affect the LPR formula, so they are shown here
                    // and hidden for the base-rate option.
                    findViewById<ImageView>(ViewIds.ivAdd).visibility=View.VISIBLE
                    findViewById<ImageView>(ViewIds.ivSub).visibility=View.VISIBLE
                } else {
                    findViewById<TextView>(ViewIds.tvTypeTitle).text = "贷款利率(%)"
                    findViewById<EditText>(ViewIds.etLpr).apply {
                        hint = "请输入贷款利率"
                        setText("4.9")
                        setSelection(3)
                    }
                    findViewById<TextView>(ViewIds.tvJidianTitle).text = "贷款利率折扣（倍）"
                    findViewById<EditText>(ViewIds.etLprJidian).apply {
                        setText("1")
                        hint = "请输入贷款利率折扣"
                    }
                    findViewById<ImageView>(ViewIds.ivAdd).visibility=View.GONE
                    findViewById<ImageView>(ViewIds.ivSub).visibility=View.GONE
                }
                dialog.dismiss()
                // The watcher fires after each setText, and at the first of those calls the second
                // field still holds its old value. This final call recomputes with both new
                // defaults in place.
                calculateLoan()
            })
        builder.show()
    }
}
