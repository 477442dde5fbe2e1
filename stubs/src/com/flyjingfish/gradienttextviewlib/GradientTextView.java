// Stand-in for FlyJingFish's GradientTextView (not served): a TextView whose text is painted with a left-to-right colour gradient.
package com.flyjingfish.gradienttextviewlib;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.TextView;

public class GradientTextView extends TextView {
    private int[] gradientColors;

    public GradientTextView(Context context) {
        this(context, null);
    }

    public GradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGradientColors(int[] colors) {
        gradientColors = colors;
        applyGradient(getWidth());
        invalidate();
    }

    public int[] getGradientColors() {
        return gradientColors;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        applyGradient(w);
    }

    private void applyGradient(int width) {
        if (gradientColors == null || gradientColors.length < 2 || width <= 0) {
            getPaint().setShader(null);
            return;
        }
        getPaint().setShader(new LinearGradient(0, 0, width, 0, gradientColors, null, Shader.TileMode.CLAMP));
    }
}
