package unnamed;

public abstract class AbstractAdSource implements AdSource {
}
