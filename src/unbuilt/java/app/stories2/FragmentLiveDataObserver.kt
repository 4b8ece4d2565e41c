/*
 * One Observer class serves two fragments, and which picks the branch. With 0, the fragment is
 * cast to the home stories screen and receives story lists. Any other value casts it to the
 * connection request screen, where Success or Error becomes a string resource that is passed on. A
 * which that does not match the fragment throws ClassCastException on the first update.
 */
package app.stories2

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.m_2
import androidx.recyclerview.widget.RecyclerView
import app.connectionrequest.ConnectionRequestFragment
import app.connectionstate.ConnectionRequestState
import app.stories.StoryViewType
import app.stories.StoryAdapter
import com.domouprav.yard.R
import com.calmelor.stories.home.HomeStoriesFragment

class FragmentLiveDataObserver(
    val f: Fragment,
    val which: Int,
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (this.which) {
            0 -> {
                val cast: HomeStoriesFragment = this.f as HomeStoriesFragment
                ((value as List<StoryViewType>?)?.also {
                    val storyAdapter: StoryAdapter = cast.lazyAdapter.value
                    storyAdapter.submitList(it)
                    val recyclerView: RecyclerView = cast.binding.stories
                    // The second argument is true only when the list is non-empty.
                    cc.b_2.h1(recyclerView, !it.isEmpty())
                    val recyclerView2 = cast.binding.stories
                    recyclerView2.c0(0)
                })
            }
            else -> {
                val cast: ConnectionRequestFragment = this.f as ConnectionRequestFragment
                var connectionRequestSent: String? = null
                // Null and any state other than Success or Error leave the message null, so
                // nothing is passed on.
                when (val connectionRequestState: ConnectionRequestState? = value as ConnectionRequestState?) {
                    is ConnectionRequestState.Success -> {
                        connectionRequestSent = cast.resources.getString(R.string.connection_request_sent)
                    }
                    is ConnectionRequestState.Error -> {
                        connectionRequestSent = cast.resources.getString(R.string.error_connection_request_sent)
                    }
                }
                if(connectionRequestSent != null) {
                    m_2.N(cast, connectionRequestSent)
                }
            }
        }
    }
}
