package app.di.main

import androidx.activity.a0_2
import app.common.CommonApi
import app.data.CommonRepository

class CommonApiFactory(
    private val commonApi: gn.a_2<CommonApi>
) : fn.c_2<CommonRepository> {
    override fun get(): CommonRepository {
        val repository = commonApi.get().repository()
        // Throws when the repository is null.
        a0_2.s(repository)
        return repository
    }
}
