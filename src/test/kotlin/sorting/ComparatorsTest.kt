/*
 * Checks the comparators: SelectorComparator tries its selectors in order and puts null first;
 * with no selectors it ranks everything equal. NaturalOrderComparator and ReverseOrderComparator
 * are reversals of one another.
 */
package sorting

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class ComparatorsTest {
    data class Entry(val group: String?, val rank: Int)

    @Test
    fun selectorsAreTriedInOrderAndNullsSortFirst() {
        val entries = listOf(Entry("b", 1), Entry("a", 2), Entry(null, 9), Entry("a", 1))
        /**
         * group decides first; rank only breaks ties between equal groups.
         */
        val sorted = entries.sortedWith(SelectorComparator({ it.group }, { it.rank }))

        /**
         * The null group sorts ahead of "a", and the two "a" entries are ordered by rank.
         */
        assertEquals(listOf(Entry(null, 9), Entry("a", 1), Entry("a", 2), Entry("b", 1)), sorted)
        /**
         * With no selectors every pair compares as 0.
         */
        assertEquals(0, SelectorComparator<Entry>().compare(Entry("a", 1), Entry("b", 2)))
    }

    @Test
    @Suppress("UNCHECKED_CAST")
    fun naturalAndReverseOrderAreEachOthersReversal() {
        // The cast lets plain Ints fit the comparators' Comparable<Any> element type.
        val values = listOf(3, 1, 2) as List<Comparable<Any>>

        assertEquals(listOf(1, 2, 3), values.sortedWith(NaturalOrderComparator))
        assertEquals(listOf(3, 2, 1), values.sortedWith(NaturalOrderComparator.reversed()))
        // Reversing the reverse comparator gives back the very same object.
        assertSame(NaturalOrderComparator, ReverseOrderComparator.reversed())
    }
}
