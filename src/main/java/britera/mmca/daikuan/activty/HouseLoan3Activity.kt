/*
 * Computes a combined provident-fund and commercial mortgage on one screen, showing the total
 * repayment, the per-period payment and a pie chart of interest against principal. Every edit,
 * picker choice or toggle ends in calculate. calculate first runs validate, which copies the raw
 * field text into loanModel, and stops silently if anything is missing or not a number. It then
 * builds one schedule per loan with MortgageCalculator, merges them period by period into
 * mortgageList and sums the two loans' totals into topMortgage. The calculate button runs validate
 * with messages, recalculates, and passes both results as JSON to HouseLoanDetailsActivity.
 */
package britera.mmca.daikuan.activty

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import britera.mmca.daikuan.ad.AdActivity
import britera.mmca.daikuan.calculator.MortgageCalculator
import britera.mmca.daikuan.entity.HouseLoanModel
import britera.mmca.daikuan.entity.MortgageEntity
import britera.mmca.daikuan.entity.TopMortgageEntity
import britera.mmca.daikuan.view.PieChartView
import com.github.gzuliyujiang.wheelpicker.DatePicker
import com.github.gzuliyujiang.wheelpicker.NumberPicker
import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.guoyaozhenxuan.mm.R
import com.qmuiteam.qmui.util.QMUIKeyboardHelper
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.google.gson.Gson

/**
 * Screen for the combined loan; all state lives in the fields below and is refreshed by calculate,
 * which every input path ends in.
 */
@SuppressLint("SetTextI18n")
class HouseLoan3Activity : AdActivity(), View.OnClickListener {
    /**
     * 0 selects equal-installment schedules in calculate and any other value selects
     * equal-principal; only the two tab buttons in onClick set it.
     */
    private var loanType = 0//还款方式
    /**
     * Replaced on each calculate that passes validation and null until then; the calculate button
     * serializes it only after running its own calculate.
     */
    private var topMortgage: TopMortgageEntity? = null
    /**
     * true adds the basis points to LPR and false subtracts them; it has no effect in 基准利率 mode.
     */
    private var addSelected = true //+/-
    /**
     * The picked first repayment month; the same object becomes firstDate of both loan entities
     * and the date picker changes it in place, setting year and month only, so the day stays
     * today's.
     */
    private var currentDate = DateEntity.today()
    /**
     * Holds the trimmed field text, refreshed by every validate call even when that call reports
     * an error.
     */
    private val loanModel = HouseLoanModel()
    /**
     * Merged schedule of both loans, one row per period, rebuilt by calculate and serialized by
     * the calculate button.
     */
    private val mortgageList = ArrayList<MortgageEntity>()
    /**
     * Does nothing while inputs are incomplete, so it can run on every keystroke; in that case the
     * previous results stay on screen.
     */
    private fun calculate() {
        if (validate(false)) return
        mortgageList.clear()
        topMortgage = TopMortgageEntity()
        // Commercial rate as a fraction: LPR is in percent and basis points in ten-thousandths,
        // e.g. LPR 4.65 with 20 basis points gives 0.0465 + 0.0020 = 0.0485.
        var lilv = loanModel.lpr.toDouble() * 0.01 + loanModel.lprJidian.toDouble() * 0.0001
        if (!addSelected) lilv = loanModel.lpr.toDouble() * 0.01 - loanModel.lprJidian.toDouble() * 0.0001
        // In 基准利率 mode etLpr holds the base rate and etLprJidian a multiplier, so the rate is
        // their product, e.g. 4.9 × 1 × 0.01 = 0.049; this overrides the +/- choice.
        if (findViewById<TextView>(R.id.tvLilvType).text.toString() == "基准利率") {
            lilv = loanModel.lpr.toDouble() * loanModel.lprJidian.toDouble() * 0.01
        }
        // Provident fund rate as a fraction scaled by the discount, e.g. 3.25 with discount 0.9
        // gives 0.02925.
        val dklv = loanModel.lilv.toDouble() * 0.01 * loanModel.zhekou.toDouble()
        val gjMortgages = ArrayList<MortgageEntity>()
        val sdMortgages = ArrayList<MortgageEntity>()
        //公积金贷款信息
        val gjEntity = TopMortgageEntity()
        //商贷
        val sdEntity = TopMortgageEntity()

        // Terms are years times 12 and amounts are entered in units of 10,000, so 50 becomes
        // 500000; both entities share currentDate and loanType.
        gjEntity.firstDate=currentDate
        gjEntity.qishu=loanModel.year.toInt()*12
        gjEntity.daikuanJine=loanModel.zongjine.toDouble()*10000
        gjEntity.type=loanType
        sdEntity.firstDate=currentDate
        sdEntity.qishu=loanModel.shangyeYear.toInt()*12
        sdEntity.daikuanJine=loanModel.shangyeJine.toDouble()*10000
        sdEntity.type=loanType

        // Both loans always use the same repayment style; zongjine, yuegong and zonglixi are read
        // back from gjEntity and sdEntity after these calls.
        if(sdEntity.type == 0){
            gjMortgages.addAll(MortgageCalculator.buildEqualInstallmentSchedule(dklv, gjEntity))
            sdMortgages.addAll(MortgageCalculator.buildEqualInstallmentSchedule(lilv, sdEntity))
            findViewById<TextView>(R.id.tvMeiqiTitle).text = "每期还款（元）"
        }else{
            gjMortgages.addAll(MortgageCalculator.buildEqualPrincipalSchedule(dklv, gjEntity))
            sdMortgages.addAll(MortgageCalculator.buildEqualPrincipalSchedule(lilv, sdEntity))
            findViewById<TextView>(R.id.tvMeiqiTitle).text = "首月月供（元）"
        }
        findViewById<TextView>(R.id.tvZongJine).text=String.format("%.2f",gjEntity.zongjine + sdEntity.zongjine)

        // The merged length follows the loan with more periods; when the terms are equal, the
        // commercial list is used.
        var size = gjMortgages.size
        if (gjEntity.qishu > sdEntity.qishu) {
            findViewById<TextView>(R.id.tvQishu).text = gjEntity.qishu.toString()
            topMortgage!!.qishu = gjEntity.qishu
        } else {
            findViewById<TextView>(R.id.tvQishu).text = sdEntity.qishu.toString()
            size = sdMortgages.size
            topMortgage!!.qishu = sdEntity.qishu
        }

        // Each row sums interest, principal and remaining balance of both loans, and the shorter
        // loan stops contributing after its last period. For example, 240 provident and 360
        // commercial periods give 360 rows, the last 120 commercial only. The date comes from the
        // commercial row whenever one exists.
        for (i in 0 until size) {
            val entity = MortgageEntity()
            if (gjMortgages.size > i) {
                val cach: MortgageEntity = gjMortgages.get(i)
                entity.lixi = cach.lixi
                entity.benjin = cach.benjin
                entity.shengyu = cach.shengyu
                entity.date = cach.date
            }
            if (sdMortgages.size > i) {
                val cach: MortgageEntity = sdMortgages.get(i)
                entity.lixi += cach.lixi
                entity.benjin += cach.benjin
                entity.shengyu += cach.shengyu
                entity.date = cach.date
            }
            mortgageList.add(entity)
        }

        // Totals are plain sums of the two loans, while topMortgage.qishu keeps the longer term
        // chosen above.
        topMortgage!!.yuegong = gjEntity.yuegong + sdEntity.yuegong
        topMortgage!!.daikuanJine = gjEntity.daikuanJine + sdEntity.daikuanJine
        topMortgage!!.zongjine = gjEntity.zongjine + sdEntity.zongjine
        topMortgage!!.zonglixi = gjEntity.zonglixi + sdEntity.zonglixi
        topMortgage!!.type = loanType
        findViewById<TextView>(R.id.tvMeiqi).text =String.format("%.2f",gjEntity.yuegong + sdEntity.yuegong)

        // Slices are rebuilt on every run, with values cut to whole numbers by toInt; invalidate
        // makes the chart redraw with them.
        findViewById<PieChartView>(R.id.f_pie_chart).clearSlices()
        findViewById<PieChartView>(R.id.f_pie_chart).addSlice(PieChartView.Slice("累计支付利息", (gjEntity.zonglixi + sdEntity.zonglixi).toInt(), -0x6EDB))
        findViewById<PieChartView>(R.id.f_pie_chart).addSlice(PieChartView.Slice("贷款总额", (gjEntity.daikuanJine+sdEntity.daikuanJine).toInt(), -0x1))
        findViewById<PieChartView>(R.id.f_pie_chart).invalidate()
    }

    /**
     * @param isHasError 是否弹出错误信息
     * @return true ：参数有错误
     */
    private fun validate(isHasError: Boolean): Boolean {
        loanModel.zongjine = getTrimmedText(findViewById<EditText>(R.id.etJine))
        loanModel.shangyeJine = getTrimmedText(findViewById<EditText>(R.id.etShangyeJine))
        loanModel.year = getTrimmedText(findViewById<TextView>(R.id.tvQixian))
        loanModel.shangyeYear = getTrimmedText(findViewById<TextView>(R.id.tvShangyeQixian))
        loanModel.lprJidian = getTrimmedText(findViewById<EditText>(R.id.etLprJidian))
        loanModel.riqi = getTrimmedText(findViewById<TextView>(R.id.tvHuankuanDate))
        loanModel.lpr = getTrimmedText(findViewById<EditText>(R.id.etLpr))
        loanModel.lilv = getTrimmedText(findViewById<EditText>(R.id.etGongjijinLilv))
        loanModel.zhekou = getTrimmedText(findViewById<EditText>(R.id.etZhekou))
        // An empty discount is filled with 1. setText runs the text watchers at once, so calculate
        // re-enters and reloads loanModel with the new value before this call continues.
        if (loanModel.zhekou.isEmpty()) findViewById<EditText>(R.id.etZhekou).setText("1")
        if (loanModel.zongjine.toDoubleOrNull() == null) {
            if (!isHasError) return true
            showSuccessToast(findViewById(R.id.tvHuankuanDate), "请输入公积金贷款金额")
            return true
        }
        if (loanModel.shangyeJine.toDoubleOrNull() == null) {
            if (!isHasError) return true
            showSuccessToast(findViewById(R.id.tvHuankuanDate), "请输入商业贷款金额")
            return true
        }
        if (loanModel.lilv.toDoubleOrNull() == null) {
            if (!isHasError) return true
            showSuccessToast(findViewById(R.id.tvHuankuanDate), "请输入公积金贷款利率")
            return true
        }
        // Terms are checked only for emptiness; the number pickers in onClick set them.
        if (loanModel.year.isEmpty()) {
            if (!isHasError) return true
            showSuccessToast(findViewById(R.id.tvHuankuanDate), "请选择公积金贷款期限")
            return true
        }
        if (loanModel.shangyeYear.isEmpty()) {
            if (!isHasError) return true
            showSuccessToast(findViewById(R.id.tvHuankuanDate), "请选择商业贷款期限")
            return true
        }
        if (loanModel.lprJidian.toDoubleOrNull() == null) {
            if (!isHasError) return true
            showSuccessToast(findViewById(R.id.tvHuankuanDate), "请输入基点")
            return true
        }
        if (loanModel.riqi.isEmpty()) {
            if (!isHasError) return true
            showSuccessToast(findViewById(R.id.tvHuankuanDate), "请选择首次还款日期")
            return true
        }
        if (loanModel.lpr.toDoubleOrNull() == null) {
            if (!isHasError) return true
            showSuccessToast(findViewById(R.id.tvHuankuanDate), "请输入LPR")
            return true
        }
        // A discount still being typed, such as a lone ".", is not a number yet.
        return loanModel.zhekou.toDoubleOrNull() == null
    }

    /**
     * Accepts any TextView, so it serves both the EditText inputs and the picker labels.
     */
    private fun getTrimmedText(editText: TextView): String {
        return editText.text.toString().trim()
    }

    /**
     * Switches etLpr and etLprJidian between LPR-plus-basis-points and base-rate-times-multiplier.
     * calculate tells the modes apart by the text of tvLilvType, so the item strings must match
     * the comparison there.
     */
    private fun showLilvTypeDialog() {
        val items = arrayOf("LPR", "基准利率")
        val builder = QMUIDialog.MenuDialogBuilder(activity)
        builder.addItems(items, object : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface, which: Int) {
                findViewById<TextView>(R.id.tvLilvType).text = items[which]
                if (which == 0) {
                    findViewById<TextView>(R.id.tvTypeTitle).text = "LPR(%)"
                    findViewById<EditText>(R.id.etLpr).hint = "请输入LPR"
                    // Each setText fires the text watcher, and with it calculate, on a
                    // half-updated form; the calculate after dismiss runs with all fields set.
                    // setSelection puts the cursor after the default text, which is 4 characters
                    // here and 3 for "4.9".
                    findViewById<EditText>(R.id.etLpr).setText("4.65")
                    findViewById<EditText>(R.id.etLpr).setSelection(4)
                    findViewById<TextView>(R.id.tvJidianTitle).text = "基点(‱)"
                    findViewById<EditText>(R.id.etLprJidian).setText("0")
                    findViewById<EditText>(R.id.etLprJidian).hint = "请输入LPR基点"
                    // The +/- toggles only affect LPR mode, so they are hidden for the base rate.
                    findViewById<ImageView>(R.id.ivAdd).visibility = View.VISIBLE
                    findViewById<ImageView>(R.id.ivSub).visibility = View.VISIBLE
                } else {
                    findViewById<TextView>(R.id.tvTypeTitle).text = "贷款利率(%)"
                    findViewById<EditText>(R.id.etLpr).hint = "请输入贷款利率"
                    findViewById<EditText>(R.id.etLpr).setText("4.9")
                    findViewById<EditText>(R.id.etLpr).setSelection(3)
                    findViewById<TextView>(R.id.tvJidianTitle).text = "贷款利率折扣（倍）"
                    findViewById<EditText>(R.id.etLprJidian).setText("1")
                    findViewById<EditText>(R.id.etLprJidian).hint = "请输入贷款利率折扣"
                    findViewById<ImageView>(R.id.ivAdd).visibility = View.GONE
                    findViewById<ImageView>(R.id.ivSub).visibility = View.GONE
                }
                dialog.dismiss()
                calculate()
            }
        })
        builder.show()
    }

    override fun getLayoutId(): Int
        = R.layout.fragment_house_loan3

    override fun initViews() {
        findViewById<QMUITopBarLayout>(R.id.topbar).setTitle("组合贷款")
        findViewById<QMUITopBarLayout>(R.id.topbar).addLeftBackImageButton().setOnClickListener { finish() }

        // Placeholder slices of 1 and 1 give the chart something to draw before the first valid
        // calculation.
        findViewById<PieChartView>(R.id.f_pie_chart).addSlice(PieChartView.Slice("贷款总利息", 1, -0x6EDB))
        findViewById<PieChartView>(R.id.f_pie_chart).addSlice(PieChartView.Slice("贷款总额", 1, -0x1))

        findViewById<TextView>(R.id.f_gongjijin).setOnClickListener(this)
        findViewById<TextView>(R.id.f_shangye).setOnClickListener(this)
        findViewById<TextView>(R.id.tvQixian).setOnClickListener(this)
        findViewById<TextView>(R.id.tvShangyeQixian).setOnClickListener(this)
        findViewById<TextView>(R.id.tvLilvType).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivAdd).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivSub).setOnClickListener(this)
        findViewById<TextView>(R.id.tvHuankuanDate).setOnClickListener(this)
        findViewById<TextView>(R.id.f_calculate).setOnClickListener(this)

        // Recalculates after any change to the six typed fields; the picker-driven labels call
        // calculate in their own callbacks instead.
        val textWatcher: TextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                calculate()
            }
        }
        findViewById<EditText>(R.id.etJine).addTextChangedListener(textWatcher)
        findViewById<EditText>(R.id.etGongjijinLilv).addTextChangedListener(textWatcher)
        findViewById<EditText>(R.id.etZhekou).addTextChangedListener(textWatcher)
        findViewById<EditText>(R.id.etShangyeJine).addTextChangedListener(textWatcher)
        findViewById<EditText>(R.id.etLpr).addTextChangedListener(textWatcher)
        findViewById<EditText>(R.id.etLprJidian).addTextChangedListener(textWatcher)
    }

    /**
     * Tab and +/- clicks fall through to the calculate at the end. The pickers, the dialog and the
     * calculate button return early, because they recalculate in their own callbacks or right
     * away.
     */
    override fun onClick(v: View) {
        QMUIKeyboardHelper.hideKeyboard(findViewById<EditText>(R.id.etJine))
        if (v === findViewById<View>(R.id.f_gongjijin)) {
            loanType = 0
            findViewById<TextView>(R.id.f_gongjijin).setBackgroundResource(R.drawable.bg_house_loan_left)
            findViewById<TextView>(R.id.f_shangye).setBackgroundResource(R.drawable.bg_house_loan_right)
        } else if (v === findViewById<View>(R.id.f_shangye)) {
            loanType = 1
            findViewById<TextView>(R.id.f_gongjijin).setBackgroundResource(R.drawable.bg_house_loan_left1)
            findViewById<TextView>(R.id.f_shangye).setBackgroundResource(R.drawable.bg_house_loan_right1)
        } else if (v === findViewById<View>(R.id.tvQixian)) {
            val pickerView = NumberPicker(activity)
            // 期限范围 5~30 年，步长 5
            pickerView.setRange(5, 30, 5)
            // The current label becomes the picker's default, so reopening it shows the last
            // choice.
            if (findViewById<TextView>(R.id.tvQixian).length() > 0) {
                pickerView.setDefaultValue(findViewById<TextView>(R.id.tvQixian).text.toString().toInt())
            }
            pickerView.setOnNumberPickedListener { _, num -> findViewById<TextView>(R.id.tvQixian).text = num.toInt().toString()
                calculate() }
            pickerView.show()
            return
        } else if (v === findViewById<View>(R.id.tvShangyeQixian)) {
            val pickerView = NumberPicker(activity)
            pickerView.setRange(5, 30, 5)
            if (findViewById<TextView>(R.id.tvShangyeQixian).length() > 0) {
                pickerView.setDefaultValue(findViewById<TextView>(R.id.tvShangyeQixian).text.toString().toInt())
            }
            pickerView.setOnNumberPickedListener { _, num -> findViewById<TextView>(R.id.tvShangyeQixian).text = num.toInt().toString()
                calculate() }
            pickerView.show()
            return
        } else if (v === findViewById<View>(R.id.tvLilvType)) {
            showLilvTypeDialog()
            return
        } else if (v === findViewById<View>(R.id.ivAdd)) {
            addSelected = true
            findViewById<ImageView>(R.id.ivAdd).setBackgroundResource(R.mipmap.add_icon_checked)
            findViewById<ImageView>(R.id.ivSub).setBackgroundResource(R.mipmap.sub_icon_uncheck)
        } else if (v === findViewById<View>(R.id.ivSub)) {
            addSelected = false
            findViewById<ImageView>(R.id.ivAdd).setBackgroundResource(R.mipmap.add_icon_uncheck)
            findViewById<ImageView>(R.id.ivSub).setBackgroundResource(R.mipmap.sub_icon_checked)
        } else if (v === findViewById<View>(R.id.tvHuankuanDate)) {
            val pickerView = DatePicker(activity)
            pickerView.getWheelLayout().setDateMode(1)
            // The selectable range runs from January, 100 years back, to December, 100 years
            // ahead.
            val min = DateEntity.today()
            min.setYear(min.getYear() - 100)
            min.setMonth(1)
            val max = DateEntity.today()
            max.setYear(max.getYear() + 100)
            max.setMonth(12)
            pickerView.getWheelLayout().setRange(min,max)
            // 默认设置当前日期
            pickerView.getWheelLayout().setDefaultValue(currentDate)
            pickerView.setOnDatePickedListener(object : OnDatePickedListener {
                override fun onDatePicked(year: Int, month: Int, day: Int) {
                    currentDate.setYear(year)
                    currentDate.setMonth(month)
                    // The label shows year and month without zero padding; validate only checks
                    // that it is not empty.
                    findViewById<TextView>(R.id.tvHuankuanDate).text = "$year-$month"
                    calculate()
                }
            })
            pickerView.show()
            return
        } else if (v === findViewById<View>(R.id.f_calculate)) {
            // With isHasError true, a missing or invalid field shows a message and the screen
            // stays open. calculate then refreshes mortgageList and topMortgage so the JSON
            // matches the current inputs.
            if (validate(true)) return
            calculate()
            // Both results reach the details screen as Gson JSON strings.
            val sd = Gson().toJson(mortgageList)
            val topSd = Gson().toJson(topMortgage)
            HouseLoanDetailsActivity.navigator.start(activity, sd,topSd)
            return
        } else {
            return
        }
        // Reached only after a tab or +/- click, so the new loanType or sign takes effect at once.
        calculate()
    }

}
