package britera.mmca.daikuan.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Asks once for consent to the privacy policy and the user agreement; the answer "agree" is kept,
 * so later starts go straight on.
 */
public class PrivacyDialog {
    private static final String PREFS = "privacy";
    private static final String KEY_AGREED = "agreed";

    public interface PrivacyDialogListener {
        void onAgree();

        void onDisagree();
    }

    /**
     * Returns false when consent was already given, so no dialog is needed; otherwise shows the
     * dialog and returns true.
     */
    public static boolean show(Activity activity, PrivacyDialogListener listener) {
        SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (prefs.getBoolean(KEY_AGREED, false)) {
            return false;
        }
        new AlertDialog.Builder(activity)
                .setTitle("隐私政策和用户协议")
                .setMessage("请您在使用前仔细阅读《隐私政策》和《用户协议》。我们会按照其中的约定收集和使用您的信息，"
                        + "点击“同意”即表示您已阅读并同意以上内容。")
                .setCancelable(false)
                .setPositiveButton("同意", (dialog, which) -> {
                    prefs.edit().putBoolean(KEY_AGREED, true).apply();
                    dialog.dismiss();
                    listener.onAgree();
                })
                .setNegativeButton("不同意", (dialog, which) -> {
                    dialog.dismiss();
                    listener.onDisagree();
                })
                .show();
        return true;
    }
}
