/*
 * Stand-in for the uni-app runtime's callback handle (io.dcloud.uts): a JS function passed to a
 * module. fnJS caches the native function built for it; the host implements invoke.
 */
package io.dcloud.uts

abstract class UTSCallback {
	var fnJS: Any? = null

	abstract fun invoke(vararg args: Any?): Any?
}
