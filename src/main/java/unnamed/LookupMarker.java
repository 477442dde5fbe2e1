package unnamed;

public interface LookupMarker extends Lookup {}
