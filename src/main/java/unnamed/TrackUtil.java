package unnamed;

import android.os.SystemClock;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;

/**
 * 轨道工具
 */
public final class TrackUtil {
    private TrackUtil() {
    }

    /**
     * 创建轨道选择统计用于轨道失败处理
     */
    public static LoadErrorHandlingPolicy.FallbackOptions createSelectionStats(TrackSelection trackSelection) {
        long now = SystemClock.elapsedRealtime();
        int count = trackSelection.length();
        int excludedCount = 0;
        for (int i = 0; i < count; ++i)
            if (trackSelection.isBlacklisted(i, now))
                excludedCount += 1;
        return new LoadErrorHandlingPolicy.FallbackOptions(1, 0, count, excludedCount);
    }

    /**
     * 应用轨道选择
     */
    public static TrackParams.Builder applyTrackSelection(TrackParams.Builder builder, int rendererIndex, TrackGroupArray trackGroups, boolean disabled, @Nullable TrackParams.SelectionOverride override) {
        final TrackParams.OverrideBuilder trackParams = builder.overrides()
                .forRenderer(rendererIndex).setRendererDisabled(rendererIndex, disabled);
        if (override != null) {
            trackParams.addOverride(rendererIndex, trackGroups, override);
        }
        return trackParams.build();
    }

    /**
     * 创建轨道选择
     */
    public static TrackSelection[] createTrackSelections(TrackSelection.TrackDefinition[] definitions, TrackFactory selector) {
        // Only the first definition with several tracks goes through the factory; the others use their first track.
        int seed = 0;
        TrackSelection[] selections = new TrackSelection[definitions.length];
        for (int i = 0; i < definitions.length; i++) {
            TrackSelection.TrackDefinition track = definitions[i];
            if (track != null) {
                int[] trackArray = track.tracks;
                if (trackArray.length > 1 && seed == 0) {
                    seed = 1;
                    selections[i] = selector.createTrackSelection(track);
                } else {
                    int trackId = trackArray[0];
                    selections[i] = new FixedTrackSelection(track.group, trackId, track.type);
                }
            }
        }
        return selections;
    }

    public interface TrackFactory {
        TrackSelection createTrackSelection(TrackSelection.TrackDefinition definition);
    }
}
