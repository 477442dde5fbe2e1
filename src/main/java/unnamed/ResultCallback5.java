package unnamed;

public interface ResultCallback5 {
    void onEcpm(double ecpm);

    void onError(int code, String msg);
}
