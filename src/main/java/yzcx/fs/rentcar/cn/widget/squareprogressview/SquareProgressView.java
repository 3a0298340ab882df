/*
 * Redraws everything from its fields in each onDraw. The track is a rounded or square outline
 * path, the progress is a measured prefix of that same path, and a centre text is optional.
 * Setters only store values and invalidate. The frame fills the view's own bounds, so its size
 * comes from the layout. PercentTextStyle fields are read directly, since both classes share a
 * package.
 */
package yzcx.fs.rentcar.cn.widget.squareprogressview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A square frame whose outline fills clockwise from the top centre with the progress (0..100),
 * over a grey track, with a centre text set by a PercentTextStyle.
 */
public class SquareProgressView extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Both paths are reused across draws and reset before each rebuild.
     */
    private final Path path = new Path();
    private final Path segment = new Path();
    private final RectF rect = new RectF();
    private double progress;
    /**
     * False by default, so no progress stroke is drawn until setShowProgress(true) is called.
     */
    private boolean showProgress;
    private boolean roundedCorners;
    private float radius;
    private PercentTextStyle percentStyle;

    public SquareProgressView(Context context) {
        this(context, null);
    }

    public SquareProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setColor(Color.parseColor("#DDDDDD"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setColor(Color.parseColor("#1976D2"));
        textPaint.setColor(Color.parseColor("#333333"));
        // Sets the default 4 dp stroke for the track and the progress.
        setWidthInDp(4);
    }

    /** Stroke width of the frame, in dp. */
    public void setWidthInDp(int widthInDp) {
        float px = widthInDp * getResources().getDisplayMetrics().density;
        trackPaint.setStrokeWidth(px);
        progressPaint.setStrokeWidth(px);
        invalidate();
    }

    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
        invalidate();
    }

    /** Corner radius in px, used when {@code roundedCorners} is true. */
    public void setRoundedCorners(boolean roundedCorners, float radius) {
        this.roundedCorners = roundedCorners;
        this.radius = radius;
        invalidate();
    }

    public void setPercentStyle(PercentTextStyle percentStyle) {
        this.percentStyle = percentStyle;
        invalidate();
    }

    /** Progress in percent, clamped to 0..100. */
    public void setProgress(double progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insetting by half the stroke keeps the whole stroke inside the view instead of clipping
        // half of it at the edges.
        float half = trackPaint.getStrokeWidth() / 2;
        rect.set(half, half, getWidth() - half, getHeight() - half);
        // The radius is capped at half the shorter side, so a 100 x 60 frame asking for 40 gets
        // 30. Without rounded corners r is 0, and each quadTo below collapses to a point.
        float r = roundedCorners ? Math.min(radius, Math.min(rect.width(), rect.height()) / 2) : 0;

        // Outline traced clockwise from the top centre.
        path.reset();
        // Starting at the top centre puts distance 0 of the PathMeasure there, which is where the
        // fill begins.
        path.moveTo(rect.centerX(), rect.top);
        path.lineTo(rect.right - r, rect.top);
        path.quadTo(rect.right, rect.top, rect.right, rect.top + r);
        path.lineTo(rect.right, rect.bottom - r);
        path.quadTo(rect.right, rect.bottom, rect.right - r, rect.bottom);
        path.lineTo(rect.left + r, rect.bottom);
        path.quadTo(rect.left, rect.bottom, rect.left, rect.bottom - r);
        path.lineTo(rect.left, rect.top + r);
        path.quadTo(rect.left, rect.top, rect.left + r, rect.top);
        path.close();
        canvas.drawPath(path, trackPaint);

        // At 0 no segment is drawn at all.
        if (showProgress && progress > 0) {
            PathMeasure measure = new PathMeasure(path, false);
            segment.reset();
            // The segment covers progress percent of the path length. For a 100 x 100 frame with r
            // = 0 the length is 400, so 25 % gives 100: 50 to the top-right corner and 50 down the
            // right side.
            measure.getSegment(0, (float) (measure.getLength() * progress / 100), segment, true);
            canvas.drawPath(segment, progressPaint);
        }

        if (percentStyle != null) {
            String text = percentStyle.customText != null ? percentStyle.customText
                    : (int) progress + (percentStyle.showPercentSign ? "%" : "");
            textPaint.setTextAlign(percentStyle.align);
            // The size is reset from the style on every draw, so an earlier shrink never carries
            // over.
            textPaint.setTextSize(percentStyle.textSize);
            // A text wider than the frame is shrunk to fit inside it.
            float room = rect.width() - 2 * trackPaint.getStrokeWidth() - 2 * r;
            float width = textPaint.measureText(text);
            if (width > room && room > 0) {
                // Scaling by room / width makes the text exactly fit: size 40, width 100 and room
                // 80 give 32.
                textPaint.setTextSize(percentStyle.textSize * room / width);
            }
            // The anchor follows the alignment: left and right texts start or end at the corner
            // radius, and centred text sits at the middle.
            float x = percentStyle.align == Paint.Align.LEFT ? rect.left + r
                    : percentStyle.align == Paint.Align.RIGHT ? rect.right - r : rect.centerX();
            float y = rect.centerY() - (textPaint.descent() + textPaint.ascent()) / 2;
            canvas.drawText(text, x, y, textPaint);
        }
    }
}
