// Replacement for QMUI's top bar (the real QMUI needs its own theme and resources, so this replacement stays): title, back button, right buttons on a plain FrameLayout.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

public class QMUITopBarLayout extends FrameLayout {

    private final LinearLayout left;
    private final LinearLayout right;
    private final TextView title;

    public QMUITopBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinimumHeight(dp(48));

        title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setSingleLine(true);
        title.setEllipsize(TextUtils.TruncateAt.END);
        title.setGravity(Gravity.CENTER);
        LayoutParams titleParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        titleParams.leftMargin = dp(56);
        titleParams.rightMargin = dp(56);
        addView(title, titleParams);

        left = new LinearLayout(context);
        left.setGravity(Gravity.CENTER_VERTICAL);
        addView(left, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START | Gravity.CENTER_VERTICAL));

        right = new LinearLayout(context);
        right.setGravity(Gravity.CENTER_VERTICAL);
        addView(right, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));
    }

    /** Sets the title shown in the middle of the bar. */
    public void setTitle(String text) {
        title.setText(text);
    }

    /** Adds a back button ("返回", a left arrow) at the left end and returns it. */
    public QMUIAlphaImageButton addLeftBackImageButton() {
        QMUIAlphaImageButton button = imageButton();
        // The arrow is drawn with lines in the title's current text colour, so this stub needs no
        // image resource; QMUI's own back button shows its bundled back icon instead.
        button.setImageDrawable(new BackArrow(title.getCurrentTextColor(), dp(2)));
        button.setContentDescription("返回");
        left.addView(button, new LinearLayout.LayoutParams(dp(48), ViewGroup.LayoutParams.MATCH_PARENT));
        return button;
    }

    /** Adds an image button with this drawable and view id at the right end and returns it. */
    public QMUIAlphaImageButton addRightImageButton(int drawableRes, int id) {
        QMUIAlphaImageButton button = imageButton();
        button.setImageResource(drawableRes);
        button.setId(id);
        right.addView(button, new LinearLayout.LayoutParams(dp(48), ViewGroup.LayoutParams.MATCH_PARENT));
        return button;
    }

    /** Adds a text button with this text and view id at the right end and returns it. */
    public Button addRightTextButton(String text, int id) {
        Button button = new Button(getContext());
        button.setBackground(null);
        button.setMinWidth(0);
        button.setMinimumWidth(0);
        button.setAllCaps(false);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        button.setPadding(dp(12), 0, dp(12), 0);
        button.setText(text);
        button.setId(id);
        right.addView(button, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return button;
    }

    private QMUIAlphaImageButton imageButton() {
        QMUIAlphaImageButton button = new QMUIAlphaImageButton(getContext());
        button.setBackground(null);
        button.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        return button;
    }

    private int dp(int value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
    }

    /** A left-pointing chevron drawn with lines, the back button's image. */
    private static final class BackArrow extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int size;

        BackArrow(int color, int stroke) {
            paint.setColor(color);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(stroke);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
            size = stroke * 9;
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            float half = b.height() / 2f;
            Path path = new Path();
            path.moveTo(b.left + b.width() * 0.7f, b.top + half * 0.2f);
            path.lineTo(b.left + b.width() * 0.3f, b.top + half);
            path.lineTo(b.left + b.width() * 0.7f, b.bottom - half * 0.2f);
            canvas.drawPath(path, paint);
        }

        @Override
        public int getIntrinsicWidth() {
            return size;
        }

        @Override
        public int getIntrinsicHeight() {
            return size;
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
