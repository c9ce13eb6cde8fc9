/*
 * Checks the JSON answers of the privacy controls, with ZXManager's api and ctx reset before each
 * test. fields picks code, actualEnabled and operationRequested, and opt gives null when the last
 * is absent.
 */
package uts.sdk.modules.tinglaoyangPrivacyControls

import com.zx.sdk.api.ZXApi
import com.zx.sdk.api.ZXManager
import io.dcloud.uts.UTSAndroid
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PrivacyControlsTest {
	private val app = RuntimeEnvironment.getApplication()

	@Before
	fun setUp() {
		UTSAndroid.appContext = app
		ZXManager.api = null
		ZXManager.ctx = null
	}

	private fun fields(json: String) = JSONObject(json).let { listOf(it.get("code"), it.get("actualEnabled"), it.opt("operationRequested")) }

	@Test
	fun hostReadsAndSetsTheSdkFlag() {
		ZXManager.api = ZXApi()
		ZXManager.ctx = app
		assertEquals(listOf("ready", false, false), fields(getZxPrivacyStatusByJs()))
		// Setting returns operation_requested with actualEnabled as JSON null; the new flag shows
		// on the next status read.
		assertEquals(listOf("operation_requested", JSONObject.NULL, true), fields(setZxPrivacyEnabledByJs(true)))
		assertEquals(listOf("ready", true, false), fields(getZxPrivacyStatusByJs()))
	}

	@Test
	fun reportsNoContextAndAnUninitializedSdk() {
		ZXManager.api = ZXApi()
		assertEquals("not_initialized", JSONObject(getZxPrivacyStatus()).getString("code"))
		// With api set but no ctx, the status is not_initialized, no operation is requested and
		// isEnable stays false.
		assertEquals(listOf("not_initialized", JSONObject.NULL, false), fields(setZxPrivacyEnabled(true)))
		assertEquals(false, ZXManager.isEnable())
		UTSAndroid.appContext = null
		// A null app context gives bridge_unavailable from both calls.
		assertEquals(listOf("bridge_unavailable", JSONObject.NULL), fields(getZxPrivacyStatus()).take(2))
		assertEquals("bridge_unavailable", JSONObject(setZxPrivacyEnabled(true)).getString("code"))
	}
}
