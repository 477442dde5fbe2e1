// Stand-in for the ad SDK's ad slot device callback type.
package unnamed;

public interface DeviceListener {
}
