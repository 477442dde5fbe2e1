// Stand-in for the ad SDK's ad slot timing type.
package unnamed;

public class TimingConfig {
}
