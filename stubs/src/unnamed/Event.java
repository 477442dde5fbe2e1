// Stand-in for the ad SDK's EventBus message envelope.
package unnamed;

public class Event {
    public final int what;
    public final Object data;

    public Event(int what, Object data) {
        this.what = what;
        this.data = data;
    }
}
