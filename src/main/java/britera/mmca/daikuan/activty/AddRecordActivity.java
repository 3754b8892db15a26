/*
 * Form for adding a landlord bill record: a title, a settlement date picked in a dialog, an
 * amount, and a settled or unsettled state chosen from a menu. The state starts from the "flag"
 * intent extra and is kept in flag, which the menu later overwrites with the chosen index, so 0
 * means settled and 1 unsettled. On save the fields are checked, a Tab2Model is filled and saved,
 * and a RefreshEvent carrying flag is posted on EventBus before the activity closes.
 */
package britera.mmca.daikuan.activty;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.icu.util.Calendar;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import britera.mmca.daikuan.ad.AdActivity;
import britera.mmca.daikuan.calculator.LoanOptions;
import britera.mmca.daikuan.entity.RefreshEvent;
import britera.mmca.daikuan.entity.Tab2Model;

import com.guoyaozhenxuan.mm.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import org.greenrobot.eventbus.EventBus;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class AddRecordActivity extends AdActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.et_title)
    EditText et_title;
    @BindView(R.id.tv_time)
    QMUIAlphaTextView tv_time;
    @BindView(R.id.et_money)
    EditText et_money;
    @BindView(R.id.tv_state)
    QMUIAlphaTextView tv_state;


    /**
     * Milliseconds of the picked date at local midnight; stays 0 until a date has been picked.
     */
    private long payTime;
    private int flag;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_record;
    }

    @Override
    protected void initViews() {
        topbar.setTitle("添加");

        topbar.addRightTextButton("确定", R.id.topbar_right_btn).setOnClickListener(v -> {
            onSaveClick(v);
        });
        topbar.addLeftBackImageButton().setOnClickListener(v -> {
            onBackClick(v);
        });

        // Any extra value other than 0, or a missing extra read as 0, decides the starting label;
        // only 0 shows settled.
        flag = getIntent().getIntExtra("flag", 0);
        if (flag == 0) {
            tv_state.setText("已结算");
        } else {
            tv_state.setText("未结算");
        }
    }


    @OnClick({R.id.tv_time, R.id.tv_state})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_time: {


                final Calendar c = Calendar.getInstance();
                // 获取当前的年月日
                int mYear = c.get(Calendar.YEAR);
                int mMonth = c.get(Calendar.MONTH);
                int mDay = c.get(Calendar.DAY_OF_MONTH);

                // 日期选择器对话框
                DatePickerDialog datePickerDialog = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {

                        // The picker's month is zero-based, so month index 2 is written as 3; day
                        // and month are not zero-padded.
                        tv_time.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);

                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        try {
                            // The label is parsed back into a time; parsing with yyyy-MM-dd still
                            // accepts the single-digit month and day written above.
                            payTime = sdf.parse(tv_time.getText().toString()).getTime();
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }, mYear, mMonth, mDay);
                datePickerDialog.show();
                break;
            }
            case R.id.tv_state: {

                String[] mTestData = new String[]{"已结算", "未结算"};
                final QMUIDialog.MenuDialogBuilder builder = new QMUIDialog.MenuDialogBuilder(activity);
                // which is the tapped row, 0 for settled and 1 for unsettled, matching the flag
                // values.
                builder.addItems(mTestData, (dialog, which) -> {
                    onStateSelected(mTestData, dialog, which);

                });
                builder.show();
                break;
            }
        }

    }

    private void onBackClick(View v) {
        finish();
    }

    private void onSaveClick(View v) {
        save();
    }


    private void onStateSelected(String[] mTestData, DialogInterface dialog, int index) {
        // The chosen index becomes the flag stored in the record and sent with the refresh event.
        flag = index;

        tv_state.setText(mTestData[index]);
        dialog.dismiss();
    }


    private void save() {
        // Checks run in order and stop at the first empty field; showSuccessToast also serves for
        // these error messages.
        if (TextUtils.isEmpty(et_title.getText().toString())) {
            showSuccessToast(topbar, "请填入名称");
            return;
        }
        if (TextUtils.isEmpty(tv_time.getText().toString())) {
            showSuccessToast(topbar, "请填入结算日期");
            return;
        }
        if (TextUtils.isEmpty(et_money.getText().toString())) {
            showSuccessToast(topbar, "请填入金额");
            return;
        }


        Tab2Model record = new Tab2Model();
        record.flag = flag;
        record.title = et_title.getText().toString();
        // Only settled records get a lateDay text; unsettled ones leave it unset.
        if (flag == 0) {//逾期天数


            float res = LoanOptions.getDaysSince(payTime);


            // The sign picks the prefix and the magnitude is printed as a float, so a result of -3
            // becomes "提前：3.0天" and 5 becomes "逾期：5.0天".
            record.lateDay = (res > 0 ? "逾期：" : "提前：") + (res > 0 ? res : -res) + "天";
        }
        record.payTime = payTime;
        record.money = et_money.getText().toString();




        record.save();
        Toast.makeText(activity, "保存成功", Toast.LENGTH_SHORT).show();
        // Posted only after the record is saved; the event carries the flag of the record just
        // added.
        EventBus.getDefault().post(new RefreshEvent(flag));

        finish();
    }


}
