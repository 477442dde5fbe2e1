package unnamed;

public interface MessageSink {
    void write(String output);
}
