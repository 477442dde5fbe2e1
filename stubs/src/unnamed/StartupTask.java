// Stand-in for the ad SDK's startup task: nothing to do.
package unnamed;

public class StartupTask implements Runnable {
    @Override
    public void run() {
    }
}
