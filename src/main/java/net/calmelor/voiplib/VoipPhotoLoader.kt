/*
 * Fetches camera snapshot bitmaps with Glide and bypasses both of its caches. loadFirstSnapshot
 * starts an asynchronous fetch with this object as listener. When that fetch ends, the listener
 * callbacks store the bitmap, or null on failure, in firstSnapshot and persist it with a timestamp
 * through IntercomUtils. loadSnapshot returns that stored image when the first one is requested,
 * and otherwise blocks an IO thread on a new fetch.
 */
package net.calmelor.voiplib

import android.content.Context
import android.graphics.Bitmap

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import timber.log.Timber

import java.util.Date

import net.calmelor.voiplib.utils.IntercomUtils

internal class VoipPhotoLoader(val context: Context): RequestListener<Bitmap> {

    companion object {
        var TAG = VoipPhotoLoader::class.java.name
        private const val URL_SNAPSHOT_SIZE = "?width=480&height=300"
    }

    /**
     * With memory and disk caches off, repeated loads of the same URL return the current image
     * instead of a stored one.
     */
    private val requestOptionsNoCache = RequestOptions()
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .skipMemoryCache(true)

    private fun getLinkWithSize(snapshot: String): String {
        // Adds the 480x300 size query only when the URL has no "width" yet; a URL that already has
        // a query string gets it after "&".
        return if (!snapshot.contains("width")) {
            if (snapshot.contains("?")) snapshot + URL_SNAPSHOT_SIZE.replace('?', '&') else "$snapshot$URL_SNAPSHOT_SIZE"
        } else snapshot
    }

    /**
     * Returns the Glide future on success; if building the request throws, the catch block logs
     * and yields Unit, which is why the type is Any.
     */
    fun loadFirstSnapshot(url: String): Any {
        return try {
            Glide.with(context)
                .asBitmap()
                .load(getLinkWithSize(url))
                .apply(requestOptionsNoCache)
                .listener(this)
                .submit()

        } catch (e: Exception) {
            Timber.tag(TAG).e(e,"Error loading first snapshot")
        }
    }

    /**
     * Null until a first load finishes, and again after a failed load; loadSnapshot then falls
     * back to a network fetch.
     */
    var firstSnapshot: Bitmap? = null

    private fun saveCallerPhoto(bitmap: Bitmap?) {
        firstSnapshot = bitmap
        IntercomUtils.setTimeToSharedPreferences(context, Date())
        IntercomUtils.saveBitmapToInternal(context, bitmap)

    }

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
        saveCallerPhoto(null)
        Timber.tag(TAG).e(e,"Failed to upload snapshot")
        // Returning false lets Glide continue its normal failure handling for the target.
        return false
    }

    override fun onResourceReady(resource: Bitmap, model: Any, target: Target<Bitmap>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        saveCallerPhoto(resource)
        return false
    }

    suspend fun loadSnapshot(url: String?, isFirst: Boolean): Bitmap? {
        return withContext(Dispatchers.IO) {
            // The cached first image is returned without looking at url; isFirst with no cached
            // image fetches as usual.
            if (isFirst && firstSnapshot != null) {
                return@withContext firstSnapshot
            }
            try {
                Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .apply(requestOptionsNoCache)
                    .submit()
                    .get()

            } catch (e: Exception) {
                Timber.tag(TAG).e(e, "Load bitmap error")
                null
            }
        }
    }

}
