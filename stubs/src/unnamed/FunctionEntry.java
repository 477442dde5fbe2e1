// Stand-in for the ad SDK's function entry point type.
package unnamed;

public interface FunctionEntry {
}
