// Stand-in for the ad SDK's function entry service: none.
package unnamed;

public class FunctionEntryService implements FunctionEntry {
}
