/*
 * Reusable Compose pieces for buttons, empty screens and loading. TextButton picks one of four
 * color sets by variant and animates its background, text and spinner colors toward targets set by
 * the enabled, pressed and loading states. While loading it shows a rotating LoadingIndicator in
 * place of the label. EmptyScreen stacks an icon, title and subtitle in a centered column. The
 * resource-id overloads only resolve string ids and delegate, so all behaviour lives in TextButton
 * and EmptyScreen.
 */
package app.ui.emptystate

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.domouprav.yard.R

/**
 * Resolves the string id during composition and forwards every other argument unchanged to
 * TextButton.
 */
@Composable
fun ResourceTextButton(
    @StringRes text: Int,
    modifier: Modifier = Modifier,
    loading: Boolean = false,
    variant: ButtonVariant = ButtonVariant.PRIMARY,
    enabled: Boolean = true,
    onClick: () -> Unit
) = TextButton(
    text = stringResource(text),
    modifier = modifier,
    loading = loading,
    variant = variant,
    enabled = enabled,
    onClick = onClick
)

@Composable
fun TextButton(
    text: String,
    modifier: Modifier = Modifier,
    loading: Boolean = false,
    variant: ButtonVariant = ButtonVariant.PRIMARY,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // colorResource is composable, so the chosen set is resolved again on each composition; only
    // the fields chosen below by the state checks are used.
    val colors = when (variant) {
        ButtonVariant.PRIMARY -> ButtonColors(
            backgroundColor = colorResource(id = R.color.brand_primary),
            pressedBackgroundColor = colorResource(id = R.color.brand_gradient_end),
            disabledBackgroundColor = colorResource(id = R.color.brand_gradient_end),
            contentColor = Color.Unspecified,
            disabledContentColor = Color.Unspecified,
            spinnerColor = Color.Unspecified,
            disabledSpinnerColor = Color.Unspecified
        )

        ButtonVariant.SECONDARY -> ButtonColors(
            backgroundColor = colorResource(id = R.color.brand_gradient_end),
            pressedBackgroundColor = colorResource(id = R.color.brand_gradient_end),
            disabledBackgroundColor = colorResource(id = R.color.brand_gradient_end),
            contentColor = colorResource(id = R.color.brand_primary),
            disabledContentColor = colorResource(id = R.color.brand_primary),
            spinnerColor = colorResource(id = R.color.brand_primary),
            disabledSpinnerColor = Color.Unspecified
        )

        // For example, an enabled TERTIARY button that is being pressed targets
        // pressedBackgroundColor, and on release it animates back to backgroundColor.
        ButtonVariant.TERTIARY -> ButtonColors(
            backgroundColor = Color(0xFFEFEFEF),
            pressedBackgroundColor = Color(0xFFCECECE),
            disabledBackgroundColor = colorResource(id = R.color.brand_gradient_end),
            contentColor = colorResource(id = R.color.color_basic_content_new),
            disabledContentColor = colorResource(id = R.color.color_basic_content_new),
            spinnerColor = colorResource(id = R.color.color_basic_content_new),
            disabledSpinnerColor = colorResource(id = R.color.color_basic_content_new)
        )

        ButtonVariant.GHOST -> ButtonColors(
            backgroundColor = colorResource(id = R.color.transparent),
            pressedBackgroundColor = Color.Unspecified,
            disabledBackgroundColor = colorResource(id = R.color.transparent),
            contentColor = colorResource(id = R.color.color_basic_content_new),
            disabledContentColor = Color(0xFF7C7C7C),
            spinnerColor = colorResource(id = R.color.transparent),
            disabledSpinnerColor = colorResource(id = R.color.transparent)
        )
    }


    // The source is remembered so it survives recomposition; clickable writes press interactions
    // into it, collectIsPressedAsState reads them back, and pressEffect receives the same
    // instance.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()

    // Disabled wins over pressed, so a disabled button never targets the pressed color. The change
    // is linear over 200 ms, and a new target starts from the color currently shown.
    val backgroundColor by animateColorAsState(
        targetValue = when {
            !enabled -> colors.disabledBackgroundColor
            isPressed -> colors.pressedBackgroundColor
            else -> colors.backgroundColor
        },
        animationSpec = tween(200, easing = LinearEasing), label = "backgroundColor"
    )

    // Text and spinner colors depend only on enabled and not on press, and their tweens use the
    // default easing rather than the linear one above.
    val textColor by animateColorAsState(
        targetValue = if (enabled) colors.contentColor else colors.disabledContentColor,
        animationSpec = tween(200), label = "textColor"
    )

    val spinnerColor by animateColorAsState(
        targetValue = if (enabled) colors.spinnerColor else colors.disabledSpinnerColor,
        animationSpec = tween(200), label = "spinnerColor"
    )

    // indication is null, so there is no ripple and press feedback comes only from the background
    // color and pressEffect. The rounded background is applied last, inside the clickable area.
    val baseModifier = modifier
        .semantics {
            // The semantics action reports true so accessibility services treat the click as
            // handled; like the clickable below, it runs onClick only while enabled and not
            // loading.
            this.onClick(label = null, action = {
                if (enabled && !loading) onClick()
                true
            })
            role = Role.Button
        }
        .clickable(
            enabled = enabled && !loading,
            interactionSource = interactionSource,
            indication = null,
            onClick = onClick
        )
        .pressEffect(interactionSource)
        .background(backgroundColor, RoundedCornerShape(16.dp))

    // The Box has no size of its own; it wraps the padded label or spinner.
    Box(
        modifier = baseModifier
    ) {
        // This shadows the modifier parameter, so the caller's modifier applies only to the Box
        // and never to the inner content.
        val modifier = Modifier.padding(horizontal = 24.dp, vertical = 16.dp)

        when {
            // With padding, the spinner makes the button 70dp wide (22 + 2×24) and 54dp tall (22 +
            // 2×16), so swapping the label for the spinner can change the button's size.
            loading -> LoadingIndicator(
                modifier = modifier
                    .size(22.dp),
                color = spinnerColor
            )

            else -> Text(
                text = text,
                modifier = modifier,
                color = textColor,
                fontSize = 16.sp,
                fontWeight = FontWeight(500),
                fontFamily = appFontFamily,
                lineHeight = 24.sp
            )
        }
    }
}

/**
 * Resolves both string ids in composition and delegates. The drawable id is passed through
 * unchanged.
 */
@Composable
fun EmptyScreenRes(
    modifier: Modifier = Modifier,
    @DrawableRes image: Int,
    @StringRes title: Int,
    @StringRes subtitle: Int,
) {
    EmptyScreen(
        modifier = modifier,
        image = image,
        emptyScreenTitle = stringResource(title),
        emptyScreenSubtitle = stringResource(subtitle)
    )
}


@Composable
fun EmptyScreen(
    modifier: Modifier = Modifier,
    @DrawableRes image: Int,
    emptyScreenTitle: String,
    emptyScreenSubtitle: String
) {
    // The caller's modifier sizes and places the column, and every child is centered horizontally.
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // A null contentDescription marks the icon as decorative, so accessibility services skip
        // it.
        Image(painterResource(image), contentDescription = null, Modifier.size(64.dp))

        // The 24dp padding on all sides spaces the title from both the icon and the subtitle.
        androidx.compose.material.Text(
            modifier = Modifier.padding(24.dp),
            text = emptyScreenTitle,
            style = titleTextStyle
        )
        // A fixed 260dp width with centered alignment makes longer subtitles wrap into centered
        // lines.
        androidx.compose.material.Text(
            modifier = Modifier
                .padding(4.dp)
                .width(260.dp),
            text = emptyScreenSubtitle,
            textAlign = TextAlign.Center,
            style = subtitleTextStyle,
        )
    }
}

@Composable
fun LoadingIndicator(
    modifier: Modifier = Modifier,
    color: Color = colorResource(id = R.color.brand_primary)
) {
    // Infinite transition creates an animated value that continuously changes
    val infiniteTransition = rememberInfiniteTransition()
    // Going to -360 turns the image counter-clockwise at 120 degrees per second. Restart jumps
    // from -360 back to 0, the same angle, so the loop shows no visible jump.
    val animatedRotation = infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = -360f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 3000, // Total duration for a full 360-degree rotation is 3 seconds
                easing = LinearEasing
            ),
            repeatMode = RepeatMode.Restart
        )
    )

    // The rotation is read inside the graphicsLayer lambda, so each frame updates only the layer
    // and does not recompose. The tint recolors the loader drawable with the given color, which
    // defaults to the brand primary color.
    Image(
        painter = painterResource(id = R.drawable.cds_raw_loader),
        contentDescription = null,
        modifier = modifier.graphicsLayer { rotationZ = animatedRotation.value },
        colorFilter = ColorFilter.tint(color)
    )
}
