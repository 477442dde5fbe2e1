// Stand-in for the ad SDK's ad slot position type.
package unnamed;

public class AdPositionInfo {
}
