/*
 * Shows a repayment schedule. Navigator builds month rows and a summary from one or more
 * CalculateModels, serializes both with Gson and starts this activity with them as the "list" and
 * "topStr" extras. initViews parses the summary into the top text views and the rows into a
 * RecyclerView whose adapter carries a header at position 0. Navigator is the only entry point
 * here, and it always sets both extras.
 */
package britera.mmca.daikuan.activty;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import britera.mmca.daikuan.ViewIds;
import britera.mmca.daikuan.ad.AdActivity;
import britera.mmca.daikuan.base.HouseLoanDetailAdapter;
import britera.mmca.daikuan.calculator.MortgageCalculator;
import britera.mmca.daikuan.entity.CalculateModel;
import britera.mmca.daikuan.entity.MortgageEntity;
import britera.mmca.daikuan.entity.TopMortgageEntity;

import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.guoyaozhenxuan.mm.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.google.gson.Gson;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.anko.internals.AnkoInternals;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 还款详情
 *
 */
public final class HouseLoanDetailsActivity extends AdActivity {
    /**
     * View cache filled lazily by _$_findCachedViewById, keyed by id.
     */
    private HashMap _$_findViewCache;
    /**
     * Static entry point; the marker constructor lets it be built from outside while the
     * no-argument one stays private.
     */
    public static final Navigator navigator = new Navigator(null);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_house_loan_details;
    }

    @Override
    protected void initViews() {
        QMUITopBarLayout qMUITopBarLayout = (QMUITopBarLayout) _$_findCachedViewById(ViewIds.details_top_bar);
        qMUITopBarLayout.setTitle("详情");
        qMUITopBarLayout.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                finish();
            }
        });
        // If the extra is missing, Gson returns null for a null string and the check below throws.
        String topStr = this.getIntent().getStringExtra("topStr");
        TopMortgageEntity entity = new Gson().fromJson(topStr, TopMortgageEntity.class);
        Intrinsics.checkNotNullExpressionValue(entity, "Gson().fromJson(topStr, …rtgageEntity::class.java)");
        TextView tvQishu = (TextView) _$_findCachedViewById(ViewIds.tvQishu);
        Intrinsics.checkNotNullExpressionValue(tvQishu, "tvQishu");
        tvQishu.setText(String.valueOf(entity.qishu));
        TextView tvLeiji = (TextView) _$_findCachedViewById(ViewIds.tvLeiji);
        Intrinsics.checkNotNullExpressionValue(tvLeiji, "tvLeiji");
        // Amounts are shown with two decimals, e.g. 1234.5 becomes "1234.50".
        String format = String.format("%.2f", entity.zongjine);
        Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
        tvLeiji.setText(format);
        TextView tvZonglixi = (TextView) _$_findCachedViewById(ViewIds.tvZonglixi);
        Intrinsics.checkNotNullExpressionValue(tvZonglixi, "tvZonglixi");
        format = String.format("%.2f", entity.zonglixi);
        Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
        tvZonglixi.setText(format);
        TextView tvYuegong = (TextView) _$_findCachedViewById(ViewIds.tvYuegong);
        Intrinsics.checkNotNullExpressionValue(tvYuegong, "tvYuegong");
        format = String.format("%.2f", entity.yuegong);
        Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
        tvYuegong.setText(format);
        TextView tvYuegongTitle;
        // Type 0 labels the figure as the payment per period and type 1 as the first month's
        // payment; any other type keeps the layout's own title.
        if (entity.type == 0) {
            tvYuegongTitle = (TextView) _$_findCachedViewById(ViewIds.tvYuegongTitle);
            Intrinsics.checkNotNullExpressionValue(tvYuegongTitle, "tvYuegongTitle");
            tvYuegongTitle.setText("每期还款（元）");
        } else if (entity.type == 1) {
            tvYuegongTitle = (TextView) _$_findCachedViewById(ViewIds.tvYuegongTitle);
            Intrinsics.checkNotNullExpressionValue(tvYuegongTitle, "tvYuegongTitle");
            tvYuegongTitle.setText("首月月供（元）");
        }

        // The rows arrive as JSON; MortgageListType supplies the full generic type so Gson builds
        // MortgageEntity elements.
        String listStr = this.getIntent().getStringExtra("list");

        //将json数据变成实体类对象

        ArrayList mList = new Gson().fromJson(listStr, new MortgageListType().getType());

        RecyclerView list = (RecyclerView)_$_findCachedViewById(ViewIds.list);

        //处理RecyclerView显示模式

        list.setLayoutManager(new LinearLayoutManager(this));


        // The adapter holds the parsed rows, and the header view is added in front of them.
        HouseLoanDetailAdapter detailAdapter = new HouseLoanDetailAdapter(mList);

        // Inflated against the list without attaching, so it gets layout params for the
        // RecyclerView while the adapter decides where it goes.
        View headerView = LayoutInflater.from(this).inflate(R.layout.item_house_loan_detail_header, (RecyclerView)_$_findCachedViewById(ViewIds.list), false);


        Intrinsics.checkNotNullExpressionValue(headerView, "LayoutInflater.from(this…tail_header, list, false)");

        detailAdapter.addHeaderView(headerView, 0);

        RecyclerView recyclerView = (RecyclerView)_$_findCachedViewById(ViewIds.list);

        Intrinsics.checkNotNullExpressionValue(recyclerView, "list");

        recyclerView.setAdapter(detailAdapter);
    }

    /**
     * Same lazy cache as the loan screen: a null lookup is stored but retried on the next call.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View)this._$_findViewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

    public static final class Navigator {
        /**
         * A null context starts nothing; a null list or summary string throws before that check.
         */
        public final void start(Context context, String list, String topStr) {
            Intrinsics.checkNotNullParameter(list, "list");
            Intrinsics.checkNotNullParameter(topStr, "topStr");
            if (context != null) {
                AnkoInternals.internalStartActivity(context, HouseLoanDetailsActivity.class,
                        new Pair[]{TuplesKt.to("list", list), TuplesKt.to("topStr", topStr)});
            }
        }

        /**
         * Opens the details of the older loan screens' models, each an equal-installment schedule
         * (rate in percent, first payment "yyyy-MM"); two models are summed row by row as
         * HouseLoan3Activity sums them, over the longer term.
         */
        public final void start(Context context, CalculateModel... models) {
            // Merged rows: the first model creates them and later models add into the same
            // positions.
            List<MortgageEntity> rows = new ArrayList<>();
            TopMortgageEntity top = new TopMortgageEntity();
            for (CalculateModel model : models) {
                TopMortgageEntity part = new TopMortgageEntity();
                String[] date = model.firstRepaymentTime.split("-");
                // The "yyyy-MM" text becomes a date on day 1 of that month.
                part.firstDate = DateEntity.target(Integer.parseInt(date[0]), Integer.parseInt(date[1]), 1);
                part.daikuanJine = model.loanTotal;
                part.qishu = model.months;
                // The percent string becomes a fraction, e.g. "3.25" gives 0.0325; part's yuegong,
                // zongjine and zonglixi are read after this call.
                List<MortgageEntity> schedule = MortgageCalculator.buildEqualInstallmentSchedule(
                        Double.parseDouble(model.interestRate) * 0.01, part);
                // Rows are summed by position: with 240 and 120 months, rows 0–119 hold both
                // schedules and rows 120–239 only the longer one.
                for (int i = 0; i < schedule.size(); i++) {
                    if (rows.size() == i) {
                        rows.add(new MortgageEntity());
                    }
                    rows.get(i).benjin += schedule.get(i).benjin;
                    rows.get(i).lixi += schedule.get(i).lixi;
                    rows.get(i).shengyu += schedule.get(i).shengyu;
                    // The date comes from the last model that reaches this row.
                    rows.get(i).date = schedule.get(i).date;
                }
                // The summary takes the longest term and sums amounts, monthly payment, total
                // repaid and interest.
                top.qishu = Math.max(top.qishu, part.qishu);
                top.daikuanJine += part.daikuanJine;
                top.yuegong += part.yuegong;
                top.zongjine += part.zongjine;
                top.zonglixi += part.zonglixi;
            }
            start(context, new Gson().toJson(rows), new Gson().toJson(top));
        }

        private Navigator() {
        }

        public Navigator(DefaultConstructorMarker marker) {
            this();
        }
    }
}
