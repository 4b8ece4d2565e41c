/*
 * Orders comparables by their own compareTo; reversing yields the ReverseOrderComparator
 * singleton.
 */
package sorting

object NaturalOrderComparator : Comparator<Comparable<Any>> {
    override fun compare(o1: Comparable<Any>, o2: Comparable<Any>) = o1.compareTo(o2)

    override fun reversed(): Comparator<Comparable<Any>> = ReverseOrderComparator
}
