package unnamed;

import android.os.Handler;
import android.os.SystemClock;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;

/**
 * Listener of renderer events.
 */
public interface RendererEventListener {


    /**
     * Called when a decoder has been initialized.
     *
     * @param decoderName            The decoder that was initialized.
     * @param initializedTimestampMs The time at which initialization finished.
     * @param initializationDurationMs The time taken to initialize the decoder in milliseconds.
     */
    default void onAudioDecoderInitialized(
            String decoderName, long initializedTimestampMs, long initializationDurationMs) {}

    /**
     * Called with the name of a decoder.
     *
     * @param decoderName The decoder name.
     */
    default void onDecoderInitializing(String decoderName) {}

    /**
     * Called with the counters of the renderer.
     *
     * @param format       The counters.
     */
    default void onInputFormatChanged(
            RendererCounters format) {}

    /**
     * Called when the renderer's video size changes.
     *
     * @param videoSize The new video size.
     */
    default void onVideoSizeChanged(VideoSize videoSize) {}

    /**
     * Called to report a frame count together with an elapsed time.
     *
     * @param elapsedMs The elapsed time.
     * @param count The number of frames.
     */
    default void onDroppedFrames(long elapsedMs, int count) {}

    /**
     * Called when rendering to the given output starts.
     *
     * @param output      The output of the renderer.
     * @param renderStartTimestampMs The {@link SystemClock#elapsedRealtime()} at which the render started.
     */
    default void onRenderStart(Object output, long renderStartTimestampMs) {}

    /**
     * Called when a renderer is disabled.
     *
     * @param format         The counters of the disabled renderer, updated before this call.
     */
    default void onDecoderDisabled(RendererCounters format) {}

    /**
     * Called after {@link #onDecoderEnabled(MediaSample)} with the same sample.
     *
     * @param decoderCounters The sample.
     * @param decoderReuseEvaluation The evaluation result to support or not support the decoder reuse.
     */
    default void onDecoderInitialized(
            MediaSample decoderCounters,
            @Nullable DecoderReuseEvaluation decoderReuseEvaluation) {}

    /**
     * Called before {@link #onDecoderInitialized(MediaSample, DecoderReuseEvaluation)}.
     *
     * @param decoderCounters The sample.
     */
    @Deprecated
    default void onDecoderEnabled(MediaSample decoderCounters) {}

    /**
     * Called to report a count together with an elapsed time.
     *
     * @param bufferSize The count.
     * @param elapsedSinceLastFeedMs The elapsed time.
     */
    default void onAudioUnderrun(int bufferSize, long elapsedSinceLastFeedMs) {}

    /**
     * Called when an error occurs.
     *
     * @param error The error.
     */
    default void onError(Exception error) {}

    /** Dispatches events to a {@link RendererEventListener} on the associated {@link Handler}. */
    final class RendererEventDispatcher {

        @Nullable
        private final Handler handler;
        @Nullable
        private final RendererEventListener listener;

        /**
         * @param handler A handler for dispatching events, or null if creating a dummy instance.
         * @param listener The listener to which events should be dispatched, or null if creating a
         *                 dummy instance.
         */
        public RendererEventDispatcher(@Nullable Handler handler, @Nullable RendererEventListener listener) {
            this.handler = listener != null ? Preconditions.checkNotNull(handler) : null;
            this.listener = listener;
        }

        /** Invokes {@link RendererEventListener#onRenderStart(Object, long)}. */
        public void renderStart(Object output) {
            if (handler != null) {
                long renderStartTimestampMs = SystemClock.elapsedRealtime();
                handler.post(() -> dispatchRenderStart(output, renderStartTimestampMs));
            }
        }

        /** Invokes {@link RendererEventListener#onDecoderDisabled(RendererCounters)}. */

        public void decoderDisabled(RendererCounters format) {
            format.ensureUpdated();
            if (handler != null) {
                handler.post(() -> dispatchDecoderDisabled(format));
            }
        }

        /** Invokes {@link RendererEventListener#onVideoSizeChanged(VideoSize)}. */
        public void videoSizeChanged(VideoSize videoSize) {
            if (handler != null) {
                handler.post(() -> dispatchVideoSizeChanged(videoSize));
            }
        }

        /** Invokes {@link RendererEventListener#onDecoderInitializing(String)}. */
        public void decoderInitializing(String decoderName) {
            if (handler != null) {
                handler.post(() -> dispatchDecoderInitializing(decoderName));
            }
        }

        /** Invokes {@link RendererEventListener#onAudioUnderrun(int, long)}. */
        public void audioUnderrun(
                int bufferSize,
                long elapsedSinceLastFeedMs) {
            if (handler != null) {
                handler.post(
                        () ->
                                dispatchAudioUnderrun(
                                        bufferSize,
                                        elapsedSinceLastFeedMs));
            }
        }

        /** Invokes {@link RendererEventListener#onDecoderInitialized(MediaSample, DecoderReuseEvaluation)}. */
        public void decoderInitialized(
                MediaSample decoderCounters,
                @Nullable DecoderReuseEvaluation decoderReuseEvaluation) {
            if (handler != null) {
                handler.post(
                        () ->
                                dispatchDecoderInitialized(
                                        decoderCounters,
                                        decoderReuseEvaluation));
            }
        }

        /** Invokes {@link RendererEventListener#onInputFormatChanged(RendererCounters)}. */
        public void inputFormatChanged(RendererCounters format) {
            if (handler != null) {
                handler.post(() -> dispatchInputFormatChanged(format));
            }
        }

        /** Invokes {@link RendererEventListener#onDroppedFrames(long, int)}. */
        public void droppedFrames(long elapsedMs, int droppedFrameCount) {
            if (handler != null) {
                handler.post(() -> dispatchDroppedFrames(elapsedMs, droppedFrameCount));
            }
        }

        /** Invokes {@link RendererEventListener#onAudioDecoderInitialized(String, long, long)}. */
        public void audioDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs) {
            if (handler != null) {
                handler.post(() ->
                        dispatchAudioDecoderInitialized(
                                decoderName,
                                initializedTimestampMs,
                                initializationDurationMs));
            }
        }

        /** Invokes {@link RendererEventListener#onError(Exception)}. */

        public void error(Exception error) {
            if (handler != null) {
                handler.post(() -> dispatchError(error));
            }
        }

        // Internal methods.
        private void dispatchVideoSizeChanged(VideoSize videoSize) {
            BinarySearch.requireNonNull(listener).onVideoSizeChanged(videoSize);
        }

        private void dispatchAudioUnderrun(int bufferSize,
                                               long elapsedSinceLastFeedMs) {
            BinarySearch.requireNonNull(listener).onAudioUnderrun(bufferSize,
                    elapsedSinceLastFeedMs);
        }

        private void dispatchDroppedFrames(long elapsedMs, int droppedFrameCount) {
            BinarySearch.requireNonNull(listener).onDroppedFrames(elapsedMs, droppedFrameCount);
        }

        private void dispatchDecoderInitialized(
                MediaSample decoderCounters,
                @Nullable DecoderReuseEvaluation decoderReuseEvaluation) {
            BinarySearch.requireNonNull(listener).onDecoderEnabled(decoderCounters);
            BinarySearch.requireNonNull(listener).onDecoderInitialized(decoderCounters, decoderReuseEvaluation);
        }

        private void dispatchInputFormatChanged(RendererCounters format) {
            BinarySearch.requireNonNull(listener).onInputFormatChanged(format);
        }

        private void dispatchRenderStart(Object output, long renderStartTimestampMs) {
            BinarySearch.requireNonNull(listener).onRenderStart(output, renderStartTimestampMs);
        }

        private void dispatchDecoderDisabled(RendererCounters format) {
            format.ensureUpdated();
            BinarySearch.requireNonNull(listener).onDecoderDisabled(format);
        }

        private void dispatchAudioDecoderInitialized(String decoderName,
                                                         long initializedTimestampMs,
                                                         long initializationDurationMs) {
            BinarySearch.requireNonNull(listener).onAudioDecoderInitialized(decoderName,
                    initializedTimestampMs, initializationDurationMs);
        }


        private void dispatchError(Exception e) {
            BinarySearch.requireNonNull(listener).onError(e);
        }

        private void dispatchDecoderInitializing(String decoderName) {
            BinarySearch.requireNonNull(listener).onDecoderInitializing(decoderName);}

    }
}
