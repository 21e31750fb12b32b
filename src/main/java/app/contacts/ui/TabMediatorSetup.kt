/*
 * Builds a TabLayoutMediator that links the fragment's TabLayout to its ViewPager2 and takes each
 * tab's title and icon from tabTitles and tabIcons at the tab's position. It then attaches the
 * mediator on the main dispatcher, so both lists need an entry for every page.
 */
package app.contacts.ui

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TabMediatorSetup(
    private val owner: ContactsTabFragment
) {
    suspend fun setup() {
        owner.tabMediator = TabLayoutMediator(
            owner.binding!!.secondary as TabLayout,
            owner.binding!!.tertiary as ViewPager2
        ) { tab, position ->
            // Each tab takes the title and icon the fragment made for its position.
            tab.text = owner.tabTitles[position]
            tab.setIcon(owner.tabIcons[position])
        }

        withContext(Dispatchers.Main) {
            owner.tabMediator!!.attach()
        }
    }
}
