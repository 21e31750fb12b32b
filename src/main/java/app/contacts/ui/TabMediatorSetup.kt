package app.contacts.ui

import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TabMediatorSetup(
    private val owner: TabsFragment
) {
    /**
     * Builds the mediator first, then attaches it on the main thread.
     */
    suspend fun setup() {
        owner.tabMediator = TabLayoutMediator(
            owner.binding!!.tabLayout,
            owner.binding!!.viewPager
        ) { tab, position ->
            tab.text = when (position) {
                // Position 0 is "Recents"; every other position is labelled "Favorites".
                0 -> "Recents"
                else -> "Favorites"
            }
        }

        withContext(Dispatchers.Main) {
            TabAttachCoroutine(owner)
        }
    }
}
