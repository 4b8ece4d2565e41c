/*
 * Checks how CommonAddress reads server JSON with Gson and joins its chain of address parts.
 */
package address

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test

class CommonAddressTest {
    private fun parse(json: String) = Gson().fromJson(json, CommonAddress::class.java)

    @Test
    fun readsTheServerKeysAndFormatsTheChain() {
        val address = parse(
            """{"id": 7, "object": "building", "fias_id": "f-1", "name": "raw",
               "chain": {"region": {"id": "r", "name": "Region"}, "city": {"id": "c", "name": "City"},
                         "street": {"id": "s", "name": "Main st"}, "building": {"id": "b", "name": "5"}}}"""
        )

        // object maps to type and fias_id to fias; the location line joins region and city.
        assertEquals("building", address.type)
        assertEquals("f-1", address.fias)
        assertEquals("Region, City", address.getLocationLine())
        // Street and building each end with a separator, so the string ends in a comma and a
        // space.
        assertEquals("Main st, 5, ", address.getFullChainAddress())
        assertEquals("City, Main st, 5, ", address.getDisplayName())
    }

    @Test
    fun fallsBackToLocalityAndToTheRawName() {
        // With no city, locality takes its place, and the empty region name is dropped from the
        // line.
        val locality = parse("""{"name": "raw", "chain": {"locality": {"id": "l", "name": "Village"}, "region": {"id": "r", "name": ""}}}""")
        assertEquals("Village", locality.getLocationLine())
        assertEquals("Village, ", locality.getDisplayName())

        val bare = parse("""{"name": "raw"}""")
        assertEquals("", bare.getLocationLine())
        // With no chain at all, the raw name is used.
        assertEquals("raw", bare.getFullChainAddress())
        assertEquals("raw", bare.getDisplayName())
    }
}
