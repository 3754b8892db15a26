/*
 * Draws a pie from a list of slices. addSlice and clearSlices change the list and request a
 * redraw. onDraw fits a centred square into the padded area and sweeps each slice's share of the
 * total, starting from the top.
 */
package britera.mmca.daikuan.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws its slices as a pie, each with an angle in proportion to its value, in the order added.
 */
public class PieChartView extends View {

    public static class Slice {
        public final int value;
        public final int color;

        /** label is accepted for the callers' sake; the chart draws no text. */
        public Slice(String label, int value, int color) {
            this.value = value;
            this.color = color;
        }
    }

    private final List<Slice> slices = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();

    public PieChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addSlice(Slice slice) {
        slices.add(slice);
        invalidate();
    }

    public void clearSlices() {
        slices.clear();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The total is a long so that many large int values cannot overflow it. A total of zero,
        // as with no slices, draws nothing and avoids dividing by zero.
        long total = 0;
        for (Slice slice : slices) {
            total += slice.value;
        }
        if (total == 0) return;
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        // Centres the square in the padded area. For example, a 400 by 300 content area with no
        // padding gives a size of 300 and a left edge of 50.
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        bounds.set(left, top, left + size, top + size);
        // Minus 90 degrees puts the first slice's start at twelve o'clock, and positive sweeps go
        // clockwise. Values 3 and 1 therefore take 270 and 90 degrees.
        float start = -90f;
        for (Slice slice : slices) {
            float sweep = 360f * slice.value / total;
            paint.setColor(slice.color);
            canvas.drawArc(bounds, start, sweep, true, paint);
            start += sweep;
        }
    }
}
