package unnamed;

public abstract class ValueHolder3<T> extends ValueWrapper<T> {

    public ValueHolder3(T value) {
        super(value);
    }
}
