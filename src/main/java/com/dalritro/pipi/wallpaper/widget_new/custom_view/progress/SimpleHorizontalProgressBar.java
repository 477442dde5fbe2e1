package com.dalritro.pipi.wallpaper.widget_new.custom_view.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * A flat progress bar of the widgets (battery, month): a rounded track and, from the left, the
 * progress in percent drawn with the progress drawable (or a solid colour when there is none).
 */
public class SimpleHorizontalProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int progress;
    private Drawable progressBarDrawable;

    public SimpleHorizontalProgressBar(Context context) {
        this(context, null);
    }

    public SimpleHorizontalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public Drawable getProgressBarDrawable() {
        return progressBarDrawable;
    }

    public void setProgressBarDrawable(Drawable drawable) {
        progressBarDrawable = drawable;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        paint.setColor(0x33000000);
        canvas.drawRoundRect(rect, radius, radius, paint);
        int right = getWidth() * progress / 100;
        if (progressBarDrawable != null) {
            progressBarDrawable.setBounds(0, 0, right, getHeight());
            progressBarDrawable.draw(canvas);
        } else {
            rect.set(0, 0, right, getHeight());
            paint.setColor(Color.GREEN);
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
    }
}
