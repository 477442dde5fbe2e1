package unnamed;

public interface PairCallback {
    // 双参数回调
    void accept(Object a, Object b);
}
