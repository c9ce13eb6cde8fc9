/*
 * Gets the app context and hands it to SdkPrivacyBridge to read or set the privacy switch,
 * returning the bridge's JSON string. The ByJs functions only delegate.
 */
package uts.sdk.modules.tinglaoyangPrivacyControls

import io.dcloud.uts.UTSAndroid

fun getZxPrivacyStatus(): String {
    val context = UTSAndroid.getAppContext()
        ?: return "{\"isSupported\":false,\"isInitialized\":null,\"actualEnabled\":null,\"code\":\"bridge_unavailable\"}"
    return SdkPrivacyBridge.getStatus(context)
}

fun setZxPrivacyEnabled(enabled: Boolean): String {
    val context = UTSAndroid.getAppContext()
        ?: return "{\"isSupported\":false,\"isInitialized\":null,\"actualEnabled\":null,\"code\":\"bridge_unavailable\"}"
    return SdkPrivacyBridge.setEnabled(context, enabled)
}

fun getZxPrivacyStatusByJs(): String {
    return getZxPrivacyStatus()
}

fun setZxPrivacyEnabledByJs(enabled: Boolean): String {
    return setZxPrivacyEnabled(enabled)
}
