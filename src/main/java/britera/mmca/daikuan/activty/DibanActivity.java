/*
 * Works out how many floor tiles cover a room and what they cost, then opens ResultActivity with
 * both figures. onClick is bound to the calculate button by DibanActivity_ViewBinding. It checks
 * the five input fields in screen order and warns only about the first one that is empty or, for
 * the four sides, equal to zero. Otherwise it multiplies the sides with DecimalUtils string
 * arithmetic, rounds any partial tile up, and passes the count and total price on as a string
 * array.
 */
package britera.mmca.daikuan.activty;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.guoyaozhenxuan.mm.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import britera.mmca.daikuan.ad.AdActivity;
import britera.mmca.daikuan.calculator.DecimalUtils;

public class DibanActivity extends AdActivity {

    @BindView(R.id.et_long)
    EditText etLong;
    @BindView(R.id.et_width)
    EditText etWidth;
    @BindView(R.id.diban_long)
    EditText dibanLong;
    @BindView(R.id.diban_width)
    EditText dibanWidth;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.bannerView2)
    FrameLayout bannerView2;


    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_diban;
    }

    @Override
    protected void initViews() {
        topbar.setTitle("地板计算");
        topbar.addLeftBackImageButton().setOnClickListener(DibanActivity.this::onBackClick);
        showBanner(bannerView, bannerView2);
    }



    @OnClick()
    public void onClick() {
        // Each warning is posted through the top bar, so it shows after this click handler
        // returns. The price is only checked for emptiness, so a price of zero passes.
        if (TextUtils.isEmpty(etLong.getText().toString()) || DecimalUtils.compareAmounts(etLong.getText().toString(), "0")==0){
            topbar.post(() -> warnRoomLengthEmpty());
        } else if (TextUtils.isEmpty(etWidth.getText().toString()) || DecimalUtils.compareAmounts(etWidth.getText().toString(), "0")==0) {
            topbar.post(() -> warnRoomWidthEmpty());
        } else if (TextUtils.isEmpty(dibanLong.getText().toString()) || DecimalUtils.compareAmounts(dibanLong.getText().toString(), "0")==0) {
            topbar.post(() -> warnTileLengthEmpty());
        } else if (TextUtils.isEmpty(dibanWidth.getText().toString()) || DecimalUtils.compareAmounts(dibanWidth.getText().toString(), "0")==0) {
            topbar.post(() -> warnTileWidthEmpty());
        } else if (TextUtils.isEmpty(etPrice.getText().toString())) {
            topbar.post(() -> warnTilePriceEmpty());
        } else {
            String areaMm = DecimalUtils.multiply2(etLong.getText().toString(), etWidth.getText().toString());
            // The room area is scaled by 1,000,000, that is 1000 per side, before it is compared
            // with the tile area. The comparison therefore treats room sides as measured in a unit
            // 1000 times that of tile sides.
            String areaTileMm = DecimalUtils.multiply2(areaMm, "1000000");
            String dibanArea = DecimalUtils.multiply2(dibanLong.getText().toString(), dibanWidth.getText().toString());

            String count;
            String result2;
            // A room no larger than one tile needs exactly one tile, priced at the unit price as
            // typed.
            if (DecimalUtils.compareAmounts(areaTileMm, dibanArea) < 1) {
                count = "1块";
                String perPrice = etPrice.getText().toString();
                result2 = perPrice + "元";
            } else {

               // For example, a 4 by 3 room scales to 12000000 and 600 by 150 tiles give 90000, so
               // the quotient is 133.33…. Its non-zero fraction makes the count one more than the
               // integer part, 134, and a price of 20 gives a total of 2680.
               String result=DecimalUtils.divide2(areaTileMm, dibanArea);

                boolean digt = DecimalUtils.hasNonZeroFraction(result);

                count = DecimalUtils.getIntegerPart(result);

                // A partial tile still needs a whole one
                if (digt) {
                    count = DecimalUtils.add2(count, "1");
                }


                String perPrice = etPrice.getText().toString();
                result2 = DecimalUtils.multiplyWithScale(perPrice, count, 0) + "元";
                count = count + "块";
            }
            // ResultActivity receives type 3 and this array, ordered count first and total price
            // second.
            String[] result = {count, result2};
            Intent intent = new Intent(activity, ResultActivity.class);
            intent.putExtra("type", 3);
            intent.putExtra("list", result);
            startActivity(intent);
        }


    }

    private void warnRoomLengthEmpty() {
        showSuccessToast(topbar, "请输入房间长度");
    }


    private void warnRoomWidthEmpty() {
        showSuccessToast(topbar, "请输入房间宽度");
    }

    private void warnTileLengthEmpty() {
        showSuccessToast(topbar, "请输入地板长度");
    }

    private void warnTileWidthEmpty() {
        showSuccessToast(topbar, "请输入地板宽度");
    }

    private void warnTilePriceEmpty() {
        showSuccessToast(topbar, "请输入地板单价");
    }

}
