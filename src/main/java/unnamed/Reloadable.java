package unnamed;

public interface Reloadable extends ReadableSource {}
