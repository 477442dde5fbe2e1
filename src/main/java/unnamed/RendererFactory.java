package unnamed;

import android.os.Handler;

import com.google.android.exoplayer2.Renderer;

/** A factory for creating {@link com.google.android.exoplayer2.Renderer}s.*/
public interface RendererFactory {

  /**
   * Creates the {@link Renderer}s for a new player.
   *
   * @param eventHandler A handler for renderer events.
   * @param videoRendererEventListener An event listener for video renderers.
   * @param audioRendererEventListener An event listener for audio renderers.
   * @param textRendererOutput An output for text renderers.
   * @param metadataRendererOutput An output for metadata renderers.
   * @return The {@link Renderer}s.
   */
  Renderer[] createRenderers(
          Handler eventHandler,
          RendererEventListener videoRendererEventListener,
          AudioEventListener audioRendererEventListener,
          TextRendererOutput textRendererOutput,
          MetadataRendererOutput metadataRendererOutput);

}
