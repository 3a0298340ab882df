package yzcx.fs.rentcar.cn.widget.squareprogressview;

import android.graphics.Paint;

/** How SquareProgressView draws its centre text: the custom text if set, else the percentage. */
public class PercentTextStyle {

    final Paint.Align align;
    /** In px. */
    final float textSize;
    final boolean showPercentSign;
    String customText;

    public PercentTextStyle(Paint.Align align, float textSize, boolean showPercentSign) {
        this.align = align;
        this.textSize = textSize;
        this.showPercentSign = showPercentSign;
    }

    public void setCustomText(String customText) {
        this.customText = customText;
    }
}
