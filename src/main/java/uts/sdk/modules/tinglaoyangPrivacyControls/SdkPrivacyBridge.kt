/*
 * Reads and sets an external SDK's enabled switch entirely through reflection, so no compile-time
 * reference to that SDK exists. Each public method first checks that the manager class's static
 * setEnable and isEnable signatures match. It then reads the static api and ctx fields to decide
 * whether the SDK is initialized, and only then reports or acts. Every outcome, including missing
 * classes and mismatched signatures, becomes a JSON string from result instead of an exception.
 */
package uts.sdk.modules.tinglaoyangPrivacyControls

import android.content.Context
import java.lang.reflect.Modifier
import org.json.JSONObject

object SdkPrivacyBridge {
    private const val API = "com.zx.sdk." + "api.ZXApi"
    private const val MANAGER = "com.zx.sdk." + "api.ZXManager"

    @JvmStatic
    fun getStatus(context: Context): String {
        return try {
            val manager = manager(context)
            val state = read(manager)
            // A null api instance or a null ctx counts as not initialized, and in that case
            // actualEnabled is reported as null.
            if (state.first == null) {
                result(true, false, null, "not_initialized")
            } else {
                result(true, true, state.second, "ready")
            }
        } catch (e: ClassNotFoundException) {
            result(false, null, null, "sdk_missing")
        } catch (e: ReflectiveOperationException) {
            result(false, null, null, "unsupported_version")
        } catch (e: Throwable) {
            result(false, null, null, "read_error")
        }
    }

    @JvmStatic
    fun setEnabled(context: Context, enabled: Boolean): String {
        return try {
            val manager = manager(context)
            if (read(manager).first == null) {
                result(true, false, null, "not_initialized")
            } else {
                // The receiver is null because manager() verified that setEnable is static. The
                // state is not re-read afterwards, so actualEnabled stays null and only
                // operationRequested signals the call.
                manager.getMethod("setEnable", java.lang.Boolean.TYPE).invoke(null, enabled)
                result(true, true, null, "operation_requested", requested = true)
            }
        } catch (e: ClassNotFoundException) {
            result(false, null, null, "sdk_missing")
        } catch (e: ReflectiveOperationException) {
            result(false, null, null, "unsupported_version")
        } catch (e: Throwable) {
            result(false, null, null, "operation_failed")
        }
    }

    private fun manager(context: Context): Class<*> {
        // Passing false as the second argument loads the class without running its static
        // initializers.
        val type = Class.forName(
            MANAGER,
            false,
            context.applicationContext.classLoader
        )
        val setEnable = type.getMethod("setEnable", java.lang.Boolean.TYPE)
        val isEnable = type.getMethod("isEnable")
        require(Modifier.isStatic(setEnable.modifiers) && setEnable.returnType == Void.TYPE)
        require(Modifier.isStatic(isEnable.modifiers) && isEnable.returnType == java.lang.Boolean.TYPE)
        return type
    }

    /** Reads the SDK's static api instance and its enabled state; both null when the SDK is not initialized. */
    private fun read(type: Class<*>): Pair<Any?, Boolean?> {
        val api = type.getDeclaredField("api")
        val context = type.getDeclaredField("ctx")
        // The field type is compared by class name because the api class is only known as a string
        // constant.
        require(Modifier.isStatic(api.modifiers) && api.type.name == API)
        require(Modifier.isStatic(context.modifiers) && context.type == Context::class.java)
        api.isAccessible = true
        context.isAccessible = true
        val instance = api.get(null)
        if (instance == null || context.get(null) == null) {
            return Pair(null, null)
        }
        val isEnable = api.type.getMethod("isEnable")
        require(isEnable.returnType == java.lang.Boolean.TYPE)
        val enabled = isEnable.invoke(instance) as? Boolean
        check(enabled != null) { "Unexpected SDK state" }
        return Pair(instance, enabled)
    }

    private fun result(
        supported: Boolean,
        initialized: Boolean?,
        enabled: Boolean?,
        code: String,
        requested: Boolean = false
    ): String {
        val json = JSONObject()
        json.put("isSupported", supported)
        // A null value becomes JSONObject.NULL, so the key is still written with a JSON null
        // instead of being omitted.
        json.put("isInitialized", initialized ?: JSONObject.NULL)
        json.put("actualEnabled", enabled ?: JSONObject.NULL)
        json.put("code", code)
        json.put("operationRequested", requested)
        return json.toString()
    }
}
