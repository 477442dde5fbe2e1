package unnamed;

/**
 * Holds a count and two float buffers sized by the shared buffer configuration.
 */
public class SampleBuffers {
    public int count;
    public float[] samples;
    public float[] levels;

    public SampleBuffers() {
       samples = new float[BufferConfig.bufferSize];
       levels = new float[BufferConfig.bufferSize];
    }
}
