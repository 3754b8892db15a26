/*
 * Gathers layout view ids into one class of int constants. Each constant holds the value of the
 * R.id field of the same name, so screens can name their views through ViewIds instead of R. The
 * class holds no state and cannot be instantiated, and every member is a static final field fixed
 * when the class is first loaded. Renaming or removing an id in a layout means changing the
 * matching line here, or this class no longer compiles.
 */
package britera.mmca.daikuan;

import com.guoyaozhenxuan.mm.R;

/**
 * View ids for the screens that look their views up one by one; each constant is the R.id of the
 * same name.
 */
public final class ViewIds {
    /**
     * Private and empty, so no instance can be made and only the static fields are used.
     */
    private ViewIds() {
    }

    /**
     * ad_container_1, ad_container_2, first_ad_container and second_ad_container are four separate
     * ids, not two names for the same view.
     */
    public static final int ad_container_1 = R.id.ad_container_1;
    public static final int ad_container_2 = R.id.ad_container_2;
    public static final int bannerView = R.id.bannerView;
    public static final int bannerView2 = R.id.bannerView2;
    /**
     * btn through btn5 are six distinct ids, so each names a different view.
     */
    public static final int btn = R.id.btn;
    public static final int btn1 = R.id.btn1;
    public static final int btn2 = R.id.btn2;
    public static final int btn3 = R.id.btn3;
    public static final int btn4 = R.id.btn4;
    public static final int btn5 = R.id.btn5;
    public static final int btnAdd = R.id.btnAdd;
    public static final int btnCalculate = R.id.btnCalculate;
    public static final int btnClear = R.id.btnClear;
    public static final int btnDelete = R.id.btnDelete;
    /**
     * The ten digit keys, btnDigit0 to btnDigit9, have one id per digit. With the operator ids
     * below they make up a full set of keypad buttons.
     */
    public static final int btnDigit0 = R.id.btnDigit0;
    public static final int btnDigit1 = R.id.btnDigit1;
    public static final int btnDigit2 = R.id.btnDigit2;
    public static final int btnDigit3 = R.id.btnDigit3;
    public static final int btnDigit4 = R.id.btnDigit4;
    public static final int btnDigit5 = R.id.btnDigit5;
    public static final int btnDigit6 = R.id.btnDigit6;
    public static final int btnDigit7 = R.id.btnDigit7;
    public static final int btnDigit8 = R.id.btnDigit8;
    public static final int btnDigit9 = R.id.btnDigit9;
    public static final int btnDivide = R.id.btnDivide;
    public static final int btnDot = R.id.btnDot;
    public static final int btnEqual = R.id.btnEqual;
    public static final int btnMultiply = R.id.btnMultiply;
    public static final int btnPercent = R.id.btnPercent;
    public static final int btnSubtract = R.id.btnSubtract;
    /**
     * btn_calculate is not btnCalculate, and ib_calculate and tvCalculate are further distinct
     * ids, so copying the wrong spelling finds a different view or none.
     */
    public static final int btn_calculate = R.id.btn_calculate;
    public static final int details_top_bar = R.id.details_top_bar;
    /**
     * Ids beginning et name input fields. The gjj and sy pairs are ids separate from et_total and
     * et_interest_rate.
     */
    public static final int etDeduction = R.id.etDeduction;
    public static final int etFiveOne = R.id.etFiveOne;
    public static final int etJine = R.id.etJine;
    public static final int etLilv = R.id.etLilv;
    public static final int etLpr = R.id.etLpr;
    public static final int etLprJidian = R.id.etLprJidian;
    public static final int etSalary = R.id.etSalary;
    public static final int etZhekou = R.id.etZhekou;
    public static final int et_gjj_interest_rate = R.id.et_gjj_interest_rate;
    public static final int et_gjj_total = R.id.et_gjj_total;
    public static final int et_interest_rate = R.id.et_interest_rate;
    public static final int et_sy_interest_rate = R.id.et_sy_interest_rate;
    public static final int et_sy_total = R.id.et_sy_total;
    public static final int et_total = R.id.et_total;
    public static final int first_ad_container = R.id.first_ad_container;
    public static final int fl_ad_view = R.id.fl_ad_view;
    public static final int fl_container = R.id.fl_container;
    public static final int gjj_top_bar = R.id.gjj_top_bar;
    public static final int ib_calculate = R.id.ib_calculate;
    public static final int ivAdd = R.id.ivAdd;
    public static final int ivSub = R.id.ivSub;
    public static final int list = R.id.list;
    /**
     * The ll_ ids name row containers, each distinct from the tv_ id of similar name further down,
     * such as ll_mortgage_years and tv_mortgage_years.
     */
    public static final int ll_down_payment = R.id.ll_down_payment;
    public static final int ll_down_payment_ratio = R.id.ll_down_payment_ratio;
    public static final int ll_first_repayment_time = R.id.ll_first_repayment_time;
    public static final int ll_mortgage_years = R.id.ll_mortgage_years;
    public static final int pieChart = R.id.pieChart;
    public static final int recyclerView = R.id.recyclerView;
    public static final int scrollView = R.id.scrollView;
    public static final int second_ad_container = R.id.second_ad_container;
    /**
     * topBar, top_bar and topbar differ only in case and underscore yet are three different ids,
     * as are details_top_bar and gjj_top_bar. A lookup must use the exact spelling its layout
     * declares.
     */
    public static final int topBar = R.id.topBar;
    public static final int top_bar = R.id.top_bar;
    public static final int topbar = R.id.topbar;
    /**
     * Ids beginning tv name text views. Title-suffixed ids such as tvMeiqiTitle are separate from
     * partners such as tvMeiqi.
     */
    public static final int tvBenjin = R.id.tvBenjin;
    public static final int tvBenxi = R.id.tvBenxi;
    public static final int tvCalc = R.id.tvCalc;
    public static final int tvCalculate = R.id.tvCalculate;
    public static final int tvEqualInstallment = R.id.tvEqualInstallment;
    public static final int tvEqualPrincipal = R.id.tvEqualPrincipal;
    public static final int tvHuankuanDate = R.id.tvHuankuanDate;
    public static final int tvJidianTitle = R.id.tvJidianTitle;
    public static final int tvLeiji = R.id.tvLeiji;
    public static final int tvLilvType = R.id.tvLilvType;
    public static final int tvMeiqi = R.id.tvMeiqi;
    public static final int tvMeiqiTitle = R.id.tvMeiqiTitle;
    public static final int tvQishu = R.id.tvQishu;
    public static final int tvQixian = R.id.tvQixian;
    public static final int tvResult = R.id.tvResult;
    public static final int tvTypeTitle = R.id.tvTypeTitle;
    public static final int tvYuegong = R.id.tvYuegong;
    public static final int tvYuegongTitle = R.id.tvYuegongTitle;
    public static final int tvZongJine = R.id.tvZongJine;
    public static final int tvZonglixi = R.id.tvZonglixi;
    public static final int tv_calculate_total = R.id.tv_calculate_total;
    public static final int tv_down_payment_ratio = R.id.tv_down_payment_ratio;
    public static final int tv_first_repayment_time = R.id.tv_first_repayment_time;
    /**
     * These two ids differ only in their last digit and name two different views.
     */
    public static final int tv_interest_rate_way_1 = R.id.tv_interest_rate_way_1;
    public static final int tv_interest_rate_way_2 = R.id.tv_interest_rate_way_2;
    public static final int tv_mortgage_years = R.id.tv_mortgage_years;
}
