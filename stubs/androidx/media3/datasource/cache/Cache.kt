/*
 * Stand-ins for Media3's cache classes (Media3 is served by no registry here). SimpleCache keeps
 * one file or folder per key in its folder; the stand-in player writes none.
 */
package androidx.media3.datasource.cache

import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DataSource
import java.io.File

class LeastRecentlyUsedCacheEvictor(maxBytes: Long)

class SimpleCache(private val cacheDir: File, evictor: LeastRecentlyUsedCacheEvictor, databaseProvider: StandaloneDatabaseProvider) {
	init {
		cacheDir.mkdirs()
	}

	val keys: Set<String> get() = cacheDir.list()?.toSet() ?: emptySet()

	fun removeResource(key: String) {
		File(cacheDir, key).deleteRecursively()
	}
}

class CacheDataSink {
	class Factory {
		fun setCache(cache: SimpleCache) = this

		fun setFragmentSize(fragmentSize: Long) = this
	}
}

class CacheDataSource {
	class Factory : DataSource.Factory {
		fun setCache(cache: SimpleCache) = this

		fun setUpstreamDataSourceFactory(upstreamFactory: DataSource.Factory) = this

		fun setCacheWriteDataSinkFactory(cacheWriteDataSinkFactory: CacheDataSink.Factory) = this

		fun setFlags(flags: Int) = this
	}

	companion object {
		const val FLAG_IGNORE_CACHE_ON_ERROR = 2
	}
}
