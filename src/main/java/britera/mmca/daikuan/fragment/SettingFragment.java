/*
 * Drives the settings screen: a personalized-recommendation toggle icon whose state is read from
 * and written to AdSdkManager, plus entries for the feedback and privacy screens. initView sets
 * the title and draws the icon from the current setting. Clicks reach viewClick through the
 * listeners set in SettingFragment_ViewBinding, because the bare @OnClick lists no ids.
 */
package britera.mmca.daikuan.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import britera.mmca.daikuan.activty.FeedbackActivity;
import britera.mmca.daikuan.activty.PrivacyActivity;
import britera.mmca.daikuan.ad.AdSdkManager;
import britera.mmca.daikuan.base.BaseFragment;

import com.guoyaozhenxuan.mm.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class SettingFragment extends BaseFragment {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.qib_user_notice)
    ImageView qib_user_notice;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }

    @Override
    protected void initView() {
        topBar.setTitle("我的");
        // The icon starts from the stored setting, so it matches again after the fragment is
        // recreated.
        qib_user_notice.setImageResource(AdSdkManager.isPersonalizedEnabled() ? R.mipmap.icon_set_notice_open : R.mipmap.icon_set_notice_close);
        // The personalization switch is shown only on these channels
        qib_user_notice.setVisibility(("vivo".equals(getString(R.string.channel)) || "xiaomi".equals(getString(R.string.channel)) || "baidu".equals(getString(R.string.channel))) ? View.VISIBLE : View.GONE);
    }

    @OnClick
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.qib_user_notice:
                // Each tap reads the current setting, flips it, and updates the icon and toast to
                // the new value. With personalization on, for example, a tap shows the closed
                // icon, stores false and reports it turned off.
                if (AdSdkManager.isPersonalizedEnabled()) {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
                    AdSdkManager.setPersonalizedEnabled(false);
                    Toast.makeText(getActivity(), "个性化推荐已关闭", Toast.LENGTH_SHORT).show();
                } else {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
                    AdSdkManager.setPersonalizedEnabled(true);
                    Toast.makeText(getActivity(), "个性化推荐已开启", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.feedback:
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            // Both privacy entries open PrivacyActivity and differ only in the int argument: 0
            // here and 1 for policy.
            case R.id.layoutPrivacy:
                PrivacyActivity.launch(getContext(), 0);
                break;
            case R.id.policy:
                PrivacyActivity.launch(getContext(), 1);
                break;
        }

    }
}
