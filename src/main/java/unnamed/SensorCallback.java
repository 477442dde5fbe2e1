package unnamed;

public interface SensorCallback {

    void onSensorData(long timestamp, float[] values);

    void onFinished();
}
