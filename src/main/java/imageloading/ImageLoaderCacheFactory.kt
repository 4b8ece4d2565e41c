package imageloading

import android.content.Context
import coil.memory.MemoryCache

/**
 * Builds the image loader's memory cache; the loader calls it only on first use.
 */
class ImageLoaderCacheFactory(private val context: Context) : () -> MemoryCache {
    /**
     * The cache may hold at most a quarter of the memory Coil sizes it against.
     */
    override fun invoke(): MemoryCache = MemoryCache.Builder(context).maxSizePercent(0.25).build()
}
