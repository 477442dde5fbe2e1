package unnamed;

import androidx.annotation.CheckResult;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.common.collect.ImmutableList;

import java.util.List;

public final class PlaybackInfo {

    /** The current {@link Timeline}. */
    public final Timeline timeline;
    /** The current media period id. */
    public final MediaSourceProvider.MediaPeriodId periodId;
    /** The requested content start position in microseconds. */
    public final long requestedContentPositionUs;
    /** The start position after the latest discontinuity, in microseconds. */
    public final long discontinuityStartPositionUs;
    /** The playback state. */
    public final int playbackState;
    /** The error, or null if this is not an error state. */
    @Nullable public final ExoPlaybackException playbackError;
    /** Whether the player is currently loading. */
    public final boolean isLoading;
    /** The current track groups. */
    public final TrackGroupArray trackGroups;
    /** The current {@link TrackSelectorResult}. */
    public final TrackSelectorResult trackSelectorResult;
    /** The current static metadata of the track selections. */
    public final List<Metadata> staticMetadata;
    /** The {@link MediaSourceProvider.MediaPeriodId} of the currently loading period. */
    public final MediaSourceProvider.MediaPeriodId loadingMediaPeriodId;
    /** Whether playback should proceed when ready. */
    public final boolean playWhenReady;
    /** Reason why playback is suppressed. */
    public final int playbackSuppressionReason;
    /** The playback parameters. */
    public final PlaybackParameters playbackParameters;

    public volatile long bufferedPositionUs;
    public volatile long totalBufferedDurationUs;
    public volatile long positionUs;
    public final boolean isSleepingForOffload;
    public final boolean offloadEnabled;

    private static final MediaSourceProvider.MediaPeriodId DUMMY_MEDIA_PERIOD_ID =
            new MediaSourceProvider.MediaPeriodId(/* periodUid= */ new Object());

    public PlaybackInfo(
            Timeline timeline,
            MediaSourceProvider.MediaPeriodId periodId,
            long requestedContentPositionUs,
            long discontinuityStartPositionUs,
            int playbackState,
            @Nullable ExoPlaybackException playbackError,
            boolean isLoading,
            TrackGroupArray trackGroups,
            TrackSelectorResult trackSelectorResult,
            List<Metadata> staticMetadata,
            MediaSourceProvider.MediaPeriodId loadingMediaPeriodId,
            boolean playWhenReady,
            int playbackSuppressionReason,
            PlaybackParameters playbackParameters,
            long bufferedPositionUs,
            long totalBufferedDurationUs,
            long positionUs,
            boolean isSleepingForOffload,
            boolean offloadEnabled) {
        this.timeline = timeline;
        this.periodId = periodId;
        this.requestedContentPositionUs = requestedContentPositionUs;
        this.discontinuityStartPositionUs = discontinuityStartPositionUs;
        this.playbackState = playbackState;
        this.playbackError = playbackError;
        this.isLoading = isLoading;
        this.trackGroups = trackGroups;
        this.trackSelectorResult = trackSelectorResult;
        this.staticMetadata = staticMetadata;
        this.loadingMediaPeriodId = loadingMediaPeriodId;
        this.playWhenReady = playWhenReady;
        this.playbackSuppressionReason = playbackSuppressionReason;
        this.playbackParameters = playbackParameters;
        this.bufferedPositionUs = bufferedPositionUs;
        this.totalBufferedDurationUs = totalBufferedDurationUs;
        this.positionUs = positionUs;
        this.isSleepingForOffload = isSleepingForOffload;
        this.offloadEnabled = offloadEnabled;
    }

    public static MediaSourceProvider.MediaPeriodId getDummyPeriodId() {
        return DUMMY_MEDIA_PERIOD_ID;
    }

    /**
     * Create a dummy playback info.
     *
     * @param emptyTrackSelectorResult The track selector result to use.
     * @return A {@link PlaybackInfo} with dummy values.
     */
    public static PlaybackInfo createDummy(TrackSelectorResult emptyTrackSelectorResult) {
        return new PlaybackInfo(
                /* timeline= */ Timeline.EMPTY,
                /* periodId= */ DUMMY_MEDIA_PERIOD_ID,
                /* requestedContentPositionUs= */ -9223372036854775807L,
                /* discontinuityStartPositionUs= */ 0,
                /* playbackState= */ 1,
                /* playbackError= */ null,
                /* isLoading= */ false,
                /* trackGroups= */ TrackGroupArray.EMPTY,
                /* trackSelectorResult= */ emptyTrackSelectorResult,
                /* staticMetadata= */ ImmutableList.of(),
                /* loadingMediaPeriodId= */ DUMMY_MEDIA_PERIOD_ID,
                /* playWhenReady= */ false,
                /* playbackSuppressionReason= */ 0,
                /* playbackParameters= */ PlaybackParameters.DEFAULT,
                /* bufferedPositionUs= */ 0,
                /* totalBufferedDurationUs= */ 0,
                /* positionUs= */ 0,
                /* isSleepingForOffload= */ false,
                /* offloadEnabled= */ false);
    }

    /** Returns a copy with the given value for {@link #isLoading}. */
    @CheckResult
    public PlaybackInfo withIsLoading(boolean isLoading) {
        return new PlaybackInfo(
                timeline,
                periodId,
                requestedContentPositionUs,
                discontinuityStartPositionUs,
                playbackState,
                playbackError,
                isLoading,
                trackGroups,
                trackSelectorResult,
                staticMetadata,
                loadingMediaPeriodId,
                playWhenReady,
                playbackSuppressionReason,
                playbackParameters,
                bufferedPositionUs,
                totalBufferedDurationUs,
                positionUs,
                isSleepingForOffload,
                offloadEnabled);
    }

    /** Returns a copy with the given playback error or {@code null} to clear the error. */
    @CheckResult
    public PlaybackInfo withPlaybackError(@Nullable ExoPlaybackException playbackError) {
        return new PlaybackInfo(
                timeline,
                periodId,
                requestedContentPositionUs,
                discontinuityStartPositionUs,
                playbackState,
                playbackError,
                isLoading,
                trackGroups,
                trackSelectorResult,
                staticMetadata,
                loadingMediaPeriodId,
                playWhenReady,
                playbackSuppressionReason,
                playbackParameters,
                bufferedPositionUs,
                totalBufferedDurationUs,
                positionUs,
                isSleepingForOffload,
                offloadEnabled);
    }

    /** Returns a copy with the given value for {@link #isSleepingForOffload}. */
    @CheckResult
    public PlaybackInfo withSleepingForOffload(boolean isSleepingForOffload) {
        return new PlaybackInfo(
                timeline,
                periodId,
                requestedContentPositionUs,
                discontinuityStartPositionUs,
                playbackState,
                playbackError,
                isLoading,
                trackGroups,
                trackSelectorResult,
                staticMetadata,
                loadingMediaPeriodId,
                playWhenReady,
                playbackSuppressionReason,
                playbackParameters,
                bufferedPositionUs,
                totalBufferedDurationUs,
                positionUs,
                isSleepingForOffload,
                offloadEnabled);
    }

    /** Returns a copy with the given value for {@link #playbackState}. */
    @CheckResult
    public PlaybackInfo withPlaybackState(int playbackState) {
        return new PlaybackInfo(
                timeline,
                periodId,
                requestedContentPositionUs,
                discontinuityStartPositionUs,
                playbackState,
                playbackError,
                isLoading,
                trackGroups,
                trackSelectorResult,
                staticMetadata,
                loadingMediaPeriodId,
                playWhenReady,
                playbackSuppressionReason,
                playbackParameters,
                bufferedPositionUs,
                totalBufferedDurationUs,
                positionUs,
                isSleepingForOffload,
                offloadEnabled);
    }

    /** Returns a copy with the given timeline. */
    @CheckResult
    public PlaybackInfo withTimeline(Timeline timeline) {
        return new PlaybackInfo(
                timeline,
                periodId,
                requestedContentPositionUs,
                discontinuityStartPositionUs,
                playbackState,
                playbackError,
                isLoading,
                trackGroups,
                trackSelectorResult,
                staticMetadata,
                loadingMediaPeriodId,
                playWhenReady,
                playbackSuppressionReason,
                playbackParameters,
                bufferedPositionUs,
                totalBufferedDurationUs,
                positionUs,
                isSleepingForOffload,
                offloadEnabled);
    }

    /** Returns a copy with the given period position parameters. */
    @CheckResult
    public PlaybackInfo withPositions(
            MediaSourceProvider.MediaPeriodId periodId,
            long positionUs,
            long requestedContentPositionUs,
            long discontinuityStartPositionUs,
            long totalBufferedDurationUs,
            TrackGroupArray trackGroups,
            TrackSelectorResult trackSelectorResult,
            List<Metadata> staticMetadata) {
        return new PlaybackInfo(
                timeline,
                periodId,
                requestedContentPositionUs,
                discontinuityStartPositionUs,
                playbackState,
                playbackError,
                isLoading,
                trackGroups,
                trackSelectorResult,
                staticMetadata,
                loadingMediaPeriodId,
                playWhenReady,
                playbackSuppressionReason,
                playbackParameters,
                bufferedPositionUs,
                totalBufferedDurationUs,
                positionUs,
                isSleepingForOffload,
                offloadEnabled);
    }

    /** Returns a copy with the given value for offload scheduling enabled. */
    @CheckResult
    public PlaybackInfo withOffloadEnabled(boolean offloadEnabled) {
        return new PlaybackInfo(
                timeline,
                periodId,
                requestedContentPositionUs,
                discontinuityStartPositionUs,
                playbackState,
                playbackError,
                isLoading,
                trackGroups,
                trackSelectorResult,
                staticMetadata,
                loadingMediaPeriodId,
                playWhenReady,
                playbackSuppressionReason,
                playbackParameters,
                bufferedPositionUs,
                totalBufferedDurationUs,
                positionUs,
                isSleepingForOffload,
                offloadEnabled);
    }

    /** Returns a copy with the given playback parameters. */
    @CheckResult
    public PlaybackInfo withPlaybackParameters(PlaybackParameters playbackParameters) {
        return new PlaybackInfo(
                timeline,
                periodId,
                requestedContentPositionUs,
                discontinuityStartPositionUs,
                playbackState,
                playbackError,
                isLoading,
                trackGroups,
                trackSelectorResult,
                staticMetadata,
                loadingMediaPeriodId,
                playWhenReady,
                playbackSuppressionReason,
                playbackParameters,
                bufferedPositionUs,
                totalBufferedDurationUs,
                positionUs,
                isSleepingForOffload,
                offloadEnabled);
    }

    /** Returns a copy with the given loading period id. */
    @CheckResult
    public PlaybackInfo withLoadingMediaPeriodId(
            MediaSourceProvider.MediaPeriodId loadingMediaPeriodId) {
        return new PlaybackInfo(
                timeline,
                periodId,
                requestedContentPositionUs,
                discontinuityStartPositionUs,
                playbackState,
                playbackError,
                isLoading,
                trackGroups,
                trackSelectorResult,
                staticMetadata,
                loadingMediaPeriodId,
                playWhenReady,
                playbackSuppressionReason,
                playbackParameters,
                bufferedPositionUs,
                totalBufferedDurationUs,
                positionUs,
                isSleepingForOffload,
                offloadEnabled);
    }

    /** Returns a copy with the given playWhenReady and playbackSuppressionReason. */
    @CheckResult
    public PlaybackInfo withPlayWhenReadyAndSuppression(
            boolean playWhenReady, int playbackSuppressionReason) {
        return new PlaybackInfo(
                timeline,
                periodId,
                requestedContentPositionUs,
                discontinuityStartPositionUs,
                playbackState,
                playbackError,
                isLoading,
                trackGroups,
                trackSelectorResult,
                staticMetadata,
                loadingMediaPeriodId,
                playWhenReady,
                playbackSuppressionReason,
                playbackParameters,
                bufferedPositionUs,
                totalBufferedDurationUs,
                positionUs,
                isSleepingForOffload,
                offloadEnabled);
    }


}
