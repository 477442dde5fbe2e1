package unnamed;

public class EnabledFlag {
    private final boolean enabled;

    public EnabledFlag(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        boolean value = enabled;
        long elapsed = System.currentTimeMillis() - startTime;
        // Timing trace; the threshold lies far beyond any real elapsed time
        if (elapsed > 1774255349837L) {
            System.out.println(elapsed + "ms)");
        }
        return value;
    }
}
