/*
 * Connects DibanActivity to its layout. The constructor looks up each required view by id and
 * assigns it to the matching field. It then sends clicks on the calculate button to onClick. If a
 * view is missing or of the wrong type, the lookup fails with an error that names the field.
 */
package britera.mmca.daikuan.activty;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.guoyaozhenxuan.mm.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class DibanActivity_ViewBinding implements Unbinder {
  public DibanActivity_ViewBinding(DibanActivity target, View source) {
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.etLong = Utils.findRequiredViewAsType(source, R.id.et_long, "field 'etLong'", EditText.class);
    target.etWidth = Utils.findRequiredViewAsType(source, R.id.et_width, "field 'etWidth'", EditText.class);
    target.dibanLong = Utils.findRequiredViewAsType(source, R.id.diban_long, "field 'dibanLong'", EditText.class);
    target.dibanWidth = Utils.findRequiredViewAsType(source, R.id.diban_width, "field 'dibanWidth'", EditText.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    target.bannerView2 = Utils.findRequiredViewAsType(source, R.id.bannerView2, "field 'bannerView2'", FrameLayout.class);
    // The debouncing listener ignores rapid repeat clicks, so a double tap does not start two
    // result screens.
    View view = Utils.findRequiredView(source, R.id.calculate, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }
}
