/*
 * Wallpaper calculator: from room length, width and height it takes the area of the four walls,
 * divides it by the area one roll covers, rounds up to whole rolls and prices them. All arithmetic
 * goes through DecimalUtils on the text of the fields. The result pair (rolls, cost) is passed to
 * ResultActivity with type 2, and a banner is shown in the two containers.
 */
package britera.mmca.daikuan.activty;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import britera.mmca.daikuan.ad.AdActivity;
import britera.mmca.daikuan.calculator.DecimalUtils;

import com.guoyaozhenxuan.mm.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class BizhiActivity extends AdActivity {

    @BindView(R.id.et_long)
    EditText etLong;
    @BindView(R.id.et_width)
    EditText etWidth;
    @BindView(R.id.et_height)
    EditText etHeight;
    @BindView(R.id.et_guige)
    EditText etGuige;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.bannerView2)
    FrameLayout bannerView2;

    /**
     * Bound to the calculate button by the binding class, not to any of the inputs.
     */
    @OnClick
    public void onClick() {
        // Length, width, height and roll size must be non-empty and not equal to zero; each
        // failure shows its own toast and stops the calculation.
        if (TextUtils.isEmpty(etLong.getText().toString()) ||
                DecimalUtils.compareAmounts(etLong.getText().toString(), "0") == 0) {
            topbar.post(() -> showRoomLengthError());
            return;
        }
        if (TextUtils.isEmpty(etWidth.getText().toString()) ||
                DecimalUtils.compareAmounts(etWidth.getText().toString(), "0") == 0) {
            topbar.post(() -> showRoomWidthError());
            return;
        }
        if (TextUtils.isEmpty(etHeight.getText().toString()) ||
                DecimalUtils.compareAmounts(etHeight.getText().toString(), "0") == 0) {
            topbar.post(() -> showRoomHeightError());
            return;
        }
        if (TextUtils.isEmpty(etGuige.getText().toString()) ||
                DecimalUtils.compareAmounts(etGuige.getText().toString(), "0") == 0) {
            topbar.post(() -> showWallpaperSpecError());
            return;
        }
        // The price is only checked to be a number, so zero passes.
        if (!DecimalUtils.isNumber(etPrice.getText().toString())) {
            topbar.post(() -> showWallpaperPriceError());
            return;
        }


        // Two walls measure height times width and two measure height times length.
        String square1 = DecimalUtils.multiply2(etHeight.getText().toString(), etWidth.getText().toString());
        String square2 = DecimalUtils.multiply2(etHeight.getText().toString(), etLong.getText().toString());

        // Total wall area is 2 × h × w + 2 × h × l; for a room 4 long, 3 wide and 2.5 high that is
        // 2 × 7.5 + 2 × 10 = 35.
        String square = DecimalUtils.add2(DecimalUtils.multiply2(square1, "2"), DecimalUtils.multiply2(square2, "2"));

        String res1 = "";//卷
        String res2 = "";//元

        // When the area is at most one roll's coverage, the answer is one roll at the unit price
        // with no division.
        if (DecimalUtils.compareAmounts(square, etGuige.getText().toString()) < 1) {
            res1 = "1卷";
            res2 = etPrice.getText().toString() + "元";
        } else {
            // For an area of 35 and a roll size of 5 this is 7 rolls exactly; with a roll size of
            // 6 it is about 5.83.
            String rolls = DecimalUtils.divide2(square, etGuige.getText().toString());

            // 不足一卷的部分按一卷计
            boolean b = DecimalUtils.hasNonZeroFraction(rolls);
            String iPart = DecimalUtils.getIntegerPart(rolls);
            if (b) {
                // Any fractional part adds a roll, so 5.83 becomes 6 while 7 stays 7.
                iPart = DecimalUtils.add2(iPart, "1");
            }
            res1 = iPart + "卷";
            // The cost is the unit price times the whole number of rolls, with scale 0, so 6 rolls
            // at 100 gives 600.
            res2 = DecimalUtils.multiplyWithScale(etPrice.getText().toString(), iPart, 0) + "元";
        }


        // Order matters: rolls first, then cost.
        String[] temp = new String[]{res1, res2};

        Intent intent = new Intent(activity, ResultActivity.class);
        intent.putExtra("type", 2);
        intent.putExtra("list", temp);
        startActivity(intent);
    }

    private void onBackClick(View v) {
        finish();
    }

    private void showRoomLengthError() {
        showSuccessToast(topbar, "请输入房间长度");
    }

    private void showRoomWidthError() {
        showSuccessToast(topbar, "请输入房间宽度");
    }

    private void showRoomHeightError() {
        showSuccessToast(topbar, "请输入房间高度");
    }

    private void showWallpaperSpecError() {
        showSuccessToast(topbar, "请输入壁纸规格");
    }

    private void showWallpaperPriceError() {
        showSuccessToast(topbar, "请输入壁纸单价");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bizhi;
    }

    @Override
    protected void initViews() {
        topbar.setTitle("壁纸计算");
        topbar.addLeftBackImageButton().setOnClickListener(v -> {
            onBackClick(v);
        });


        showBanner(bannerView, bannerView2);
    }
}
