package unnamed;

/**
 * Holds a single global {@link Listener}.
 */
public class ListenerHolder {
    private static Listener listener;


    public static Listener getListener() {
        return listener;
    }

    public static void setListener(final Listener listener) {
        ListenerHolder.listener = listener;
    }

    public static void clearListener() {
        listener = null;
    }

    /**
     * @return {@code true} if a listener is set
     */
    public static boolean hasListener() {
        return getListener() != null;
    }

    public interface Listener {
        void onAttach(DownloadTask2 task);

        void onDetach(DownloadTask2 task);

        void onUpdate(DownloadTask2 task);

        void onError(DownloadTask2 task);

        void onStateChanged(int status, final boolean isLazy, final BaseDownloadListener listener);
    }
}
