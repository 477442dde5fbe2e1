package unnamed;

public  interface DelegateProvider extends AdListener2 {
    public abstract AdCallback getDelegate();
}
