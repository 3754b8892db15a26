/*
 * A loan repayment screen: it reads the amount in units of ten thousand, the term in years, a rate
 * in percent, a discount factor and the first repayment year and month, then builds a repayment
 * schedule with MortgageCalculator. Every edit or pick re-reads the inputs through validateInput
 * into houseLoanModel, and then calculateResult rebuilds mortgageList and topEntity and refreshes
 * the summary labels and the pie chart. calculateResult stops early while any input is incomplete.
 * The calculate button shows a tip for the first missing input, recomputes, and passes the
 * schedule and the summary as JSON strings to HouseLoanDetailsActivity.
 */
package britera.mmca.daikuan.activty

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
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
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView
import com.qmuiteam.qmui.util.QMUIKeyboardHelper
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.google.gson.Gson

/**
 * The suppression covers the concatenated strings passed to setText, such as the year-month label
 * and the formatted totals.
 */
@SuppressLint("SetTextI18n")
class HouseLoan1Activity : AdActivity(), View.OnClickListener {


    /**
     * 贷款方式id
     */
    private var loanType = 0

    /**
     * 输入数据实体类
     */
    private val houseLoanModel = HouseLoanModel()

    /**
     * 计算结果
     */
    private val mortgageList: ArrayList<MortgageEntity> = ArrayList()

    /**
     * 本金 利息 时限
     */
    private var topEntity: TopMortgageEntity? = null

    /**
     * 当前日期
     */
    private var currentDate: DateEntity = DateEntity.today()

    /**
     * 布局文件id
     */
    override fun getLayoutId(): Int
        = R.layout.fragment_house_loan1

    /**
     * Wires the buttons and text fields, and gives the pie chart two placeholder slices so it can
     * draw before any result exists.
     */
    override fun initViews() {
        findViewById<QMUITopBarLayout>(ViewIds.topBar).setTitle("公积金贷款")

        findViewById<QMUITopBarLayout>(ViewIds.topBar).addLeftBackImageButton()
            .setOnClickListener { finish() }

        val pievView = findViewById<PieChartView>(ViewIds.pieChart)
        // Both slices have weight 1, so the chart starts half and half until calculateResult
        // replaces the slices with real totals.
        pievView.addSlice(PieChartView.Slice("贷款总利息", 1, 0xFFFF9125.toInt()))
        pievView.addSlice(PieChartView.Slice("贷款总额", 1, 0xFFFFFFFF.toInt()))

        findViewById<TextView>(ViewIds.tvBenxi).setOnClickListener(this)

        findViewById<TextView>(ViewIds.tvBenjin).setOnClickListener(this)

        findViewById<TextView>(ViewIds.tvQixian).setOnClickListener(this)

        findViewById<TextView>(ViewIds.tvHuankuanDate).setOnClickListener(this)

        findViewById<QMUIAlphaTextView>(ViewIds.tvCalculate).setOnClickListener(this)

        // One watcher is shared by the amount, rate and discount fields, so every keystroke in any
        // of them recalculates; calculateResult returns silently while the input is still
        // incomplete.
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                calculateResult()
            }
        }

        findViewById<EditText>(ViewIds.etJine).addTextChangedListener(textWatcher)
        findViewById<EditText>(ViewIds.etLilv).addTextChangedListener(textWatcher)
        findViewById<EditText>(ViewIds.etZhekou).addTextChangedListener(textWatcher)
    }

    /**
     * 处理点击事件
     */
    override fun onClick(v: View) {
        // The amount field only provides the window for hiding the keyboard, and this runs on
        // every click, including taps that open a picker.
        QMUIKeyboardHelper.hideKeyboard(findViewById<EditText>(ViewIds.etJine))

        // Type 0 selects the equal-installment schedule in calculateResult. The two tab
        // backgrounds are swapped so that only the chosen tab looks selected.
        if (v == findViewById<TextView>(ViewIds.tvBenxi)) {
            loanType = 0

            findViewById<TextView>(ViewIds.tvBenxi)
                .setBackgroundResource(R.drawable.bg_house_loan_left)

            findViewById<TextView>(ViewIds.tvBenjin).setBackgroundResource(R.drawable.bg_house_loan_right)

            calculateResult()
        } else if (v == findViewById<TextView>(ViewIds.tvBenjin)) {
            // Type 1 selects the equal-principal schedule.
            loanType = 1

            findViewById<TextView>(ViewIds.tvBenxi)
                .setBackgroundResource(R.drawable.bg_house_loan_left1)

            findViewById<TextView>(ViewIds.tvBenjin).setBackgroundResource(R.drawable.bg_house_loan_right1)

            calculateResult()
        } else if (v == findViewById<TextView>(ViewIds.tvQixian)) {
            val pvTime = NumberPicker(activity)
            // The step of 5 gives the choices 5, 10, 15, 20, 25 and 30 years.
            pvTime.setRange(5, 30, 5)

            // The label is only ever filled by this picker with an integer, so toInt can parse it
            // to preselect the current term.
            if (findViewById<TextView>(ViewIds.tvQixian).length() > 0) {
                pvTime.setDefaultValue(findViewById<TextView>(ViewIds.tvQixian).text.toString().toInt())
            }

            pvTime.setOnNumberPickedListener(object : OnNumberPickedListener {
                override fun onNumberPicked(index: Int, number: Number) {
                    findViewById<TextView>(ViewIds.tvQixian).text =
                        number.toInt().toString()
                    calculateResult()
                }
            })

            pvTime.show()
        } else if (v == findViewById<TextView>(ViewIds.tvHuankuanDate)) {
            val pvTime = DatePicker(activity)

            pvTime.getWheelLayout().setDateMode(1)
            // 可选范围：前后各 100 年
            val nSelectedStart = DateEntity.today()
            // The range runs from January 100 years back to December 100 years ahead.
            nSelectedStart.setYear(nSelectedStart.getYear() - 100)
            nSelectedStart.setMonth(1)
            val nSelectedEnd = DateEntity.today()
            nSelectedEnd.setYear(nSelectedEnd.getYear() + 100)
            nSelectedEnd.setMonth(12)
            pvTime.getWheelLayout().setRange(nSelectedStart, nSelectedEnd)
            pvTime.getWheelLayout().setDefaultValue(currentDate)
            pvTime.setOnDatePickedListener(object : OnDatePickedListener {
                // Only the year and month are written back to currentDate, and the picked day is
                // ignored. currentDate becomes firstDate of the next topEntity.
                override fun onDatePicked(year: Int, month: Int, day: Int) {
                    currentDate.setYear(year)
                    currentDate.setMonth(month)

                    // The month is not zero-padded, so month 3 shows as "-3".
                    findViewById<TextView>(ViewIds.tvHuankuanDate).text =
                        "$year-$month"

                    calculateResult()
                }
            })

            pvTime.show()
        } else if (v == findViewById<QMUIAlphaTextView>(ViewIds.tvCalculate)) {
            // validateInput returns true for incomplete input, so the result is negated. With
            // showTip set, only the first failing check shows a toast.
            if (!validateInput(true)) {
                calculateResult()

                // The schedule is recomputed just before it is serialized, so the JSON matches the
                // inputs on screen.
                val mortgageListStr: String = Gson().toJson(mortgageList)
                val topStr: String = Gson().toJson(topEntity)

                HouseLoanDetailsActivity.navigator.start(activity, mortgageListStr, topStr)
            }
        }
    }

    /**
     * 计算的结果
     */
    private fun calculateResult() {
        // Validation runs without tips so that typing does not show toasts.
        if (validateInput(false)) {
            return
        }

        // Converts the percent rate to a fraction and applies the discount. For example, 3.1 and
        // 0.9 give 3.1 × 0.01 × 0.9 = 0.0279.
        val lilv = houseLoanModel.lilv.toDouble() * 0.01 * (houseLoanModel.zhekou.toDouble())

        // Clearing first keeps rows from the previous run out of the new schedule.
        mortgageList.clear()

        topEntity = TopMortgageEntity()
        topEntity!!.firstDate = currentDate
        // The term in years becomes a number of monthly periods (30 gives 360), and the amount in
        // ten-thousands becomes the base amount (100 gives 1,000,000).
        topEntity!!.qishu = houseLoanModel.year.toInt() * 12
        topEntity!!.daikuanJine = houseLoanModel.zongjine.toDouble() * 10000
        topEntity!!.type = loanType

        if (topEntity!!.type == 0) {
            mortgageList.addAll(
                MortgageCalculator.buildEqualInstallmentSchedule(
                    lilv,
                    topEntity!!
                )
            )
            // Under equal installments every period's payment is the same, so the label says per
            // period.
            findViewById<TextView>(ViewIds.tvMeiqiTitle).text = "每期还款（元）"
        } else {
            mortgageList.addAll(
                MortgageCalculator.buildEqualPrincipalSchedule(
                    lilv,
                    topEntity!!
                )
            )
            // Under equal principal the payment shrinks over time, so the label marks the figure
            // as the first month's payment.
            findViewById<TextView>(ViewIds.tvMeiqiTitle).text = "首月月供（元）"
        }

        // The totals are read from the same topEntity that was just passed to the calculator.
        findViewById<TextView>(ViewIds.tvZongJine).text =
            "%.2f".format(topEntity!!.zongjine)
        findViewById<TextView>(ViewIds.tvQishu).text =
            topEntity!!.qishu.toString()
        findViewById<TextView>(ViewIds.tvMeiqi).text =
            "%.2f".format(topEntity!!.yuegong)

        val pieView = findViewById<PieChartView>(ViewIds.pieChart)
        pieView.clearSlices()

        // The slice weights are truncated with toInt, so fractions of a unit are dropped from the
        // interest and principal totals.
        pieView.addSlice(
            PieChartView.Slice(
                "累计支付利息",
                topEntity!!.zonglixi.toInt(),
                0xFFFF9125.toInt()
            )
        )
        pieView.addSlice(
            PieChartView.Slice(
                "贷款总额",
                topEntity!!.daikuanJine.toInt(),
                0xFFFFFFFF.toInt()
            )
        )
        // The chart is redrawn with the new slices.
        pieView.invalidate()
    }

    /**
     * 读取输入，返回 true 表示输入不完整
     */
    private fun validateInput(showTip: Boolean): Boolean {
        // Every call re-reads all five inputs into houseLoanModel, so the model mirrors the
        // screen. The order of the checks decides which tip appears.
        houseLoanModel.zongjine =
            getTrimmedText(findViewById<EditText>(ViewIds.etJine))
        houseLoanModel.year =
            getTrimmedText(findViewById<TextView>(ViewIds.tvQixian))
        houseLoanModel.lilv =
            getTrimmedText(findViewById<EditText>(ViewIds.etLilv))
        houseLoanModel.zhekou =
            getTrimmedText(findViewById<EditText>(ViewIds.etZhekou))
        houseLoanModel.riqi =
            getTrimmedText(findViewById<TextView>(ViewIds.tvHuankuanDate))

        // Writing "1" fires the shared text watcher, which re-enters calculateResult and
        // validateInput before this call continues, and that refills houseLoanModel with the
        // discount "1".
        if (houseLoanModel.zhekou.isEmpty()) {
            findViewById<EditText>(ViewIds.etZhekou).setText("1")
        }

        // The amount and the rate must parse as numbers. The term and the date are only checked
        // for non-empty text because their pickers supply the values.
        if (houseLoanModel.zongjine.toDoubleOrNull() == null) {
            if (showTip) {
                showSuccessToast(
                    findViewById<TextView>(ViewIds.tvHuankuanDate),
                    "请输入贷款金额"
                )
            }
            return true
        }

        if (houseLoanModel.year.isEmpty()) {
            if (showTip) {
                showSuccessToast(
                    findViewById<TextView>(ViewIds.tvHuankuanDate),
                    "请选择贷款期限"
                )
            }
            return true
        }

        if (houseLoanModel.lilv.toDoubleOrNull() == null) {
            if (showTip) {
                showSuccessToast(
                    findViewById<TextView>(ViewIds.tvHuankuanDate),
                    "请输入贷款利率"
                )
            }
            return true
        }

        // The date label stays empty until a date is picked, even though currentDate already holds
        // today.
        if (houseLoanModel.riqi.isEmpty()) {
            if (showTip) {
                showSuccessToast(
                    findViewById<TextView>(ViewIds.tvHuankuanDate),
                    "请选择首次还款日期"
                )
            }
            return true
        }
        // A discount still being typed, such as a lone ".", is not a number yet.
        return houseLoanModel.zhekou.toDoubleOrNull() == null
    }

    /**
     * Takes a TextView, so it serves both the EditText fields and the picker labels, and
     * surrounding whitespace is removed.
     */
    private fun getTrimmedText(editText: TextView): String {
        return editText.text.toString().trim()
    }
}
