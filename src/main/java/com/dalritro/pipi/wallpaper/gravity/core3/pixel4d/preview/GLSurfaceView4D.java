package com.dalritro.pipi.wallpaper.gravity.core3.pixel4d.preview;

import android.content.Context;
import android.hardware.SensorManager;
import android.opengl.GLSurfaceView;
import android.view.SurfaceHolder;

import com.dalritro.pipi.wallpaper.gravity.core3.pixel4d.objects.ThemesListObject;
import com.dalritro.pipi.wallpaper.gravity.core3.pixel4d.sensors.MySensorEventListener;

import java.util.Timer;
import java.util.TimerTask;

import unnamed.AccelSensorListener;
import unnamed.GyroSensorListener;
import unnamed.RenderConfig;
import unnamed.SensorChecker;
import unnamed.StringDecoder;
import unnamed.ThemeLoader;
import unnamed.ThemeRenderer;

public class GLSurfaceView4D extends GLSurfaceView implements ThemeRenderer.Callback {

    private final ThemeRenderer renderer;
    private MySensorEventListener sensorListener = null;
    private boolean sensorPaused = false;
    private Timer renderTimer;
    private SurfaceHolder surfaceHolder;

    public GLSurfaceView4D(final Context context, final ThemesListObject themesListObject, final ThemeLoader.ThemeBundle bundle) {
        super(context);
        this.setEGLContextClientVersion(2);
        renderer = new ThemeRenderer(context, bundle);
        renderer.attachView(this);
        this.setRenderer(renderer);
        this.setRenderMode(RENDERMODE_WHEN_DIRTY);
        initSensors();
    }

    private void initSensors() {
        if (sensorListener != null) {
            try {
                sensorListener.stop();
                sensorListener = null;
            } catch (Exception ignored) {
            }
        }
        try {
            if (renderer != null) {
                renderer.setSensorListener(null);
            }
        } catch (Exception ignored) {
        }
        final SensorChecker sensorChecker = new SensorChecker((SensorManager) this.getContext().getSystemService(StringDecoder.decode("")));
        if (sensorChecker.gyroAvailable()) {
            sensorListener = new GyroSensorListener((SensorManager) this.getContext().getSystemService(StringDecoder.decode("")), this.getContext());
            if (sensorListener != null && renderer != null) {
                try {
                    sensorListener.start();
                    renderer.setSensorListener(sensorListener);
                } catch (Exception e) {
                    e.getMessage();
                }
            }
        } else if (sensorChecker.accelAvailable()) {
            sensorListener = new AccelSensorListener((SensorManager) this.getContext().getSystemService(StringDecoder.decode("")), this.getContext());
            if (sensorListener != null && renderer != null) {
                try {
                    sensorListener.start();
                    renderer.setSensorListener(sensorListener);
                } catch (Exception e) {
                    e.getMessage();
                }
            }
        }

    }

    private void pauseSensor() {
        if (sensorListener != null && !sensorPaused) {
            try {
                sensorListener.stop();
            } catch (Exception ignored) {
            }
            sensorPaused = true;
        }
    }

    private void resumeSensor() {
        if (sensorListener != null && sensorPaused) {
            try {
                sensorListener.start();
            } catch (Exception ignored) {
            }
            sensorPaused = false;
        }
    }

    private void updateRenderTimer(final int mode) {

        if (renderTimer != null) {
            renderTimer.cancel();
            renderTimer = null;
        }

        switch (mode) {
            case 0:
                break;
            case 1:
                return;
        }

        renderTimer = new Timer();
        renderTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                GLSurfaceView4D.this.requestRender();
            }
        }, 0, RenderConfig.timing.getFrameCost());
    }

    @Override
    public void onDetachedFromWindow() {
        updateRenderTimer(1);
        pauseSensor();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        resumeSensor();
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int width = this.getMeasuredWidth();
        final int height = this.getMeasuredHeight();
        setMeasuredDimension(width, height);
    }

    @Override
    public void onPause() {
        updateRenderTimer(1);
        pauseSensor();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeSensor();
    }

    @Override
    public void onWindowVisibilityChanged(final int visibility) {
        if (visibility == 4 || visibility == 8) {
            updateRenderTimer(1);
        }
        super.onWindowVisibilityChanged(visibility);
    }

    @Override
    public void surfaceChanged(final SurfaceHolder surfaceHolder, final int i, final int i2, final int i3) {
        updateRenderTimer(1);

        super.surfaceChanged(surfaceHolder, i, i2, i3);

        final String msg = StringDecoder.decode("") + i2 + StringDecoder.decode("") + i3;

    }

    @Override
    public void surfaceCreated(final SurfaceHolder surfaceHolder) {
        super.surfaceCreated(surfaceHolder);
        this.surfaceHolder = surfaceHolder;
        resumeSensor();
    }

    @Override
    public void surfaceDestroyed(final SurfaceHolder surfaceHolder) {
        updateRenderTimer(1);
        pauseSensor();

        if (renderer != null) {
            renderer.release();
        }
        super.surfaceDestroyed(surfaceHolder);
    }

    @Override
    public void onRenderStart() {
        updateRenderTimer(0);
    }

    public void releaseSurface() {
        surfaceDestroyed(surfaceHolder);
    }
}
