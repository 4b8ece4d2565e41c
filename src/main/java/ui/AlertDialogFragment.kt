/*
 * Shows an alert whose content comes from an AlertVariant kept in the fragment arguments.
 * newInstance stores the variant, onCreateDialog sizes the window and clears its background,
 * onCreateView inflates the binding, and onViewCreated passes the fragment and binding to the
 * variant's bind. bind then picks the image, title, message and buttons and decides what each
 * click does.
 */
package ui

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.fragment.app.DialogFragment
import java.io.Serializable
import net.calmelor.common.databinding.AlertDialogBinding
import app.util.hide

class AlertDialogFragment : DialogFragment() {

    companion object {

        fun newInstance(variant: AlertVariant): AlertDialogFragment {
            val args = Bundle()
            args.putSerializable("alert_type", variant)

            return AlertDialogFragment().apply {
                arguments = args
            }
        }
    }

    /**
     * Set in onCreateView, so bind is called only from onViewCreated, after this is assigned.
     */
    private lateinit var binding: AlertDialogBinding

    /**
     * Read once, on first use, under the key that newInstance writes; the cast throws if the
     * arguments lack that key.
     */
    private val alertVariant: AlertVariant by lazy {
        arguments?.getSerializable("alert_type") as AlertVariant
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        dialog.window?.let {
            it.setLayout(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            // Transparent, so only the inflated layout's own background shows, at its wrapped
            // size.
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = AlertDialogBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        alertVariant.bind(this, binding)
    }

    interface ClickListener {
        fun onClick()
    }

    interface ButtonSpec {
        val label: String
        val listener: ClickListener
    }

    /**
     * Serializable so a variant can travel in the arguments Bundle; each subclass fills the shared
     * layout in bind.
     */
    abstract class AlertVariant : Serializable {

        abstract fun bind(dialog: AlertDialogFragment, binding: AlertDialogBinding)
    }

    class OneButtonVariant(
        @DrawableRes private val imageRes: Int?,
        private val title: String?,
        private val message: String?,
        private val button: ButtonSpec,
    ) : AlertVariant() {

        override fun bind(dialog: AlertDialogFragment, binding: AlertDialogBinding) {
            // A null image hides the whole flipper; a null title hides the title view.
            imageRes?.let { binding.imageView.setImageResource(it) } ?: binding.alertDialogImageLoaderFlipper.hide()
            title?.let { binding.alertDialogTitle.text = it } ?: binding.alertDialogTitle.hide()
            binding.messageTextView.text = message
            // With the yes button hidden, secondaryButton is the only button; its click runs the
            // listener and then dismisses the dialog.
            binding.alertDialogButtonYes.hide()

            binding.secondaryButton.text = button.label
            binding.secondaryButton.setOnClickListener {
                button.listener.onClick()
                dialog.dismiss()
            }
        }
    }

    class TwoButtonVariant(
        @DrawableRes private val imageRes: Int?,
        private val title: String?,
        private val primaryButton: ButtonSpec,
        private val secondaryButton: ButtonSpec
    ) : AlertVariant() {

        /**
         * Always empty, so this variant shows no message text.
         */
        private val message = ""

        override fun bind(dialog: AlertDialogFragment, binding: AlertDialogBinding) {
            imageRes?.let { binding.imageView.setImageResource(it) } ?: binding.alertDialogImageLoaderFlipper.hide()
            title?.let { binding.alertDialogTitle.text = it } ?: binding.alertDialogTitle.hide()
            binding.messageTextView.text = message

            // Unlike the one-button case, neither click dismisses; the dialog stays open unless a
            // listener closes it.
            binding.alertDialogButtonYes.text = primaryButton.label
            binding.alertDialogButtonYes.setOnClickListener { primaryButton.listener.onClick() }

            binding.secondaryButton.text = secondaryButton.label
            binding.secondaryButton.setOnClickListener { secondaryButton.listener.onClick() }
        }
    }
}
