/*
 * Checks how MapViewModelFactory looks up a map of class to Provider. An exact key wins; otherwise
 * a registered subclass of the requested class is used. An unmatched class throws
 * IllegalArgumentException, and a throwing provider surfaces as a RuntimeException whose cause is
 * the original failure.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import javax.inject.Provider
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test

class MapViewModelFactoryTest {
    open class BaseModel : ViewModel()
    class ChildModel : BaseModel()
    class OtherModel : ViewModel()

    @Test
    fun findsTheCreatorByExactKeyThenByARegisteredSubclass() {
        val child = ChildModel()
        val factory = MapViewModelFactory(mapOf(ChildModel::class.java to Provider<ViewModel> { child }))

        assertSame(child, factory.create(ChildModel::class.java))
        /**
         * BaseModel has no entry of its own, so this result can only come from the ChildModel
         * entry, found as a subclass.
         */
        assertSame(child, factory.create(BaseModel::class.java))
    }

    @Test
    fun rejectsAnUnknownClassAndWrapsACreatorFailure() {
        val failure = IllegalStateException("broken")
        val factory = MapViewModelFactory(mapOf(OtherModel::class.java to Provider<ViewModel> { throw failure }))

        assertThrows(IllegalArgumentException::class.java) { factory.create(ChildModel::class.java) }
        val wrapped = assertThrows(RuntimeException::class.java) { factory.create(OtherModel::class.java) }
        assertSame(failure, wrapped.cause)
    }
}
