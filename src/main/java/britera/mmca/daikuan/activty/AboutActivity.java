/*
 * Static about screen that sets the top bar title, adds a right-hand image button that closes the
 * activity, and shows a version label.
 */
package britera.mmca.daikuan.activty;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import britera.mmca.daikuan.base.BaseActivity;

import com.guoyaozhenxuan.mm.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.version)
    TextView version;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;


    @Override
    protected int getLayoutId() {
        return R.layout.about_ui;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("关于我们");
        topBar.addRightImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(v -> onBackClick(v));

        // The version shown is a fixed string here, not read from the installed package.
        version.setText("V1.3");

    }

    private void onBackClick(View v) {
        finish();
    }

}
