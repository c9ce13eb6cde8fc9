/*
 * Checks static tables: ActionCode's values run 1 to 5, and every IntArray field of AttributeIds
 * and ResourceIds is non-empty and strictly ascending. Every Int field of those two types must lie
 * below the size of that type's longest array.
 */
package uts.sdk.modules

import androidx.constraintlayout.widget.AttributeIds
import app.resources.ResourceIds
import com.tencent.luggage.jsapi.webview.model.ActionCode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class StaticDataTest {
	/**
	 * Collects every public IntArray field with its name by reflection; get(null) reads the static
	 * value.
	 */
	private fun arrays(type: Class<*>) = type.fields.filter { it.type == IntArray::class.java }.map { it.name to it.get(null) as IntArray }

	@Test
	fun tablesLoadInAscendingOrderWithIndexesInsideTheirArrays() {
		assertEquals(listOf(1, 2, 3, 4, 5), ActionCode.values().map { it.value })
		for (type in listOf(AttributeIds::class.java, ResourceIds::class.java)) {
			val arrays = arrays(type)
			assertTrue(arrays.isNotEmpty())
			arrays.forEach { (name, ids) -> assertTrue(name, ids.isNotEmpty() && ids.toList().zipWithNext().all { (a, b) -> a < b }) }
			val longest = arrays.maxOf { it.second.size }
			type.fields.filter { it.type == Int::class.javaPrimitiveType }.forEach { assertTrue(it.name, it.getInt(null) in 0 until longest) }
		}
		// The largest index is 123 and attrSet1 has 124 entries, so that index points at its last
		// slot.
		assertEquals(123, AttributeIds::class.java.fields.filter { it.type == Int::class.javaPrimitiveType }.maxOf { it.getInt(null) })
		assertEquals(124, AttributeIds.attrSet1.size)
	}
}
