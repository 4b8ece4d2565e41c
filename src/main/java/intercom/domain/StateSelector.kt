package intercom.domain

import kotlinx.coroutines.flow.MutableStateFlow
import model.IntercomItem

/**
 * The state of the user's intercom list, null before the first load.
 */
interface StateSelector {
    /**
     * The input carries nothing; either Unit or null may be passed.
     */
    operator fun invoke(input: Unit?): MutableStateFlow<State<List<IntercomItem>?>?>
}
