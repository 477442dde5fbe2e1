// Stand-in for the ad SDK's EventBus message body: channel and tag.
package unnamed;

public class EventData {
    public final String channel;
    public final String tag;

    public EventData(String channel, String tag) {
        this.channel = channel;
        this.tag = tag;
    }
}
