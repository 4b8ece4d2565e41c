/*
 * Turns a local image file or a remote image into a Bitmap, returning null for the failures it
 * catches. Files go through decodeFile, which reads only the bounds, picks a power-of-two sample
 * size from them and decodes again. URLs are opened with the repository's access token as a bearer
 * header, and the stream is handed to createBitmap, which decodes at half size and may rotate the
 * result.
 */
package net.calmelor.partner.common.data.repository

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.Build
import iy.Logger
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.InputStream
import java.net.URL
import java.util.Locale

class AttachmentLoaderImpl(private val repository: PartnerSessionRepository) : AttachmentLoader {

    companion object {
        private val TAG = javaClass.name

        private const val AUTHORIZATION = "Authorization"
        private const val BEARER_TOKEN = "Bearer "

        private const val DEFAULT_SIZE_BITMAP = 100
        private const val IN_SAMPLE_SIZE = 2

        private const val ROTATE_0 = 0f
        private const val ROTATE_90 = 90f

        private const val SAMSUNG = "samsung"
        private const val XIAOMI = "xiaomi"
        private const val ONEPLUS = "oneplus"
    }

    override fun createBitmapFromFile(fileName: String): Bitmap? {
        val file = File(fileName)
        return decodeFile(file)
    }

    override fun createBitmapFromUrl(url: String): Bitmap? {
        return try {
            with(URL(url).openConnection()) {
                // The header has to be set before getInputStream(), because that call opens the
                // connection. Any exception, from a bad URL, the network or the decode, is turned
                // into null.
                setRequestProperty(AUTHORIZATION, BEARER_TOKEN + repository.accessToken)
                createBitmap(this.getInputStream())
            }
        } catch (exception: Exception) {
            null
        }
    }

    private fun createBitmap(stream: InputStream): Bitmap? {
        val options = BitmapFactory.Options()
        options.inSampleSize = IN_SAMPLE_SIZE
        val bitmap = BitmapFactory.decodeStream(stream, null, options)
        stream.close()

        val matrix = Matrix()

        // Для отдельных производителей изображение поворачивается на 90°
        val manufacturer = Build.MANUFACTURER.lowercase(Locale.ROOT)
        // The lowercased name is matched against these three values only. Any other manufacturer
        // gets a 0° rotation.
        val workaround = when (manufacturer) {
            XIAOMI, SAMSUNG, ONEPLUS -> ROTATE_90
            else -> ROTATE_0
        }
        matrix.postRotate(workaround)

        return bitmap?.let {
            Bitmap.createBitmap(it, 0, 0, it.width, it.height, matrix, true)
        }
    }

    /**
     * Масштабируемое декодирование файла в Bitmap без искажения изображения и без оверхедов памяти.
     */
    private fun decodeFile(file: File): Bitmap? {
        try {

            val IMAGE_MAX_SIZE = DEFAULT_SIZE_BITMAP

            // Декодируем по размеру
            val o = BitmapFactory.Options()
            o.inJustDecodeBounds = true
            FileInputStream(file).use { BitmapFactory.decodeStream(it, null, o) }

            // Находим масштаб
            var scale = 1
            // Doubles the scale while both halved sides still reach 100 px. For example, 1000x800
            // passes at 500/400, 250/200 and 125/100, then stops at 62/50, so the scale is 8 and
            // the decode is about 125x100.
            while (o.outWidth / scale / 2 >= IMAGE_MAX_SIZE && o.outHeight / scale / 2 >= IMAGE_MAX_SIZE) {
                scale *= 2
            }

            // Декодируем с найденным масштабом
            val o2 = BitmapFactory.Options()
            o2.inSampleSize = scale
            return FileInputStream(file).use { BitmapFactory.decodeStream(it, null, o2) }
        } catch (e: FileNotFoundException) {
            // Only FileNotFoundException is caught here. Other IO errors from either decode pass
            // reach the caller.
            Logger.tag(TAG).error(e, "Error on add attachment: ${e.message}")
        }
        return null
    }
}
