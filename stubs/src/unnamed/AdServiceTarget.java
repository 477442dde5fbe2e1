// Stand-in for the ad SDK's ad slot service type.
package unnamed;

public interface AdServiceTarget {
}
