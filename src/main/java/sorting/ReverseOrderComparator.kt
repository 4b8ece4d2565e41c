/*
 * Orders comparables descending by swapping the arguments; reversing returns
 * NaturalOrderComparator, so two reversals lead back here.
 */
package sorting

object ReverseOrderComparator : Comparator<Comparable<Any>> {
    override fun compare(o1: Comparable<Any>, o2: Comparable<Any>) = o2.compareTo(o1)

    override fun reversed(): Comparator<Comparable<Any>> = NaturalOrderComparator
}
