/*
 * Runs a one-operation calculator whose whole state is the text of a single display TextView. That
 * text holds either one number, or one number, an operator sign and a second number. Each button
 * press arrives in calcBtnClick, which appends digits, clears or trims the text. For an operator
 * it first folds any pending expression into one number through evaluatePending, then appends the
 * new sign. appendDecimal and evaluatePending both read the text by splitting on the operator
 * sign, and both set a leading minus aside as the left operand's sign. Views are fetched through
 * an id-to-view cache that is filled on first use.
 */
package britera.mmca.daikuan.activty;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.guoyaozhenxuan.mm.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import britera.mmca.daikuan.ViewIds;
import britera.mmca.daikuan.ad.AdActivity;

import kotlin.text.StringsKt;

import java.util.HashMap;

public final class CalcActivity extends AdActivity {
   /**
    * Created on first use by getCachedView; maps a view id to the view found for it, so repeated
    * lookups skip findViewById.
    */
   private HashMap viewCache;
   
   // Appends a decimal point unless the current operand already has one
   private final void appendDecimal() {
      int calcId = ViewIds.tvCalc;
      // An empty display gets a leading zero, so a dot pressed first yields "0." rather than a
      // bare ".".
      if (((TextView)this.getCachedView(calcId)).length() == 0) {
         TextView calcView = (TextView)this.getCachedView(calcId);
         calcView.setText("0.");
      } else {
         try {
            TextView targetView;
            TextView calcView = (TextView)this.getCachedView(calcId);
            String text = calcView.getText().toString();
            // A leading minus is the left operand's sign, not an operator, so the signs are looked
            // for after it.
            text = text.length() > 1 && text.startsWith("-") ? text.substring(1) : text;
            // Only the part after the operator is the operand being typed. A dot is refused when
            // nothing follows the sign yet, or when that part already has one. For example,
            // "3.5+2" becomes "3.5+2.", while "3.5+" and "3.5+2.1" stay unchanged.
            if (StringsKt.contains(text, "÷", false)) {
               if (StringsKt.endsWith(text, "÷", false) || StringsKt.contains(StringsKt.split(text, new String[]{"÷"}, false, 0).get(1), ".", false)) {
                  return;
               }

               targetView = (TextView)this.getCachedView(calcId);
            } else if (StringsKt.contains(text, "×", false)) {
               if (StringsKt.endsWith(text, "×", false) || StringsKt.contains(StringsKt.split(text, new String[]{"×"}, false, 0).get(1), ".", false)) {
                  return;
               }

               targetView = (TextView)this.getCachedView(calcId);
            } else if (StringsKt.contains(text, "-", false)) {
               if (StringsKt.endsWith(text, "-", false) || StringsKt.contains(StringsKt.split(text, new String[]{"-"}, false, 0).get(1), ".", false)) {
                  return;
               }

               targetView = (TextView)this.getCachedView(calcId);
            } else if (StringsKt.contains(text, "+", false)) {
               if (StringsKt.endsWith(text, "+", false) || StringsKt.contains(StringsKt.split(text, new String[]{"+"}, false, 0).get(1), ".", false)) {
                  return;
               }

               targetView = (TextView)this.getCachedView(calcId);
            } else {
               // With no operator the whole text is one number, which may take a single dot.
               if (StringsKt.contains(text, ".", false)) {
                  return;
               }

               targetView = (TextView)this.getCachedView(calcId);
            }

            targetView.append(".");
         } catch (Exception e) {
            // Any exception leaves the display unchanged and only shows a toast on the top bar.
            this.showSuccessToast((QMUITopBarLayout)this.getCachedView(ViewIds.topbar), "操作异常");
         }

      }

   }

   // Evaluates the displayed expression; a trailing operator is simply removed
   @SuppressLint("SetTextI18n")
   private final void evaluatePending() {
      int calcId = ViewIds.tvCalc;
      // With an empty display there is nothing to evaluate, and the text is left untouched.
      if (((TextView)this.getCachedView(calcId)).length() != 0) {
         try {
            TextView resultView;
            String resultText;
            TextView calcView = (TextView)this.getCachedView(calcId);
            String text = calcView.getText().toString();
            // As in appendDecimal, a leading minus is set aside and given back to the left operand.
            String sign = text.length() > 1 && text.startsWith("-") ? "-" : "";
            text = text.substring(sign.length());
            // Signs are tested in the order ÷, ×, -, +, and the first one found decides the
            // operation.
            if (StringsKt.contains(text, "÷", false)) {
               // A trailing sign with no right operand is dropped, so "-7÷" becomes "-7". This is
               // also how an operator button replaces a sign just typed: "7+" followed by ×
               // becomes "7×".
               if (StringsKt.endsWith(text, "÷", false)) {
                  resultView = (TextView)this.getCachedView(calcId);
                  resultText = sign + StringsKt.replace(text, "÷", "", false);
               } else {
                  // Both sides are parsed as float and the saved sign is put back on the left, so
                  // "-6÷4" gives -6/4 = "-1.5". The result is the float's string form, so "2+3"
                  // shows "5.0".
                  String left = StringsKt.split(text, new String[]{"÷"}, false, 0).get(0);
                  String right = StringsKt.split(text, new String[]{"÷"}, false, 0).get(1);
                  resultView = (TextView)this.getCachedView(calcId);
                  resultText = String.valueOf(Float.parseFloat(sign + left) / Float.parseFloat(right));
               }
            } else if (StringsKt.contains(text, "×", false)) {
               if (StringsKt.endsWith(text, "×", false)) {
                  resultView = (TextView)this.getCachedView(calcId);
                  resultText = sign + StringsKt.replace(text, "×", "", false);
               } else {
                  String left = StringsKt.split(text, new String[]{"×"}, false, 0).get(0);
                  String right = StringsKt.split(text, new String[]{"×"}, false, 0).get(1);
                  resultView = (TextView)this.getCachedView(calcId);
                  resultText = String.valueOf(Float.parseFloat(sign + left) * Float.parseFloat(right));
               }
            } else if (StringsKt.contains(text, "-", false)) {
               if (StringsKt.endsWith(text, "-", false)) {
                  resultView = (TextView)this.getCachedView(calcId);
                  resultText = sign + StringsKt.replace(text, "-", "", false);
               } else {
                  String left = StringsKt.split(text, new String[]{"-"}, false, 0).get(0);
                  String right = StringsKt.split(text, new String[]{"-"}, false, 0).get(1);
                  resultView = (TextView)this.getCachedView(calcId);
                  resultText = String.valueOf(Float.parseFloat(sign + left) - Float.parseFloat(right));
               }
            } else {
               // Text with no sign is already a single number and is left as it is; this is also
               // what "=" does on a plain number.
               if (!StringsKt.contains(text, "+", false)) {
                  return;
               }

               if (StringsKt.endsWith(text, "+", false)) {
                  resultView = (TextView)this.getCachedView(calcId);
                  resultText = sign + StringsKt.replace(text, "+", "", false);
               } else {
                  String left = StringsKt.split(text, new String[]{"+"}, false, 0).get(0);
                  String right = StringsKt.split(text, new String[]{"+"}, false, 0).get(1);
                  resultView = (TextView)this.getCachedView(calcId);
                  resultText = String.valueOf(Float.parseFloat(sign + left) + Float.parseFloat(right));
               }
            }

            resultView.setText(resultText);
         } catch (Exception e) {
            this.showSuccessToast((QMUITopBarLayout)this.getCachedView(ViewIds.topbar), "操作异常");
         }

      }
   }

   @Override
   protected int getLayoutId() {
      return R.layout.activity_calc;
   }

   /**
    * Looks the id up in viewCache and, on a miss, calls findViewById and stores the result. A null
    * result is stored as well, but since get then returns null again, the lookup is repeated on
    * the next call.
    */
   public View getCachedView(int id) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View)this.viewCache.get(id);
      if (view == null) {
         view = this.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }

   /**
    * Sets the top bar title, makes its back button finish the activity, and hands both banner
    * frames to showBanner.
    */
   @Override
   protected void initViews() {
      int topbarId = ViewIds.topbar;
      ((QMUITopBarLayout)this.getCachedView(topbarId)).setTitle("计算器");
      ((QMUITopBarLayout)this.getCachedView(topbarId)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            CalcActivity.this.finish();
         }
      });
      this.showBanner((FrameLayout)this.getCachedView(ViewIds.bannerView), (FrameLayout)this.getCachedView(ViewIds.bannerView2));
   }

   /**
    * Click handler shared by all calculator buttons; it tells them apart by comparing the clicked
    * view with each cached button view.
    */
   public final void calcBtnClick(View v) {
      int calcId = ViewIds.tvCalc;
      Runnable scrollDown;
      ScrollView scrollView;
      if (v.equals(this.getCachedView(ViewIds.btnClear))) {
         TextView calcView = (TextView)this.getCachedView(calcId);
         calcView.setText("");
      } else if (v.equals(this.getCachedView(ViewIds.btnDelete))) {
         // Delete removes the last character; a display of one or zero characters is simply
         // cleared.
         if (((TextView)this.getCachedView(calcId)).length() > 1) {
            TextView calcView = (TextView)this.getCachedView(calcId);
            TextView sourceView = (TextView)this.getCachedView(calcId);
            calcView.setText(sourceView.getText().subSequence(0, ((TextView)this.getCachedView(calcId)).length() - 1));
         } else {
            TextView calcView = (TextView)this.getCachedView(calcId);
            calcView.setText("");
         }

         scrollView = (ScrollView)this.getCachedView(ViewIds.scrollView);
         scrollDown = new Runnable() {
            @Override
            public final void run() {
               ((ScrollView)CalcActivity.this.getCachedView(ViewIds.scrollView)).fullScroll(130);
            }
         };
         // The scroll is posted rather than run at once, so it happens after the text change has
         // been laid out and the end of a long expression stays in view.
         scrollView.post(scrollDown);
      } else if (!v.equals(this.getCachedView(ViewIds.btnDigit0)) && !v.equals(this.getCachedView(ViewIds.btnDigit1)) && !v.equals(this.getCachedView(ViewIds.btnDigit2)) && !v.equals(this.getCachedView(ViewIds.btnDigit3)) && !v.equals(this.getCachedView(ViewIds.btnDigit4)) && !v.equals(this.getCachedView(ViewIds.btnDigit5)) && !v.equals(this.getCachedView(ViewIds.btnDigit6)) && !v.equals(this.getCachedView(ViewIds.btnDigit7)) && !v.equals(this.getCachedView(ViewIds.btnDigit8)) && !v.equals(this.getCachedView(ViewIds.btnDigit9)) && !v.equals(this.getCachedView(ViewIds.btnDigit0))) {
         if (v.equals(this.getCachedView(ViewIds.btnDot))) {
            this.appendDecimal();
         } else if (v.equals(this.getCachedView(ViewIds.btnPercent))) {
            // Percent first resolves any pending expression, then divides the resulting number by
            // 100, so "20+30" becomes "50.0" and then "0.5".
            if (((TextView)this.getCachedView(calcId)).length() > 0) {
               this.evaluatePending();
               TextView calcView = (TextView)this.getCachedView(calcId);
               String text = calcView.getText().toString();
               TextView resultView = (TextView)this.getCachedView(calcId);
               try {
                  // If evaluatePending left text that is not a number, parseFloat throws and the
                  // display keeps that text.
                  resultView.setText(String.valueOf(Float.parseFloat(text) / (float)100));
               } catch (NumberFormatException e) {
                  // Text that evaluatePending could not turn into a number stays as it is.
                  this.showSuccessToast((QMUITopBarLayout)this.getCachedView(ViewIds.topbar), "操作异常");
               }
            }
         } else if (v.equals(this.getCachedView(ViewIds.btnDivide))) {
            if (((TextView)this.getCachedView(calcId)).length() > 0) {
               // Evaluating before appending collapses the old expression first, so "2+3" followed
               // by ÷ becomes "5.0÷" rather than "2+3÷".
               this.evaluatePending();
               TextView calcView = (TextView)this.getCachedView(calcId);
               calcView.append("÷");
            }
         } else if (v.equals(this.getCachedView(ViewIds.btnMultiply))) {
            if (((TextView)this.getCachedView(calcId)).length() > 0) {
               this.evaluatePending();
               TextView calcView = (TextView)this.getCachedView(calcId);
               calcView.append("×");
            }
         } else if (v.equals(this.getCachedView(ViewIds.btnSubtract))) {
            if (((TextView)this.getCachedView(calcId)).length() > 0) {
               this.evaluatePending();
               TextView calcView = (TextView)this.getCachedView(calcId);
               calcView.append("-");
            }
         } else if (v.equals(this.getCachedView(ViewIds.btnAdd))) {
            if (((TextView)this.getCachedView(calcId)).length() > 0) {
               this.evaluatePending();
               TextView calcView = (TextView)this.getCachedView(calcId);
               calcView.append("+");
            }
         } else if (v.equals(this.getCachedView(ViewIds.btnEqual))) {
            // Equals only evaluates. Unlike the operator buttons it also runs on an empty display,
            // where evaluatePending does nothing.
            this.evaluatePending();
         }
      } else {
         ((TextView)this.getCachedView(calcId)).append(((QMUIAlphaTextView)v).getText().toString());
         scrollView = (ScrollView)this.getCachedView(ViewIds.scrollView);
         scrollDown = new Runnable() {
            @Override
            public final void run() {
               ((ScrollView)CalcActivity.this.getCachedView(ViewIds.scrollView)).fullScroll(130);
            }
         };
         scrollView.post(scrollDown);
      }

   }
}
