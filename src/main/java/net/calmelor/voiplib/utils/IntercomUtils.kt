package net.calmelor.voiplib.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.util.Date

/**
 * The last caller photo, kept in internal storage with the time it was taken, for the missed and
 * late call notifications.
 */
object IntercomUtils {
    private const val PHOTO = "caller_photo.png"

    fun setTimeToSharedPreferences(context: Context, date: Date) {
        context.getSharedPreferences("voip_caller_photo", Context.MODE_PRIVATE).edit().putLong("time", date.time).apply()
    }

    /** Null removes the saved photo; a new one replaces it whole, so a reader never sees half of it. */
    fun saveBitmapToInternal(context: Context, bitmap: Bitmap?) {
        val file = File(context.filesDir, PHOTO)
        if (bitmap == null) {
            file.delete()
        } else {
            val written = File.createTempFile(PHOTO, null, context.filesDir)
            written.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            written.renameTo(file)
        }
    }

    fun getBitmapFromInternal(context: Context): Bitmap? =
        File(context.filesDir, PHOTO).takeIf { it.exists() }?.inputStream()?.use { BitmapFactory.decodeStream(it) }
}
