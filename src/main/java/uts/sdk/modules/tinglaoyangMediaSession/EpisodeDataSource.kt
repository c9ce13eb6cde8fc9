/*
 * Builds ExoPlayer media source factories for episode streams, optionally reading through one
 * shared on-disk cache. factory wraps an HTTP source in a CacheDataSource when a cache key is
 * given and creates the SimpleCache lazily under the object's lock. clear empties that same cache
 * on a background thread without closing it.
 */
package uts.sdk.modules.tinglaoyangMediaSession

import android.content.Context
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.CacheDataSink
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy
import java.io.File
import java.util.concurrent.Executors

internal object EpisodeDataSource {
	private val worker = Executors.newSingleThreadExecutor()
	private var cache: SimpleCache? = null

	@Synchronized private fun cache(context: Context): SimpleCache {
		val current = cache
		if (current != null) return current
		val next = SimpleCache(File(context.cacheDir, "episode-stream-v1"),
			LeastRecentlyUsedCacheEvictor(256L * 1024L * 1024L),
			StandaloneDatabaseProvider(context))
		cache = next
		return next
	}

	fun factory(context: Context, cacheKey: String?): DefaultMediaSourceFactory {
		val http = DefaultHttpDataSource.Factory().setConnectTimeoutMs(10000)
			.setReadTimeoutMs(10000).setAllowCrossProtocolRedirects(false)
		val upstream = DefaultDataSource.Factory(context, http)
		// Only whether cacheKey is null or blank matters here; such calls get an uncached factory.
		// The error policy allows at least 2 retries per load.
		if (cacheKey.isNullOrBlank()) return DefaultMediaSourceFactory(upstream).setLoadErrorHandlingPolicy(
			DefaultLoadErrorHandlingPolicy(2))
		return try {
			val episodeCache = cache(context)
			val cached = CacheDataSource.Factory().setCache(episodeCache)
				.setUpstreamDataSourceFactory(upstream)
				.setCacheWriteDataSinkFactory(CacheDataSink.Factory().setCache(episodeCache)
					.setFragmentSize(2L * 1024L * 1024L))
				.setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
			DefaultMediaSourceFactory(cached).setLoadErrorHandlingPolicy(
				DefaultLoadErrorHandlingPolicy(2))
		} catch (error: Exception) {
			// If the cache cannot be opened, playback still goes straight to the network.
			DefaultMediaSourceFactory(upstream)
		}
	}

	fun clear() {
		worker.execute {
			// Takes the same lock as cache() and does nothing if no cache was ever built; each key
			// is removed on its own, so one failure does not stop the rest.
			val current = synchronized(this) { cache } ?: return@execute
			current.keys.toList().forEach { key -> try { current.removeResource(key) } catch (_: Exception) {} }
		}
	}
}
