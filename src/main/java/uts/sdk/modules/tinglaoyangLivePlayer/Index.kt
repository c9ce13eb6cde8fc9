/*
 * Exposes the live player as top-level functions that forward to the shared LivePlayerBridge
 * singleton, so every call acts on one player. The ByJs variants adapt JS-side arguments: metadata
 * objects are copied into LivePlayerMetadata, and each UTSCallback is wrapped as a Kotlin
 * function.
 */
package uts.sdk.modules.tinglaoyangLivePlayer

import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSCallback

fun play(url: String, metadata: LivePlayerMetadata) {
  // Without an application context nothing starts, and no state or error is reported.
  val context = UTSAndroid.appContext ?: return
  LivePlayerBridge.play(context, url)
}

fun resume() = LivePlayerBridge.resume()

fun pause() = LivePlayerBridge.pause()

fun stop() = LivePlayerBridge.stop()

fun getState() = LivePlayerState(LivePlayerBridge.source, LivePlayerBridge.isPlaying(), LivePlayerBridge.state)

/**
 * Each registration replaces the previous listener, so only the latest callback receives state
 * strings.
 */
fun onStateChange(callback: (state: String) -> Unit) = LivePlayerBridge.setStateListener { callback(it) }

fun onError(callback: (message: String) -> Unit) = LivePlayerBridge.setErrorListener { callback(it) }

fun playByJs(url: String, metadata: LivePlayerMetadataJSONObject) = play(
  url,
  LivePlayerMetadata(metadata.title, metadata.artist, metadata.album, metadata.cover),
)
fun resumeByJs() = resume()
fun pauseByJs() = pause()
fun stopByJs() = stop()
fun getStateByJs() = getState()
fun onStateChangeByJs(callback: UTSCallback) {
  // Reuse the function cached on the callback, creating it on first use
  if (callback.fnJS == null) {
    callback.fnJS = fun(state: String) { callback.invoke(state) }
  }
  onStateChange(callback.fnJS as (state: String) -> Unit)
}
fun onErrorByJs(callback: UTSCallback) {
  // Reuse the function cached on the callback, creating it on first use
  if (callback.fnJS == null) {
    callback.fnJS = fun(message: String) { callback.invoke(message) }
  }
  onError(callback.fnJS as (message: String) -> Unit)
}
