/*
 * Shows a remote image inside a constraint layout, along with a loader and an access overlay.
 * Construction reads the styled attributes for background, scale type and corner shape. loadImage
 * builds an image request for the snapshot view and stores the URL, cache duration and access flag
 * in fields. When access is denied, the request also carries a NoAccessTransformation. The static
 * reloadImage reads those stored fields back, so it does nothing until loadImage has stored a URL.
 */
package net.calmelor.common.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.activity.b0_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import com.domouprav.yard.R
import com.google.android.gms.internal.measurement.d1_2
import com.google.android.material.imageview.ShapeableImageView
import imaging.NoAccessTransformation
import imaging.OneUiImageViewStyleable
import `in`.m_2
import k7.g_2
import k7.o_2
import net.calmelor.common.databinding.OneuiImageviewBinding
import app.ui.click.LoaderListener

class OneUiImageView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0, 0) {

    interface OnImageLoadingStateChangeListener

    companion object {
        /**
         * Zero serves both as the default style arguments and as the "no resource" marker for
         * attribute lookups, since Android resource ids are never 0.
         */
        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun hideLoader(view: OneUiImageView) = view.setLoaderVisible(false)

        @JvmStatic
        fun showLoader(view: OneUiImageView) = view.setLoaderVisible(true)

        /**
         * Hides the loader, then continues only when access is allowed and a URL is stored. It
         * passes the stored cache duration on as updateIntervalMillis, so the default gives 5000
         * ms, and then calls startUpdating.
         */
        @JvmStatic
        fun reloadImage(view: OneUiImageView) {
            view.setLoaderVisible(false)
            if (!view.accessible) return
            val imageUrl = view.imageUrl ?: return
            val image = view.binding.oneuiIvSnapshot
            val cacheDuration = view.cacheDurationMillis

            image.updateIntervalMillis = cacheDuration
            image.imageUrl = imageUrl
            image.startUpdating()
        }
    }

    /**
     * Stays null until loadImage receives a URL, and reloadImage returns early while it is null.
     */
    var imageUrl: String? = null
    var cacheDurationMillis = 5000L
    var accessible = true

    /**
     * Must be declared before init, because property initializers and init blocks run in text
     * order and init reads the inflated views.
     */
    val binding = OneuiImageviewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        val attributes = context.obtainStyledAttributes(attrs, OneUiImageViewStyleable.attrs, DEFAULT_VALUE, DEFAULT_VALUE)
        // Any exception stops the remaining steps and is ignored, while finally still recycles the
        // array. The scale type value is used as an ordinal of ImageView.ScaleType, so 0 selects
        // MATRIX.
        try {
            val backgroundId = attributes.getResourceId(0, DEFAULT_VALUE)
            val scaleTypeId = attributes.getInt(1, -1) // -1 означает, что не задано
            val shapeStyleId = attributes.getResourceId(2, DEFAULT_VALUE)

            val imageView = binding.oneuiIvSnapshot

            if (backgroundId != DEFAULT_VALUE) d1_2.P(imageView, backgroundId)

            // Применяем scaleType
            if (scaleTypeId != -1) imageView.scaleType = ImageView.ScaleType.values()[scaleTypeId]

            // The same corner style goes onto both the snapshot and the access overlay, so their
            // outlines match.
            if (shapeStyleId != DEFAULT_VALUE) {
                applyCornerStyle(imageView, shapeStyleId)
                applyCornerStyle(binding.oneuiIvSnapshotAccess, shapeStyleId)
            }

        } catch (e: Exception) {
            // Можно добавить логирование ошибки для отладки
        } finally {
            attributes.recycle()
        }
    }


    private fun setLoaderVisible(visible: Boolean) {
        cc.b_2.h1(binding.oneuiIvLoader, visible)
    }

    fun loadImage(cacheDurationMillis: Long, url: String?, access: Boolean) {
        // The same URL keeps the cache duration but takes the new access flag. Both start with a
        // null URL, so a first call with null takes this branch.
        if (url == imageUrl) {
            accessible = access
            // Адрес не изменился: повторная загрузка с прежними параметрами
            val image = binding.oneuiIvSnapshot
            // Only the URL, the target view and, when access is denied, the NoAccessTransformation
            // are set here; none of the extra settings from the new-URL branch are applied.
            val imageLoader = a7.a_2.j(image.context)
            val builder = g_2.a_2(image.context)
            builder.c = url
            builder.c(image)
            if (!accessible) {
                builder.l = b0_2.Z(m_2.U(arrayOf<n7.a_2>(NoAccessTransformation(0))))
            }
            imageLoader.a(builder.a())
        } else {
            accessible = access
            imageUrl = url
            this.cacheDurationMillis = cacheDurationMillis
            val image = binding.oneuiIvSnapshot
            val imageLoader = a7.a_2.j(image.context)
            val builder = g_2.a_2(image.context)
            builder.c = url
            builder.c(image)
            if (!access) {
                builder.l = b0_2.Z(m_2.U(arrayOf<n7.a_2>(NoAccessTransformation(0))))
            }
            builder.B = R.drawable.oneui_player_static_image
            builder.C = null
            builder.e = LoaderListener(this)
            builder.K = 3
            builder.L = 4
            // Данные последнего успешного результата передаются в новый запрос
            val requestManager = p7.c_2.c(binding.oneuiIvSnapshot)
            // The lock on the request manager guards the read of its current job. A throw inside
            // the lock yields null, so the request then goes out without a carried value.
            val result = synchronized(requestManager) {
                val job = requestManager.a?.a
                if (job != null) {
                    (try {
                        job.e()
                    } catch (e: Throwable) {
                        null
                    }) as k7.h_2?
                } else {
                    null
                }
            }
            // Only a result of type o_2 carries its value over; a null result or any other type
            // leaves that builder field unset.
            if (result is o_2) {
                builder.y = result.d
            }
            builder.a()
            imageLoader.a(builder.a())

            d1_2.P(binding.oneuiIvSnapshotAccess, R.drawable.watch_no_access)
            // Only this branch updates the overlay, so a repeat call with the same URL leaves the
            // overlay's visibility as the previous call set it.
            binding.oneuiIvSnapshotAccess.isGone = access
        }
    }

    fun setOnImageLoadingStateChangeListener(listener: OnImageLoadingStateChangeListener) {
        // Тут пока не реализуем
    }

    /**
     * Reads cornerFamily and cornerSize from the given style resource and applies them to all four
     * corners. A missing attribute, or a read that throws, leaves family 0 and size 0f, which
     * gives square corners.
     */
    fun applyCornerStyle(imageView: ShapeableImageView, styleId: Int) {
        var family = 0
        var size = 0f
        // Извлекаем значения из стиля
        val styleAttrs = intArrayOf(
            R.attr.cornerFamily,
            R.attr.cornerSize
        )
        context.obtainStyledAttributes(styleId, styleAttrs).apply {
            try {
                family = getInt(0, 0)
                size = getDimension(1, 0f)
            } catch (e: Exception) {
            } finally {
                recycle()
            }
        }
        // Применяем семейство и размер ко всем углам
        imageView.shapeAppearanceModel = imageView.shapeAppearanceModel.toBuilder()
            .setAllCorners(family, size)
            .build()
    }
}
