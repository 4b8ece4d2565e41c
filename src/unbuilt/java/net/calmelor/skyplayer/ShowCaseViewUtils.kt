/*
 * Creates preconfigured showcase and tooltip builder objects for a target view from colour, string
 * and drawable resources. tooltipBuilder produces the tooltip that showcaseViewBuild attaches to
 * its target. getDrawable and getTargetImage supply the image that showcaseButtonBuilder shows for
 * the share button. Both showcase methods return the builder without any further call on it,
 * leaving the rest to the caller.
 */
package net.calmelor.skyplayer

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import c2.g0_2

import jy.o_2
import jy.p_2
import jy.s_2

import l3.a_2

import ly.b_2
import ly.c_2

object ShowCaseViewUtils {

    const val SHOW_TOOLTIP_ID = "show case id"

    private const val SHOW_CASE_BUTTON_SHARE = "show case button share"

    private const val TOOLTIP_MARGIN = 16
    private const val CORNER_RADIUS = 64
    private const val SHAPE_PADDING = 32
    private const val CORNER_RADIUS_RECTANGLE_SHAPE = 80
    private const val SHAPE_PADDING_SHOWCASE = 4

    fun getDrawable(context: Context, @DrawableRes drawableResId: Int): Drawable? {
        return a_2.b_2.b(context, drawableResId)
    }

    fun getTargetImage(drawable: Drawable?): b_2 {
        return b_2(drawable, 0f)
    }

    fun showcaseButtonBuilder(context: Context, view: View?, targetImage: b_2): o_2.a_2 {
        val builder = o_2.a_2(g0_2.r(context))
        val target = c_2(view)

        builder.d.apply {
            setTarget(target)
            // описание тултипа
            o_2.a(this, context.getString(R.string.tooltip_share_video_button))
            o_2.c(this)
            // цвет текста
            o_2.e(this, R.color.PlayerWhite)
            // цвет фона
            o_2.d(this, R.color.TooltipBackgroundColor)
            // Both builders set D and then give E a p_2 built with a different string constant:
            // SHOW_CASE_BUTTON_SHARE here and SHOW_TOOLTIP_ID in showcaseViewBuild.
            D = true
            // настройки подсвечиваемого блока
            E = p_2(this.context, SHOW_CASE_BUTTON_SHARE)
            // стрелка
            r.visibility = View.VISIBLE
            // Drawable and rotation come from the b_2 passed in; r is made visible here while t is
            // hidden.
            r.setImageDrawable(targetImage.a)
            r.rotation = targetImage.b
            t.visibility = View.GONE
            v = true
            o_2.f(this, SHAPE_PADDING_SHOWCASE)
        }

        // These builder fields are set after the d block here, while showcaseViewBuild sets c and
        // a inside it; the rectangle corner radius is used only by this method.
        builder.c = 4
        builder.a = false
        builder.b = CORNER_RADIUS_RECTANGLE_SHAPE

        return builder
    }

    fun showcaseViewBuild(context: Context, view: View?, tooltip: s_2): o_2.a_2 {
        val builder = o_2.a_2(g0_2.r(context))
        val target = c_2(view)

        builder.d.apply {
            setTarget(target)
            // вставка тултипа
            o_2.b(this, tooltip)
            builder.c = 1
            builder.a = false
            o_2.h(this)
            o_2.g(this)
            // Padding here is SHAPE_PADDING, compared with SHAPE_PADDING_SHOWCASE in
            // showcaseButtonBuilder.
            o_2.f(this, SHAPE_PADDING)
            o_2.c(this)
            // задаём фон подсвечиваемой области
            o_2.d(this, R.color.transparent)
            D = true
            // настройки подсвечиваемого блока
            E = p_2(this.context, SHOW_TOOLTIP_ID)
        }

        return builder
    }

    /**
     * Corner radius and colours are fixed and only the text resource id varies, so every tooltip
     * from this method differs only in its text.
     */
    fun tooltipBuilder(context: Context, @StringRes textResId: Int): s_2 {
        return s_2(context).apply {
            // скругление углов тултипа
            c.setCorner(CORNER_RADIUS)
            // цвет фона тултипа
            c.setColor(a_2.c_2.a(context, R.color.PlayerColorBlack))
            // цвет текста тултипа
            c.setTextColor(a_2.c_2.a(context, R.color.PlayerWhite))
            // текст
            c.setText(textResId)
        }
    }
}
