// Stand-in for the vendor SDK's view library (com.yao.guang.pack.view): an ImageView drawn with rounded
// corners, or as a circle.
package com.yao.guang.pack.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RoundImageView extends ImageView {
    private final Path path = new Path();
    private final float[] radii = new float[8];
    private boolean autoCircle;

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAutoCircle(boolean autoCircle) {
        this.autoCircle = autoCircle;
        invalidate();
    }

    public void setCusCorner(float radius) {
        setCusCorner(radius, radius, radius, radius);
    }

    public void setCusCorner(float topLeft, float bottomRight, float topRight, float bottomLeft) {
        float[] r = {topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft};
        System.arraycopy(r, 0, radii, 0, 8);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        RectF rect = new RectF(0, 0, getWidth(), getHeight());
        if (autoCircle) {
            path.addCircle(rect.centerX(), rect.centerY(), Math.min(rect.width(), rect.height()) / 2, Path.Direction.CW);
        } else {
            path.addRoundRect(rect, radii, Path.Direction.CW);
        }
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
