/*
 * Stand-ins for Media3's data source factories (Media3 is served by no registry here). The
 * stand-in player opens its source itself, so these only take their settings.
 */
package androidx.media3.datasource

import android.content.Context

interface DataSource {
	interface Factory
}

class DefaultHttpDataSource {
	class Factory : DataSource.Factory {
		fun setConnectTimeoutMs(connectTimeoutMs: Int) = this

		fun setReadTimeoutMs(readTimeoutMs: Int) = this

		fun setAllowCrossProtocolRedirects(allowCrossProtocolRedirects: Boolean) = this
	}
}

class DefaultDataSource {
	class Factory(context: Context, baseDataSourceFactory: DataSource.Factory) : DataSource.Factory
}
