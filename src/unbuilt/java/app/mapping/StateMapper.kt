/*
 * Maps small integer codes to a next code, a boolean or a fixed name through static lookup tables,
 * and passes values through apply with only a cast to MappedValue?.
 */
package app.mapping

import bindings.TypeBinding
import java.util.HashMap
import transform.MappingFunction
import values.MappedValue

class StateMapper: MappingFunction<Any?, Any?>{
	companion object {
		@JvmStatic
		fun incrementCode(code: Int): Int {
			// Codes 0 to 4 step up by one and everything else wraps to 0: 4 gives 5, 5 gives 0,
			// and -1 gives 0.
			return when (code) {
				0 -> 1
				1 -> 2
				2 -> 3
				3 -> 4
				4 -> 5
				else -> 0
			}
		}

		@JvmStatic
		fun isPositiveState(
			code: Int,
		): Boolean {
			// Only codes 1 to 4 are accepted here; any other code throws NullPointerException, as
			// in the other throwing tables below.
			return when (code) {
				1 -> true
				2 -> true
				3 -> false
				4 -> false
				else -> throw NullPointerException()
			}
		}

		@JvmStatic
		fun isFlagSet(
			code: Int,
		): Boolean {
			// Together with isPositiveState this splits 1 to 4 into all four pairs: 1 is positive
			// and flagged, 2 positive only, 3 flagged only, 4 neither.
			return when (code) {
				1 -> true
				2 -> false
				3 -> true
				4 -> false
				else -> throw NullPointerException()
			}
		}

		@JvmStatic
		fun createKClass(type: Class<*>, name: String) =
			kotlin.jvm.internal.a0_2.c(kotlin.jvm.internal.r_2(type, name))

		@JvmStatic
		fun concatWithNumber(prefix: String, number: Int, suffix: String): StringBuilder {
			return StringBuilder(prefix).append(number).append(suffix)
		}

		@JvmStatic
		fun singletonMap(type: Class<*>, value: TypeBinding): HashMap<Class<*>, TypeBinding> {
			val map = HashMap<Class<*>, TypeBinding>()
			map.put(type, value)
			return map
		}

		@JvmStatic
		fun comparisonTypeName(code: Int): String {
			return when (code) {
				1 -> "UNKNOWN_COMPARISON_TYPE"
				2 -> "LESS_THAN"
				3 -> "GREATER_THAN"
				4 -> "EQUAL"
				5 -> "BETWEEN"
				else -> throw NullPointerException()
			}
		}

		@JvmStatic
		fun loadStateName(code: Int): String{
			return when (code) {
				1 -> "INITIALIZED"
				2 -> "PENDING_OPEN"
				3 -> "OPENING"
				4 -> "OPENED"
				5 -> "CLOSING"
				6 -> "REOPENING"
				7 -> "RELEASING"
				8 -> "RELEASED"
				else -> throw NullPointerException()
			}
		}

		@JvmStatic
		fun loadStateNameOrNull(code: Int): String {
			// Same table as loadStateName, but an unknown code returns the text "null" instead of
			// throwing.
			return when (code) {
				1 -> "INITIALIZED"
				2 -> "PENDING_OPEN"
				3 -> "OPENING"
				4 -> "OPENED"
				5 -> "CLOSING"
				6 -> "REOPENING"
				7 -> "RELEASING"
				8 -> "RELEASED"
				else -> "null"
			}
		}

		@JvmStatic
		fun dataSourceName(code: Int): String{
			return when (code) {
				1 -> "INITIALIZE"
				2 -> "RESOURCE_CACHE"
				3 -> "DATA_CACHE"
				4 -> "SOURCE"
				5 -> "ENCODE"
				6 -> "FINISHED"
				else -> "null"
			}
		}
	}

	// Passes the value through, only narrowing its type
	override fun apply(value: Any?): Any? {
		// A null value passes; a non-null value that is not a MappedValue throws
		// ClassCastException.
		return value as MappedValue?
	}
}
