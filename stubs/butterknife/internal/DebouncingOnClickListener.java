// Replacement for ButterKnife's debounced click listener (kept: the served one shares one flag among all listeners, so it also drops a click on another view in the same main-loop pass): a second click on it in the same main-loop pass is dropped.
package butterknife.internal;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public abstract class DebouncingOnClickListener implements View.OnClickListener {

    private boolean enabled = true;
    private final Runnable enableAgain = () -> enabled = true;

    public abstract void doClick(View view);

    @Override
    public final void onClick(View view) {
        if (enabled) {
            enabled = false;
            new Handler(Looper.getMainLooper()).post(enableAgain);
            doClick(view);
        }
    }
}
