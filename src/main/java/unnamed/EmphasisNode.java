package unnamed;

public interface EmphasisNode extends BaseNode {}
