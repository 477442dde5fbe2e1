// Stand-in for FlyJingFish's GradientTextView (not served): a TextView whose text is painted with a left-to-right gradient.
package com.flyjingfish.gradienttextviewlib;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatTextView;

public class GradientTextView extends AppCompatTextView {
    private int[] gradientColors;

    public GradientTextView(Context context) {
        this(context, null);
    }

    public GradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int[] getGradientColors() {
        return gradientColors;
    }

    /** The text's colours from start to end; fewer than two leaves the plain text colour. */
    public void setGradientColors(int[] colors) {
        gradientColors = colors;
        applyGradient(getWidth());
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        applyGradient(w);
    }

    private void applyGradient(int width) {
        Shader shader = null;
        if (gradientColors != null && gradientColors.length >= 2 && width > 0) {
            shader = new LinearGradient(0, 0, width, 0, gradientColors, null, Shader.TileMode.CLAMP);
        }
        getPaint().setShader(shader);
    }
}
