/*
 * Builds a toolbar from a ToolbarConfig and throws if its binding or app bar is null; the title
 * and icon appear only when their resources are set.
 */
package ui

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import coil.load
import x3.c0_2

fun Fragment.installOneUiToolbar(config: ToolbarConfig) {
    val binding = requireNotNull(config.toolbarBinding)
    val viewAppBar = requireNotNull(config.appBarLayout)
    val motionLayout = binding.motionLayout

    config.titleRes?.let {
        binding.titleText.run {
            isVisible = true
            text = getString(it)
        }
    }

    config.iconRes?.let {
        binding.iconImage.run {
            isVisible = true
            load(it)
            setOnClickListener { config.onIconClick?.invoke() }
        }
    }

    viewAppBar.addOnOffsetChangedListener(AppBarOffsetListener())

    // Needs the fragment view to exist already; the collapsed margin comes from the motion
    // layout's minimum height.
    c0_2.i_2.u(
        requireView(),
        InsetsApplier(
            collapsedTopMargin = motionLayout.minimumHeight,
            layout = motionLayout
        )
    )
}
