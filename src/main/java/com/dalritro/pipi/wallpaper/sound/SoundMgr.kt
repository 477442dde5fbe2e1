/*
 * Plays one sound at a time with ExoPlayer, reading each resourceUrl through one disk cache shared
 * by every instance. play releases any earlier player, then builds and starts a new one over a
 * cache-backed progressive source. player and currentBean are shared by play, releasePlayer and
 * the listener callbacks. On error or end the listener clears currentBean and calls
 * viewModel.reset.
 */
package com.dalritro.pipi.wallpaper.sound

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.dalritro.pipi.wallpaper.sound.list.SoundBean
import java.io.File
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.ExoPlayer as ExoMediaPlayer
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import unnamed.StringDecoder
import com.google.android.exoplayer2.upstream.DefaultDataSource

class SoundMgr(
    private val context: Context,
    private val viewModel: SoundVM
) : DefaultLifecycleObserver {

    companion object {
        @Volatile
        private var sharedCache: SimpleCache? = null

        // Shared across all instances, created once with double-checked locking
        fun getCache(context: Context): SimpleCache {
            // Reading the field into a local first means the common path needs one volatile read;
            // the second check under the lock stops two threads that both saw null from each
            // building a cache.
            var cache = sharedCache
            if (cache == null) {
                synchronized(this) {
                    cache = sharedCache
                    if (cache == null) {
                        cache = createCache(context)
                        sharedCache = cache
                    }
                }
            }
            return cache!!
        }

        private fun createCache(context: Context): SimpleCache {
            val cacheFile = File(context.cacheDir, StringDecoder.decode("Xl1FX1NpW1JWXlI="))
            // Despite its name this is the database provider that stores the cache index; eviction
            // is done by the LeastRecentlyUsedCacheEvictor below.
            val evictor = StandaloneDatabaseProvider(context)
            // 10 MB size limit
            return SimpleCache(cacheFile, LeastRecentlyUsedCacheEvictor(10L * 1024 * 1024), evictor)
        }
    }

    /**
     * Lazy, so the cache is first opened by play rather than when the manager is built.
     */
    private val cacheLazy = lazy {
        getCache(context)
    }

    private val cache: SimpleCache
        get() = cacheLazy.value

    private var player: ExoMediaPlayer? = null
    private var currentBean: SoundBean? = null

    private fun releasePlayer() {
        player?.release()
        player = null
        currentBean = null
    }

    fun pausePlayer() {
        player?.apply {
            // The paused player is kept, but a later play call still rebuilds it from the start.
            if (isPlaying) pause()
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        pausePlayer()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        releasePlayer()
    }

    fun play(soundBean: SoundBean) {
        // Returns early only when an equal bean is still playing; a paused or finished bean is
        // reloaded.
        if (currentBean == soundBean && player?.isPlaying == true) {
            return
        }
        val uri = soundBean.resourceUrl
        // Must run before currentBean is set, because releasePlayer clears it.
        releasePlayer()
        currentBean = soundBean
        val exoPlayer =
            ExoMediaPlayer.Builder(context).build()
        val mediaItem = MediaItem.fromUri(uri)
        
        // Fetches the URI on cache misses; the cache factory serves cached bytes first and stores
        // what it fetches.
        val httpDataSourceFactory = DefaultDataSource.Factory(context)

        val cacheDataSourceFactory = CacheDataSource.Factory()
            .setCache(cache)
            .setUpstreamDataSourceFactory(httpDataSourceFactory)

        val dataSourceFactory = ProgressiveMediaSource.Factory(cacheDataSourceFactory)
        
        val mediaSource = dataSourceFactory.createMediaSource(mediaItem)
        exoPlayer.setMediaSource(mediaSource)
        exoPlayer.prepare()
        exoPlayer.playWhenReady = true
        exoPlayer.addListener(object : Player.Listener {
            override fun onPlayerError(error: PlaybackException) {
                super.onPlayerError(error)
                // Clearing currentBean lets the next play of this bean reload it instead of
                // returning early.
                currentBean = null
                viewModel.reset()
            }

            override fun onPlaybackStateChanged(playbackState: Int) {
                if (playbackState == Player.STATE_ENDED) {
                    currentBean = null
                    viewModel.reset()
                }
            }
        })
        player = exoPlayer
    }

    /**
     * Unlike onDestroy, this also tells the view model to stop.
     */
    fun stop() {
        releasePlayer()
        viewModel.stop()
    }
}
