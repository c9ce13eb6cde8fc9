/*
 * Stand-in for the uni-app runtime (io.dcloud.uts), which loads these modules and is served by no
 * registry here. The host sets appContext; the modules read it as a property or via getAppContext.
 */
package io.dcloud.uts

import android.content.Context

object UTSAndroid {
	@JvmField
	var appContext: Context? = null

	fun getAppContext(): Context? = appContext
}
