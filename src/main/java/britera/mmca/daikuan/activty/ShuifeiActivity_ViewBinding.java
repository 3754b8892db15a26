package britera.mmca.daikuan.activty;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.internal.Utils;

import com.guoyaozhenxuan.mm.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class ShuifeiActivity_ViewBinding implements Unbinder {
    public ShuifeiActivity_ViewBinding(final ShuifeiActivity activity, View source) {
        activity.topbar = Utils.c(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        activity.et_price = Utils.c(source, R.id.et_price, "field 'et_price'", EditText.class);
        activity.et_area = Utils.c(source, R.id.et_area, "field 'et_area'", EditText.class);
        source = Utils.b(source, R.id.calculate, "method 'onClick'");
        source.setOnClickListener(new b() {
            @Override
            public void a(View p0)
            {
                activity.onClick();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
