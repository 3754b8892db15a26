/*
 * Base page on QMUI fragments. onCreateView inflates getLayoutId, binds ButterKnife to that view
 * and calls initView each time the view is built. onViewCreated calls initData once per fragment
 * instance, guarded by needInit. Results with request code 0x401 go to turnSystemPermissionBack,
 * and onDestroy unregisters from EventBus when registered.
 */
package britera.mmca.daikuan.base;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends QMUIFragment {

    protected FragmentActivity activity;
    protected Context context;

    private QMUITipDialog loadingDialog;
    private QMUITipDialog tipDialog;

    /**
     * Cleared after the first initData call and never set back, so data loading is not repeated
     * when the view is rebuilt.
     */
    private boolean needInit = true;

    protected abstract int getLayoutId();

    protected void initView() {}

    protected void initData() {}

    @Override
    protected View onCreateView() {
        activity = getActivity();
        context = getContext();
        // With a null parent, the root view's own layout_ attributes are not applied during
        // inflation.
        View contentView = LayoutInflater.from(activity).inflate(getLayoutId(), null);
        // Binding targets this fragment with contentView as the view source, so annotated fields
        // are ready before initView runs.
        ButterKnife.bind(this, contentView);
        initView();
        return contentView;
    }


    /**
     * initData runs only on the first call for this instance and is skipped after that, while
     * initView runs every time onCreateView builds the view.
     */
    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);
        if (needInit){ //只在第一次切换到此页面的时候进行初始化工作
            initData();
            needInit = false;
        }
    }

    /**
     *
     * 其他地方点击完系统权限弹框之后的回调，返回之后做一些其他的操作
     *
     */
    protected void turnSystemPermissionBack(){
        System.out.println("BaseFragment-turnSystemPermissionBack");
    }

    /**
     * 系统权限页面返回之后的回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 验证回传码
        switch (requestCode) {
            case 0x401: // 直接在回调中接收
                turnSystemPermissionBack();
                break;
        }
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        super.onDestroy();

        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
        if (tipDialog != null) {
            tipDialog.cancel();
            tipDialog = null;
        }

    }
}
