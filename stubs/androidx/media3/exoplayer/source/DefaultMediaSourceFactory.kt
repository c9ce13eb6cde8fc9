/*
 * Stand-in for Media3's DefaultMediaSourceFactory (Media3 is served by no registry here). The
 * stand-in player opens its source itself, so this only takes the data source and error policy.
 */
package androidx.media3.exoplayer.source

import androidx.media3.datasource.DataSource
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy

class DefaultMediaSourceFactory(dataSourceFactory: DataSource.Factory) {
	fun setLoadErrorHandlingPolicy(loadErrorHandlingPolicy: DefaultLoadErrorHandlingPolicy) = this
}
