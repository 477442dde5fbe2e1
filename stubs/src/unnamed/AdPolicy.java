// Stand-in for the ad SDK's ad slot policy type.
package unnamed;

public interface AdPolicy {
}
