// Stand-in for the ad SDK's ad slot listener type.
package unnamed;

public interface AdListener3 {
}
