/*
 * Shows a feedback form with two text fields and a submit button. If both fields are blank after
 * trimming, submitting only shows a toast and keeps the screen open. Otherwise it shows a success
 * toast and closes the activity, as the top bar's right-hand button also does.
 */
package britera.mmca.daikuan.activty;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.guoyaozhenxuan.mm.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import britera.mmca.daikuan.ad.AdActivity;

public class FeedbackActivity extends AdActivity {

    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.etContent1)
    EditText etContent1;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("问题反馈");
        // Closing sits on the right-hand button with a back icon. The second banner frame is found
        // directly, since it has no bound field.
        topBar.addRightImageButton(R.mipmap.back_icon, R.id.topbar_right_btn).setOnClickListener(this::onBackClick);
        showBanner(bannerView, findViewById(R.id.bannerView2));
    }


    @OnClick()
    public void onViewClick(View v) {
        if (v.getId() == R.id.btnSubmit) {
            String content1 = etContent1.getText().toString();
            String content = etContent.getText().toString();
            if (content1.trim().isEmpty() && content.trim().isEmpty()) {
                Toast.makeText(activity, "未输入内容", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(activity, "提交成功", Toast.LENGTH_SHORT).show();
                finish();
            }


        }
    }


}
