/*
 * Binds six views of RiQiActivity by id: the two date text views, the calculate view, the days
 * result view, the list and the top bar. Each lookup fails if the view is missing or of another
 * type, and unbind is empty, so the fields stay assigned.
 */
package britera.mmca.daikuan.activty;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.guoyaozhenxuan.mm.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class RiQiActivity_ViewBinding implements Unbinder {
    public RiQiActivity_ViewBinding(RiQiActivity target, View source) {
        target.startDate = Utils.findRequiredViewAsType(source, R.id.tv_kaishiriqi, "field 'startDate'", TextView.class);
        target.start = Utils.findRequiredViewAsType(source, R.id.start, "field 'start'", TextView.class);
        target.endDate = Utils.findRequiredViewAsType(source, R.id.tv_jieshuriqi, "field 'endDate'", TextView.class);
        target.days = Utils.findRequiredViewAsType(source, R.id.tv_tianshu, "field 'days'", TextView.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    }

    @Override
    public void unbind() {
    }
}
