// Replacement for BaseRecyclerViewAdapterHelper's item click callback (not served): called with
// the adapter, the row's view and the row's data position.
package g.b.a.a.a;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(a<?, ?> adapter, View view, int position);
}
