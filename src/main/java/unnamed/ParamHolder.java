package unnamed;

public interface ParamHolder extends ParamSource {
}
