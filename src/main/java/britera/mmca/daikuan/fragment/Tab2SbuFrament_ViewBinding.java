/*
 * Binds Tab2SbuFrament's RecyclerView field to the view with id list, which must exist in the
 * inflated layout.
 */
package britera.mmca.daikuan.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.guoyaozhenxuan.mm.R;

public class Tab2SbuFrament_ViewBinding implements Unbinder {
    public Tab2SbuFrament_ViewBinding(Tab2SbuFrament target, View source) {
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    }
}
