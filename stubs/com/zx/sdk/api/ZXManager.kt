/*
 * Stand-in for the ZX ad SDK (com.zx.sdk.api), which is not rebuilt: only the static members that
 * SdkPrivacyBridge reflects on. The host initializes it by setting api and ctx; setEnable stores
 * the flag on api, and isEnable reads it back.
 */
package com.zx.sdk.api

import android.content.Context

object ZXManager {
	@JvmField
	var api: ZXApi? = null

	@JvmField
	var ctx: Context? = null

	@JvmStatic
	fun setEnable(enable: Boolean) {
		api?.enabled = enable
	}

	@JvmStatic
	fun isEnable(): Boolean = api?.isEnable() == true
}

class ZXApi {
	internal var enabled = false

	fun isEnable(): Boolean = enabled
}
