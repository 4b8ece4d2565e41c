/*
 * Serializable holder for the items the multiple-item widget shows; SerialName fixes its
 * serialized type name.
 */
package intercom.widget.multiple

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import model.IntercomItem

@Serializable
@SerialName("com.calmelor.widgets.intercom.multiple.MultipleIntercomWidgetState")
data class MultipleIntercomWidgetState(val data: List<IntercomItem>)
