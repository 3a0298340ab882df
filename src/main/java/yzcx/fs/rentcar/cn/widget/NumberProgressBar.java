/*
 * On each frame, draws three pieces on one horizontal line: the reached line, the percentage text,
 * then the unreached line. They are laid out left to right from the clamped progress field.
 * setProgress only invalidates, because the height depends on the text size alone.
 */
package yzcx.fs.rentcar.cn.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** Horizontal progress bar (0..100) with the percentage drawn at the head of the reached part. */
public class NumberProgressBar extends View {

    /**
     * Upper bound of progress, and also the divisor that turns it into a fraction of the track.
     */
    private static final int MAX = 100;

    private final Paint reachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unreachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private int progress;

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        reachedPaint.setColor(Color.parseColor("#1976D2"));
        reachedPaint.setStrokeWidth(2 * density);
        unreachedPaint.setColor(Color.parseColor("#CCCCCC"));
        unreachedPaint.setStrokeWidth(1.5f * density);
        textPaint.setColor(Color.parseColor("#1976D2"));
        textPaint.setTextSize(12 * density);
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (textPaint.getTextSize() * 1.5f) + getPaddingTop() + getPaddingBottom();
        // getDefaultSize takes the full offered width for both exact and at-most specs. The height
        // is 1.5 times the text size plus padding.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = progress + "%";
        float gap = 3 * density;
        float textWidth = textPaint.measureText(text);
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float centerY = getHeight() / 2f;
        // Room for the text and its two gaps is reserved first. For example, at 200 px wide,
        // density 2 and a 30 px text, 50 % ends the line at (200 - 30 - 12) * 50 / 100 = 79.
        float reachedEnd = left + (right - left - textWidth - 2 * gap) * progress / MAX;
        // At 0 % the reached line would have no length, so it is skipped.
        if (reachedEnd > left) {
            canvas.drawLine(left, centerY, reachedEnd, centerY, reachedPaint);
        }
        float textStart = reachedEnd + gap;
        canvas.drawText(text, textStart, centerY - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        float unreachedStart = textStart + textWidth + gap;
        // At 100 % the text ends one gap before the right edge, so unreachedStart equals right and
        // no grey line is drawn.
        if (unreachedStart < right) {
            canvas.drawLine(unreachedStart, centerY, right, centerY, unreachedPaint);
        }
    }
}
