/*
 * Computes the whole number of days between two dates the user picks. Each date text view opens a
 * DatePickerDialog preset to today and writes the choice back as year年month月day日 text. The
 * calculate view then parses both texts into millisecond times, stores them in startTime and
 * endTime, and shows the difference in days. A list built from XingZuoModel.getData() is also
 * shown through XingZuoAdapter, apart from the date calculation.
 */
package britera.mmca.daikuan.activty;

import android.app.DatePickerDialog;
import android.icu.util.Calendar;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import britera.mmca.daikuan.ad.AdActivity;
import britera.mmca.daikuan.adapter.XingZuoAdapter;
import britera.mmca.daikuan.entity.XingZuoModel;

import com.guoyaozhenxuan.mm.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期计算ac
 */
public class RiQiActivity extends AdActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.tv_kaishiriqi)
    TextView startDate;
    @BindView(R.id.start)
    TextView start;
    @BindView(R.id.tv_jieshuriqi)
    TextView endDate;
    @BindView(R.id.tv_tianshu)
    TextView days;
    /**
     * Set only when the calculate view is clicked; they hold the parsed dates as epoch
     * milliseconds at local midnight.
     */
    private long startTime;
    private long endTime;
    @BindView(R.id.list)
    RecyclerView list;

    private XingZuoAdapter adapter;

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_riqi;
    }

    @Override
    protected void initViews()
    {
        topbar.setTitle("日期计算");
        topbar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        adapter = new XingZuoAdapter(XingZuoModel.getData());
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        startDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {

                // Calendar.getInstance gives the current local date, so the picker opens on today
                // rather than on the date already shown.
                Calendar calendar = Calendar.getInstance();

                DatePickerDialog datePickerDialog = new DatePickerDialog(RiQiActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day)
                    {

                        // DatePicker months are zero-based, hence month + 1; the text is not
                        // zero-padded, which the parser still accepts because 年, 月 and 日 separate
                        // the fields.
                        startDate.setText(year + "年" + (month + 1) + "月" + day + "日");
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
            }
        });

        endDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {

                Calendar calendar = Calendar.getInstance();

                DatePickerDialog datePickerDialog = new DatePickerDialog(RiQiActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day)
                    {
                        endDate.setText(year + "年" + (month + 1) + "月" + day + "日");
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();

            }
        });

        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // 定义日期格式
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");

                try {
                    // 将各个日期解析为Date对象
                    Date startDate1 = sdf.parse(startDate.getText().toString());
                    startTime = startDate1.getTime();
                    Log.d("TAG", "开始时间: " + startTime);

                    Date endDate1 = sdf.parse(endDate.getText().toString());
                    endTime = endDate1.getTime();
                    Log.d("TAG", "结束时间: " + endTime);


                    // When the start is later, only a toast is shown and the days view is left
                    // unchanged.
                    if (startTime > endTime) {
                        showSuccessToast(topbar, "开始日期不能大于结束日期");
                    }

                    if (endTime == startTime) {
                        days.setText("0");
                    }

                    if (endTime > startTime) {
                        // Integer division by the 86,400,000 milliseconds in a day truncates; for
                        // example start 1日 and end 10日 of the same month give 9 × 86,400,000 ms,
                        // shown as 9.
                        long datecha = (endTime - startTime) / (24 * 60 * 60 * (1000));

                        days.setText("" + datecha);
                        Log.d("TAG", "相差: " + datecha);
                    }

                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        });


    }

    private void onBackClick(View view)
    {
        finish();
    }
}
