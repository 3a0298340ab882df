/*
 * Custom view that sizes itself to the gauge plus its caption and redraws both from two int
 * fields. The setters store a value and request a layout as well as a redraw. The caption from
 * text() feeds both onMeasure, where its width sets the view width, and onDraw.
 */
package yzcx.fs.rentcar.cn.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Battery gauge: a battery outline filled to the state of charge (green from 50 %, orange from
 * 20 %, red below) followed by "soc% 续航mileage km".
 */
public class CarPowerView extends View {

    private final Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Screen density, used to turn every dp size below into pixels.
     */
    private final float density;
    private int soc;
    private int mileage;

    public CarPowerView(Context context) {
        this(context, null);
    }

    public CarPowerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(1.5f * density);
        outlinePaint.setColor(Color.parseColor("#666666"));
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextSize(12 * density);
    }

    /** State of charge in percent. */
    public void setSoc(int soc) {
        // Values outside 0..100 are clamped, so the fill never leaves the battery body; for
        // example, 120 draws as 100.
        this.soc = Math.max(0, Math.min(100, soc));
        requestLayout();
        invalidate();
    }

    /** Remaining range in km. */
    public void setMileage(int mileage) {
        // Not clamped; a longer number widens the caption, which is why a relayout is requested.
        this.mileage = mileage;
        requestLayout();
        invalidate();
    }

    private String text() {
        return soc + "% 续航" + mileage + "km";
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The 32 dp covers the 1.5 dp stroke, the 22 dp body, the 2 dp cap and the 6 dp gap before
        // the text, with a little slack.
        int width = (int) (32 * density + textPaint.measureText(text())) + getPaddingLeft() + getPaddingRight();
        int height = (int) (20 * density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        // Starting one stroke width in from the padding keeps the left edge of the outline inside
        // the view.
        float left = getPaddingLeft() + outlinePaint.getStrokeWidth();
        float bodyWidth = 22 * density;
        float halfHeight = 6 * density;
        rect.set(left, centerY - halfHeight, left + bodyWidth, centerY + halfHeight);
        canvas.drawRoundRect(rect, 2 * density, 2 * density, outlinePaint);
        // the battery cap
        canvas.drawRect(rect.right, centerY - halfHeight / 2, rect.right + 2 * density, centerY + halfHeight / 2, outlinePaint);

        // The thresholds are inclusive: 50 is green, 49 and 20 are orange, 19 is red.
        fillPaint.setColor(Color.parseColor(soc >= 50 ? "#4DB065" : soc >= 20 ? "#FF7E00" : "#E35943"));
        float inset = 2 * density;
        // The fill sits 2 dp inside the body and grows with soc. At density 2 and soc 75 it is (44
        // - 8) * 75 / 100 = 27 px wide; at soc 0 it has zero width.
        canvas.drawRect(rect.left + inset, rect.top + inset,
                rect.left + inset + (bodyWidth - 2 * inset) * soc / 100f, rect.bottom - inset, fillPaint);

        // Subtracting half of descent plus ascent puts the text's vertical middle on centerY.
        canvas.drawText(text(), rect.right + 6 * density,
                centerY - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
    }
}
