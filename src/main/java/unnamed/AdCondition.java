package unnamed;

public interface AdCondition {
    boolean matches(MatchTarget h);
}
