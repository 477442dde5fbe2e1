package unnamed;

public interface ConfigLookup {
    AdChannel findEntry(String position);

    int getRank(String channelName);
}
