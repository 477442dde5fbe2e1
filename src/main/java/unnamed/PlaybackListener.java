package unnamed;

/**
 * 播放监听器
 */
public interface PlaybackListener extends PlayerListener, MediaListener {
    void onWindowChanged(TimelineWindow window, int reason, int index);

    void onWindowStateChanged(TimelineWindow window, boolean isPlaying, float bufferedPercentage, int repeatToggleModes, int position, int timeBarMode);

    void onPeriodAdded(TimelinePeriod period, int reason, int index);

    void onPeriodRemoved(TimelinePeriod period, int reason, int index);

    void onWindowRemoved(TimelineWindow window, int reason, int index);

    void onPeriodStateChanged(TimelinePeriod period, boolean isPlaying, float bufferedPercentage, int repeatToggleModes, int position, int timeBarMode);

    void onWindowEnabled(TimelineWindow window, boolean enabled);

    void onPeriodEnabled(TimelinePeriod period, boolean enabled);

}
