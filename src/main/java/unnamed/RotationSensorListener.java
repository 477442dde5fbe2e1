package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.opengl.Matrix;
import android.view.Display;
import android.view.Surface;

import androidx.annotation.BinderThread;

/**
 * 设备旋转感应器，
 */
public final class RotationSensorListener implements SensorEventListener {

    private final float[] rotationMatrix = new float[16];
    private final float[] remappedMatrix = new float[16];
    private final float[] baseMatrix = new float[16];
    private final float[] orientation = new float[3];

    private final OrientationListener[] listeners;
    private final Display display;
    private boolean baseInitialized;

    /**
     * 构建实例
     *
     * @param display   设备显示屏信息
     * @param listeners 方向位置改变监听器
     */
    public RotationSensorListener(Display display, OrientationListener... listeners) {
        this.display = display;
        this.listeners = listeners;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /**
     * 计算横滚角
     *
     * @param rotationMatrix 旋转矩阵
     * @return 横滚角，单位为弧度
     */
    private float computeRoll(float[] rotationMatrix) {
        SensorManager.remapCoordinateSystem(rotationMatrix, SensorManager.AXIS_X, SensorManager.AXIS_MINUS_Z, remappedMatrix);
        SensorManager.getOrientation(remappedMatrix, orientation);

        return orientation[2];
    }

    /**
     * 根据设备当前方向重新映射 x 轴和 y 轴
     *
     * @param matrix   传感器旋转矩阵
     * @param rotation 当前显示的方向
     * @see Display#getRotation()
     */
    private void remapForRotation(float[] matrix, int rotation) {
        int axisX;
        int axisY;

        switch (rotation) {
            case Surface.ROTATION_90:
                axisX = SensorManager.AXIS_Y;
                axisY = SensorManager.AXIS_MINUS_X;
                break;
            case Surface.ROTATION_180:
                axisX = SensorManager.AXIS_MINUS_X;
                axisY = SensorManager.AXIS_MINUS_Y;
                break;
            case Surface.ROTATION_270:
                axisX = SensorManager.AXIS_MINUS_Y;
                axisY = SensorManager.AXIS_X;
                break;
            default:
                if (rotation != Surface.ROTATION_0) {
                    throw new IllegalStateException();
                }
                return;
        }

        System.arraycopy(matrix, 0, remappedMatrix, 0, remappedMatrix.length);
        SensorManager.remapCoordinateSystem(remappedMatrix, axisX, axisY, matrix);
    }

    /**
     * 首次调用时记录基准矩阵，之后将当前旋转矩阵与基准矩阵相乘
     *
     * @param matrix 当前旋转矩阵
     */
    private void applyBaseMatrix(float[] matrix) {
        if (!baseInitialized) {
            MatrixHelper.setBaseMatrix(baseMatrix, matrix);
            baseInitialized = true;
        }
        System.arraycopy(matrix, 0, remappedMatrix, 0, remappedMatrix.length);
        Matrix.multiplyMM(matrix, 0, remappedMatrix, 0, baseMatrix, 0);
    }

    private void notifyListeners(float[] matrix, float roll) {
        for (OrientationListener listener : listeners) {
            listener.onOrientationChanged(matrix, roll);
        }
    }

    /**
     * 将旋转矩阵绕 x 轴旋转 90 度
     *
     * @param rotationMatrix 旋转矩阵
     */
    private static void rotateToPortrait(final float[] rotationMatrix) {
        Matrix.rotateM(rotationMatrix, 0, 90f, 1.0f, 0, 0);
    }

    /**
     * 设备方向变更处理
     *
     * @param event 传感器事件
     */
    @Override
    @BinderThread
    public void onSensorChanged(SensorEvent event) {
        SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values);
        remapForRotation(rotationMatrix, display.getRotation());

        float roll = computeRoll(rotationMatrix);
        rotateToPortrait(rotationMatrix);
        applyBaseMatrix(rotationMatrix);
        notifyListeners(rotationMatrix, roll);
    }

    /**
     * 监听设备方向改变的监听器
     */
    public interface OrientationListener {

        /**
         * 设备方向改变处理
         *
         * @param rotationMatrix 设备当前旋转矩阵
         * @param roll           横滚角，单位为弧度
         */
        void onOrientationChanged(float[] rotationMatrix, float roll);
    }
}
