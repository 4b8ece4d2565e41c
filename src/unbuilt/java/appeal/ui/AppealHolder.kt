/*
 * Wraps a single appeal so it can be passed wherever a CameraDescriptor is expected.
 */
package appeal.ui

import navigation.CameraDescriptor
import net.calmelor.partner.api.model.appeal.api.Appeal

data class AppealHolder(val appeal: Appeal) : CameraDescriptor
