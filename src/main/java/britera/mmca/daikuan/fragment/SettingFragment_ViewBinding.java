/*
 * Binds SettingFragment's title bar and notice icon to its layout. It routes clicks from four
 * views (the notice icon, feedback, policy and layoutPrivacy) to the single viewClick method,
 * which tells them apart by id.
 */
package britera.mmca.daikuan.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.guoyaozhenxuan.mm.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class SettingFragment_ViewBinding implements Unbinder {
    public SettingFragment_ViewBinding(final SettingFragment target, View source) {
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        // A required lookup throws if the id is absent, naming the field and method in its
        // message.
        View view = Utils.findRequiredView(source, R.id.qib_user_notice, "field 'qib_user_notice' and method 'viewClick'");
        target.qib_user_notice = Utils.castView(view, R.id.qib_user_notice, "field 'qib_user_notice'", ImageView.class);
        // Debouncing drops a second click that arrives before the first is handled, so a fast
        // double tap cannot flip the personalization setting twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v1) {
                target.viewClick(v1);
            }
        });
        // Views used only for clicks are not stored on the target; only their listeners are set.
        Utils.findRequiredView(source, R.id.feedback, "method 'viewClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v1) {
                target.viewClick(v1);
            }
        });
        Utils.findRequiredView(source, R.id.policy, "method 'viewClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v1) {
                target.viewClick(v1);
            }
        });
        Utils.findRequiredView(source, R.id.layoutPrivacy, "method 'viewClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v1) {
                target.viewClick(v1);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
