/*
 * Orders items by key selectors tried in turn, so a later key only breaks ties left by the earlier
 * ones.
 */
package sorting

class SelectorComparator<T>(
    vararg selectors: (T) -> Comparable<*>?
) : Comparator<T> {
    private val selectors = arrayOf(*selectors)

    override fun compare(o1: T, o2: T): Int {
        var result = 0
        for (selector in selectors) {
            // compareValues puts null keys before non-null ones; with no selectors the loop never
            // runs and every pair compares equal.
            result = compareValues(selector(o1), selector(o2))
            if (result != 0) break
        }
        return result
    }
}
