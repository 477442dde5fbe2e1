// Stand-in for the ad SDK's event thread: runs the task on a background thread.
package unnamed;

public class EventThread {
    public static void post(Runnable task) {
        new Thread(task).start();
    }
}
