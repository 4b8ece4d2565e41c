package stories

import api.StoriesService
import data.DataResult
import data.StoriesMapper
import domain.StoriesDataSource
import domain.StoryItem

/**
 * Client se goi StoriesRemoteSourceImpl
 * StoriesRemoteSourceImpl goi StoriesService de lay data
 * StoriesRemoteSourceImpl goi chuyen doi data tu StoriesService
 * va ket thuc khi return DataResult
 */
internal class StoriesRemoteSourceImpl(
    private val service: StoriesService,
    private val mapper: StoriesMapper
) : StoriesDataSource {

    /**
     * Service errors are not caught here, so whatever the mapper does not turn into a DataResult
     * reaches the caller.
     */
    override suspend fun loadActive(): DataResult<List<StoryItem>> =
        mapper.map(service.loadActive())

    override suspend fun loadFavorite(): DataResult<List<StoryItem>> =
        mapper.map(service.loadFavorite())
}
