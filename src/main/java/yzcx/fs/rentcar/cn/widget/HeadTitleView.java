/*
 * Builds the bar in code: the constructor adds a back ImageView and a title TextView to the
 * RelativeLayout, and later calls only swap the title or the click callback. A back tap goes to
 * whatever LeftBackClickListener is set at that moment.
 */
package yzcx.fs.rentcar.cn.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.v7.content.res.AppCompatResources;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import yzcx.fs.rentcar.cn.R;

/**
 * Title bar: a back arrow on the left and a centred title. The title comes from android:text in
 * the layout or from setCenterText.
 */
public class HeadTitleView extends RelativeLayout {

    private final TextView centerText;
    /**
     * May stay null; a back tap then does nothing.
     */
    private LeftBackClickListener leftListener;

    public HeadTitleView(Context context) {
        this(context, null);
    }

    public HeadTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // 48 dp sets both the bar's minimum height and the square size of the back button.
        int height = (int) (48 * density);
        setMinimumHeight(height);
        // A background given in the layout is kept; white is only the fallback.
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }

        ImageView back = new ImageView(context);
        back.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.abc_ic_ab_back_material));
        back.setColorFilter(Color.parseColor("#333333"));
        back.setScaleType(ImageView.ScaleType.CENTER);
        // Spoken label for accessibility services, since the button shows no text.
        back.setContentDescription("返回");
        back.setOnClickListener(v -> {
            if (leftListener != null) {
                leftListener.LeftBackOnclick();
            }
        });
        LayoutParams backParams = new LayoutParams(height, height);
        backParams.addRule(ALIGN_PARENT_LEFT);
        backParams.addRule(CENTER_VERTICAL);
        addView(back, backParams);

        centerText = new TextView(context);
        centerText.setTextColor(Color.parseColor("#333333"));
        centerText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        centerText.setGravity(Gravity.CENTER);
        centerText.setMaxLines(1);
        // Only android:text is read from the layout attributes, so index 0 below is that
        // attribute. If the attribute is missing, the result is null and the title is empty.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        centerText.setText(a.getText(0));
        // A TypedArray must be recycled after use.
        a.recycle();
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Centred in the whole bar, not in the space to the right of the back button.
        textParams.addRule(CENTER_IN_PARENT);
        addView(centerText, textParams);
    }

    public void setLeftOnClickListener(LeftBackClickListener listener) {
        leftListener = listener;
    }

    public void setCenterText(String text) {
        centerText.setText(text);
    }

    public interface LeftBackClickListener {
        void LeftBackOnclick();
    }
}
