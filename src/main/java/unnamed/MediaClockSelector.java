package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Renderer;

/**
 * Selects between the media clock of a renderer and {@link StandaloneClock}, and
 * forwards method calls to the selected clock.
 */
public final class MediaClockSelector implements PlaybackClock {

  /** Listener interface to be notified of changes to the active playback parameters. */
  public interface PlaybackParametersListener {

    /**
     * Called when the active playback parameters changed.
     *
     * @param newPlaybackParameters The newly active {@link PlaybackParameters}.
     */
    void onPlaybackParametersChanged(PlaybackParameters newPlaybackParameters);

  }

  private final StandaloneClock standaloneClock;
  private final PlaybackParametersListener listener;

  @Nullable
  private PlaybackClock rendererClock;
  @Nullable private Renderer renderer;

  private boolean isUsingStandaloneClock;
  private boolean standaloneClockIsStarted;

  /**
   * Creates a new instance listening to playback parameter changes of the active media clock.
   *
   * @param listener A {@link PlaybackParametersListener} to listen for playback parameters
   *     changes.
   * @param clock A {@link HandlerWrapper} passed to the standalone clock.
   */
  public MediaClockSelector(PlaybackParametersListener listener, HandlerWrapper clock) {
    this.listener = listener;
    this.standaloneClock = new StandaloneClock(clock);
    isUsingStandaloneClock = true;
  }

  /**
   * Starts the standalone clock.
   */
  public void start() {
    standaloneClockIsStarted = true;
    standaloneClock.start();
  }

  /**
   * Stops the standalone clock.
   */
  public void stop() {
    standaloneClockIsStarted = false;
    standaloneClock.stop();
  }

  /**
   * Resets the position to the given time.
   *
   * @param positionUs The position to set in microseconds.
   */
  public void resetPosition(long positionUs) {
    standaloneClock.resetPosition(positionUs);
  }

  /**
   * Syncs the clocks and returns the current position, in microseconds.
   *
   * @param isDiscontinuity Whether a timeline discontinuity is only just about to be processed.
   * @return The estimated playback position in microseconds.
   */
  public long syncAndGetPositionUs(boolean isDiscontinuity) {
    syncClocks(isDiscontinuity);
    return getPositionUs();
  }

  /**
   * Notifies the selector that a renderer has been enabled.
   *
   * @throws ExoPlaybackException Thrown if this renderer provides a media clock but another
   *     renderer already did so.
   */
  public void enableRenderer(Renderer newRenderer) throws ExoPlaybackException {
    PlaybackClock rendererMediaClock = newRenderer.getMediaClock();
    if (rendererMediaClock != null && rendererMediaClock != rendererClock) {
      if (rendererClock != null) {
        throw ExoPlaybackException.createForUnexpected(
            new IllegalStateException("Multiple renderer media clocks enabled."));
      }
      rendererClock = rendererMediaClock;
      this.renderer = newRenderer;
      rendererClock.setPlaybackParameters(standaloneClock.getPlaybackParameters());
    }
  }

  /**
   * Notifies the selector that a renderer has been disabled.
   *
   * @param renderer The renderer that has been disabled.
   */
  public void onRendererDisabled(Renderer renderer) {
    if (renderer == this.renderer) {
      rendererClock = null;
      this.renderer = null;
      isUsingStandaloneClock = true;
    }
  }

  // PlaybackClock implementation.

  @Override
  public long getPositionUs() {
    return isUsingStandaloneClock
        ? standaloneClock.getPositionUs()
        : Preconditions.checkNotNull(rendererClock).getPositionUs();
  }

  @Override
  public void setPlaybackParameters(PlaybackParameters playbackParameters) {
    if (rendererClock != null) {
      rendererClock.setPlaybackParameters(playbackParameters);
      playbackParameters = rendererClock.getPlaybackParameters();
    }
    standaloneClock.setPlaybackParameters(playbackParameters);
  }

  @Override
  public PlaybackParameters getPlaybackParameters() {
    return rendererClock != null ? rendererClock.getPlaybackParameters() : standaloneClock.getPlaybackParameters();
  }

  // Internal methods.

  private void syncClocks(boolean isDiscontinuity) {
    if (shouldUseStandaloneClock(isDiscontinuity)) {
      isUsingStandaloneClock = true;
      if (standaloneClockIsStarted) {
        standaloneClock.start();
      }
      return;
    }

    // Stay on the standalone clock while the renderer clock is behind it.
    long rendererClockPositionUs = Preconditions.checkNotNull(rendererClock).getPositionUs();
    if (isUsingStandaloneClock) {
      if (rendererClockPositionUs < standaloneClock.getPositionUs()) {
        standaloneClock.stop();
        return;
      }
      isUsingStandaloneClock = false;
      if (standaloneClockIsStarted) {
        standaloneClock.start();
      }
    }

    standaloneClock.resetPosition(rendererClockPositionUs);
    PlaybackParameters rendererPlaybackParameters = rendererClock.getPlaybackParameters();
    if (!rendererPlaybackParameters.equals(standaloneClock.getPlaybackParameters())) {
      standaloneClock.setPlaybackParameters(rendererPlaybackParameters);
      listener.onPlaybackParametersChanged(rendererPlaybackParameters);
    }
  }

  private boolean shouldUseStandaloneClock(boolean isDiscontinuity) {
    Renderer renderer = this.renderer;
    return renderer == null
        || renderer.isEnded()
        || (!renderer.isReady()
            && (isDiscontinuity || renderer.hasReadStreamToEnd()));
  }
}
