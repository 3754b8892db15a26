/*
 * Base screen on QMUI that fixes one setup order for every subclass: status bar style, enter
 * animation, the beforeSetContent hook, the layout from getLayoutId, ButterKnife binding, then
 * initViews. It keeps one tracked loading dialog and one tracked tip dialog, closing the previous
 * one before showing the next. Results with request code 0x401 go to turnSystemPermissionBack, and
 * on destroy it leaves EventBus and cancels both dialogs.
 */
package britera.mmca.daikuan.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.guoyaozhenxuan.mm.R;
import com.qmuiteam.qmui.arch.QMUIActivity;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity extends QMUIActivity {

    /**
     * Set to this in onCreate so subclasses can reach the activity as a BaseActivity from inner
     * classes.
     */
    protected BaseActivity activity;
    
    private QMUITipDialog loadingDialog;
    private QMUITipDialog tipDialog;
    
    protected abstract int getLayoutId();
    protected abstract void initViews();
    /**
     * Returning true makes the status bar translucent; the default false puts it in light mode
     * instead.
     */
    public boolean isImmersive(){return false;}
    protected void beforeSetContent() {}
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isImmersive()) QMUIStatusBarHelper.translucent(this);
        else QMUIStatusBarHelper.setStatusBarLightMode(this);
        activity = this;
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        // beforeSetContent runs before the layout is set, ButterKnife.bind must follow
        // setContentView because it looks up that layout's views, and initViews comes last so it
        // sees bound fields.
        beforeSetContent();
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initViews();
    }
    @Override
    public void finish() {
        super.finish();
        // Applied after super.finish so the back animation replaces the default close transition.
        overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
    }
    
    /**
     * Each call closes the dialog still showing, then builds and shows a new one;
     * dismissLoadingDialog does nothing if none was ever shown.
     */
    protected void showLoadingDialog(String msg){
        dismissLoadingDialog();

        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord(msg);
        loadingDialog = builder.create();
        loadingDialog.show();
    }
    protected void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
    /**
     * 显示提示toast信息到界面中间
     */
    protected void showSuccessToast(View view, String    message){
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO);
        builder.setTipWord(message);
        // Both toasts share tipDialog: a tip still showing is closed first, and each tip closes
        // itself after 1000 ms through a callback posted on view.
        dismissTipDialog();
        tipDialog = builder.create();
        tipDialog.show();

        //设置时间延迟，避免dialog的无限支持
        view.postDelayed(tipDialog::dismiss,1000);
    }

    /**
     * 显示提示toast信息到界面中间
     */
    protected void showErrorToast(View view, String message){
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL);
        builder.setTipWord(message);
        dismissTipDialog();
        tipDialog = builder.create();
        tipDialog.show();

        //设置时间延迟，避免dialog的无限支持
        view.postDelayed(tipDialog::dismiss, 1000);
    }

    /**
     * The isShowing check makes this a no-op when the last tip is already closed.
     */
    private void dismissTipDialog(){
        if (tipDialog != null && tipDialog.isShowing()){
            tipDialog.dismiss();
        }
    }

    /**
     *
     * 其他地方点击完系统权限弹框之后的回调，返回之后做一些其他的操作
     *
     */
    protected void turnSystemPermissionBack(){
        System.out.println("BaseActivity-turnSystemPermissionBack");
    }

    /**
     * 系统权限页面返回之后的回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 验证回传码
        switch (requestCode) {
            // Only this request code is handled; other results are passed to super and otherwise
            // ignored.
            case 0x401: // 直接在回调中接收
                turnSystemPermissionBack();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The isRegistered check lets subclasses that never registered with EventBus share this
        // teardown.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
        // Cancelling and clearing the fields keeps the dialogs from outliving the destroyed
        // activity.
        if (tipDialog != null) {
            tipDialog.cancel();
            tipDialog = null;
        }
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
    }

}
