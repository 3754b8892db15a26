/*
 * Binds ShuifeiActivity's top bar and two input fields by id and wires the calculate button to its
 * onClick.
 */
package britera.mmca.daikuan.activty;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.guoyaozhenxuan.mm.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class ShuifeiActivity_ViewBinding implements Unbinder {
    public ShuifeiActivity_ViewBinding(final ShuifeiActivity activity, View source) {
        activity.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        activity.et_price = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'et_price'", EditText.class);
        activity.et_area = Utils.findRequiredViewAsType(source, R.id.et_area, "field 'et_area'", EditText.class);
        // source is reused to hold the calculate button; the DebouncingOnClickListener drops
        // further clicks until the main thread has handled the current one, so a rapid double tap
        // starts the result screen once.
        source = Utils.findRequiredView(source, R.id.calculate, "method 'onClick'");
        source.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0)
            {
                activity.onClick();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
