/*
 * Before reaching LauncherActivity, lets PrivacyDialog ask the user for consent when it decides
 * that is needed.
 */
package britera.mmca.daikuan.activty;

import android.content.Intent;

import britera.mmca.daikuan.base.BaseActivity;
import britera.mmca.daikuan.view.PrivacyDialog;

import com.guoyaozhenxuan.mm.R;

public class StartActivity extends BaseActivity {

    @Override
    protected void initViews() {
        // 返回false时无需弹窗，直接进入
        if (!PrivacyDialog.show(this, new PrivacyDialog.PrivacyDialogListener() {
            @Override
            public void onAgree() {
                startActivity(new Intent(activity, LauncherActivity.class));
                finish();
            }

            @Override
            public void onDisagree() {
                finish();
            }
        })) {
            startActivity(new Intent(this, LauncherActivity.class));
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_ui;
    }

}
