// Stand-in for the ad SDK's ad slot target component type.
package unnamed;

public interface Component {
}
