// Replacement for ButterKnife's debounced click listener (not served): a second click in the same main-loop pass is dropped.
package butterknife.b;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public abstract class b implements View.OnClickListener {

    private boolean enabled = true;
    private final Runnable enableAgain = () -> enabled = true;

    public abstract void a(View view);

    @Override
    public final void onClick(View view) {
        if (enabled) {
            enabled = false;
            new Handler(Looper.getMainLooper()).post(enableAgain);
            a(view);
        }
    }
}
