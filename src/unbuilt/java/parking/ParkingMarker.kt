/*
 * A parking lot read from JSON through Gson's SerializedName fields and shown as a map marker. It
 * supplies the marker's position, title and snippet. bitmap() renders a fresh offscreen image each
 * time it is called: it inflates the marker layout and tints the bubble and pin by the share of
 * free places. It then sizes the views for the selected or normal state, measures and lays out the
 * detached view, and draws it onto a new ARGB_8888 bitmap.
 */
package parking

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.LayerDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import camera.CameraDescriptor
import com.domouprav.yard.R
import com.google.gson.annotations.SerializedName
import com.calmelor.parking.databinding.ParkingMarkerBinding
import app.location.Position
import markers.MapMarker

class ParkingMarker : MapMarker, CameraDescriptor {
    @SerializedName("id") val parkingId: Int? = null
    @SerializedName("parking_name") val parkingName: String? = null
    @SerializedName("building_id") private val buildingId: Int? = null
    @SerializedName("camera_config_id") private val cameraConfigId: Int? = null
    @SerializedName("latitude") private val latitude: Double? = null
    @SerializedName("longitude") private val longitude: Double? = null
    @SerializedName("active") private val active: Boolean? = null
    @SerializedName("capacity") val capacity: Int? = null
    @SerializedName("free_places_count") val freePlacesCount: Int? = null
    @SerializedName("description") val description: String? = null
    @SerializedName("markings") private val markings: ButtonColors? = null
    @SerializedName("staff") private val staff: Boolean? = null
    @SerializedName("scale") private val scale: Double? = null
    @SerializedName("security_support") private val securitySupport: Boolean? = null
    @SerializedName("digest_auth") private val digestAuth: Boolean? = null
    @SerializedName("preprocessing") private val preprocessing: Boolean? = null
    @SerializedName("photo_url") private val photoUrl: String? = null
    @SerializedName("login") private val login: String? = null
    @SerializedName("password") private val password: String? = null
    @SerializedName("provider") private val provider: String? = null

    var extraValue: Double = 0.0

    /**
     * A missing latitude or longitude becomes 0.0, which places the marker at the zero coordinate
     * on that axis.
     */
    override fun position() = Position(latitude ?: 0.0, longitude ?: 0.0)

    override fun title() = parkingName

    override fun snippet() = description

    override fun zIndex() = Unit

    override fun bitmap(context: Context, selected: Boolean): Bitmap? {
        val inflater = LayoutInflater.from(context)
        // A new view is inflated with no parent on every call, so no state carries over between
        // renders.
        val rootView = inflater.inflate(R.layout.parking_marker, null)
        val markerBinding = ParkingMarkerBinding.bind(rootView)

        // Share of free places in percent; null when the capacity is unknown
        val percentage = capacity?.let { ((freePlacesCount ?: 0).toDouble() / it * 100).toInt() }

        // The percentage picks the color band. For example, capacity 50 with 10 free gives 20,
        // which is yellow. Capacity 50 with 3 free gives 6, which is orange. A null percentage
        // (unknown capacity) or any value above 29 falls through to green.
        val color = if (percentage in 11..29) {
            ContextCompat.getColor(context, R.color.marker_parking_yellow)
        } else if (percentage in 0..10) {
            ContextCompat.getColor(context, R.color.marker_parking_orange)
        } else {
            ContextCompat.getColor(context, R.color.marker_parking_green)
        }

        // mutate() gives this bubble layer its own drawable state. Without it, tinting could leak
        // to other views that share the same drawable resource.
        var tankBackground =
            (markerBinding.bubble.background as LayerDrawable).findDrawableByLayerId(R.id.marker_bubble)
                .mutate()
        DrawableCompat.setTint(tankBackground, color)

        // The pin background gets the same tint as the bubble.
        tankBackground = markerBinding.pin.background
        DrawableCompat.setTint(tankBackground, color)

        // The bubble text shows the free place count, or 0 when the count is unknown.
        markerBinding.bubbleText.text = (freePlacesCount ?: 0).toString()

        var bubbleDiameter = 0
        var arrowWidth = 0
        var arrowHeight = 0
        var totalHeight = 0

        var bubbleTextStyle = 0

        val resources = context.resources
        // The selected state takes its sizes and text style from the _selected resources.
        // totalHeight stacks the bubble above the pin and becomes the bitmap height.
        if (selected) {
            bubbleDiameter =
                resources.getDimension(R.dimen.marker_parking_bubble_size_selected).toInt()
            arrowWidth = resources.getDimension(R.dimen.marker_parking_pin_width_selected).toInt()
            arrowHeight = resources.getDimension(R.dimen.marker_parking_pin_height_selected).toInt()
            totalHeight = bubbleDiameter + arrowHeight

            bubbleTextStyle = R.style.MapsMarker_BubbleText_Selected
        } else {
            bubbleDiameter = resources.getDimension(R.dimen.marker_parking_bubble_size).toInt()
            arrowWidth = resources.getDimension(R.dimen.marker_parking_pin_width).toInt()
            arrowHeight = resources.getDimension(R.dimen.marker_parking_pin_height).toInt()
            totalHeight = bubbleDiameter + arrowHeight

            bubbleTextStyle = R.style.MapsMarker_BubbleText
        }
        // These layout params replace whatever sizes the layout XML declares, so the chosen
        // dimensions are what gets measured.
        LinearLayout.LayoutParams(
            bubbleDiameter,
            bubbleDiameter
        ).run {
            gravity = Gravity.CENTER
            markerBinding.bubble.layoutParams = this
        }
        LinearLayout.LayoutParams(arrowWidth, arrowHeight).run {
            gravity = Gravity.CENTER
            markerBinding.pin.layoutParams = this
        }

        markerBinding.bubbleText.setTextAppearance(bubbleTextStyle)

        // The view is never attached to a window, so it must be measured and laid out by hand.
        // Without this, the measured size stays zero and Bitmap.createBitmap would reject a zero
        // width or height. Width is forced to the bubble diameter and height to bubble plus pin.
        rootView.measure(
            View.MeasureSpec.makeMeasureSpec(bubbleDiameter, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(totalHeight, View.MeasureSpec.EXACTLY)
        )
        rootView.layout(0, 0, rootView.measuredWidth, rootView.measuredHeight)

        val outputBitmap = Bitmap.createBitmap(
            rootView.measuredWidth,
            rootView.measuredHeight,
            Bitmap.Config.ARGB_8888
        )
        // The canvas draws straight into outputBitmap, so the returned bitmap holds whatever is
        // painted next.
        val outputBitmapCanvas = Canvas(outputBitmap)

        rootView.background?.draw(outputBitmapCanvas)
        rootView.draw(outputBitmapCanvas)

        return outputBitmap
    }
}
