/*
 * Exposes top-level functions that take the application context from UTSAndroid and forward start,
 * update, stop, listener registration and pending-action retrieval to MediaSessionBridge. When no
 * context is available, each function returns at once and does nothing; the pending-action query
 * returns an empty string instead. The ByJs variants adapt the JS-facing option object and
 * UTSCallback to the same functions, so both entry points share one path.
 */
package uts.sdk.modules.tinglaoyangMediaSession

import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSCallback

fun startMediaSession(options : MediaSessionOptions) {
	// A null context makes the call a silent no-op, and the caller is not told.
	val context = UTSAndroid.appContext ?: return
	MediaSessionBridge.start(
		context,
		options.mode,
		options.title,
		options.artist,
		options.album,
		options.cover,
		options.playing,
		options.position,
		options.duration
	)
}

fun updateMediaSession(playing : Boolean, position : Number, duration : Number) {
	val context = UTSAndroid.appContext ?: return
	MediaSessionBridge.update(context, playing, position, duration)
}

fun stopMediaSession() {
	val context = UTSAndroid.appContext ?: return
	MediaSessionBridge.stop(context)
}

fun onMediaAction(callback : (action : String, position : Number) -> Unit) {
	// A single listener is passed to the bridge, and each action arrives with its name and a
	// position.
	MediaSessionBridge.setActionListener { action, position -> callback(action, position) }
}

fun consumePendingMediaAction() : String {
	// An empty string here stands for "no context"; the caller cannot tell it apart from having no
	// pending action.
	val context = UTSAndroid.appContext ?: return ""
	return MediaSessionBridge.consumePendingAction(context)
}

fun startMediaSessionByJs(options : MediaSessionOptionsJSONObject) {
	// The JSON options are copied field by field into MediaSessionOptions so the typed path does
	// all the work.
	startMediaSession(
		MediaSessionOptions(
			options.mode,
			options.title,
			options.artist,
			options.album,
			options.cover,
			options.playing,
			options.position,
			options.duration
		)
	)
}

fun updateMediaSessionByJs(playing : Boolean, position : Number, duration : Number) {
	updateMediaSession(playing, position, duration)
}

fun stopMediaSessionByJs() {
	stopMediaSession()
}

fun onMediaActionByJs(callback : UTSCallback) {
	// Reuse the cached JS wrapper so the same function is registered each time
	if (callback.fnJS == null) {
		// The wrapper forwards both arguments to the UTSCallback's invoke in the same order.
		callback.fnJS = { action : String, position : Number -> callback.invoke(action, position) }
	}
	// The cast holds because fnJS is always the two-argument lambda set above, either in this call
	// or in an earlier one.
	@Suppress("UNCHECKED_CAST")
	onMediaAction(callback.fnJS as (action : String, position : Number) -> Unit)
}

fun consumePendingMediaActionByJs() : String {
	return consumePendingMediaAction()
}
