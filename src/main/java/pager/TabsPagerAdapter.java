/*
 * Supplies the two pages of the contacts tabs to a ViewPager2, creating a new fragment each time
 * the adapter asks for one.
 */
package pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.contacts.ui.ContactsFragment;
import app.contacts.ui.FavoritesFragment;

/** The contacts tabs' pages: 0 = saved contacts, 1 = favourites. */
public final class TabsPagerAdapter extends FragmentStateAdapter {
    public TabsPagerAdapter(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public int getItemCount() {
        return 2;
    }

    @Override
    public Fragment createFragment(int position) {
        // Any position other than 0 gives favourites, which holds while getItemCount stays 2.
        return position == 0 ? new ContactsFragment() : new FavoritesFragment();
    }
}
