package app.contacts.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.R;

import com.google.android.material.tabs.TabLayoutMediator;

import crashlytics.net.CountryBinding;

import androidx.viewbinding.ViewBindings;

import app.viewmodels.ContactsViewModel;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import pager.TabsPagerAdapter;

/**
 * Hosts a two-tab pager. The binding exists only between onCreateView and onDestroyView, and both
 * onViewCreated and onDestroyView reach the pager only through it.
 */
public final class ContactsTabFragment extends Fragment {

    public Integer[] tabIcons;
    public TabLayoutMediator tabMediator;
    public CountryBinding binding;
    public ContactsViewModel tabViewModel;
    public String[] tabTitles;

    public final ViewPager2.OnPageChangeCallback onPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
    };

    /**
     * Tears down the view. Callbacks are detached while binding is still set, because binding is
     * the only route to the pager.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Must be read before binding is cleared at the end of this method.
        CountryBinding countryBinding = binding;
        // unregister the page change callback from the pager
        ((ViewPager2) countryBinding.getTertiary()).unregisterOnPageChangeCallback(onPageChangeCallback);
        tabViewModel = null;

        TabLayoutMediator tabMediator = this.tabMediator;
        // The mediator is built by the coroutine launched in onViewCreated, so it may still be null here;
        // detaching is then skipped.
        if(tabMediator != null) {
            // detach the mediator from its adapter, tab layout and pager
            tabMediator.detach();
        }
        // Dropping every reference lets the mediator, listeners and adapter be collected with the
        // old view.
        this.tabMediator = null;
        binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Index 0 is the saved tab and index 1 the favourites tab; tabIcons must keep the same
        // order.
        String[] titles = {"", ""};
        String savedTitle = getString(R.string.saved);
        titles[0] = savedTitle;
        String favsTitle = getString(R.string.favs);
        titles[1] = favsTitle;
        tabTitles = titles;
        tabIcons = new Integer[]{Integer.valueOf(R.drawable.contacts_selector), Integer.valueOf(R.drawable.favs_selector)};

        CountryBinding countryBinding = binding;

        FragmentActivity activity = requireActivity();
        ViewPager2 viewPager = (ViewPager2) countryBinding.getTertiary();
        viewPager.setAdapter(new TabsPagerAdapter(activity));

        CountryBinding countryBinding2 = binding;
        ViewPager2 viewPager2 = (ViewPager2) countryBinding2.getTertiary();
        // register the page change callback with the pager
        // Paired with the remove in onDestroyView. Running onViewCreated again without it would
        // register the same callback twice.
        viewPager2.registerOnPageChangeCallback(onPageChangeCallback);
        // Runs in the fragment's lifecycle scope, so the setup is cancelled when the fragment is
        // destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getDefault(), CoroutineStart.DEFAULT,
                (scope, continuation) -> new TabMediatorSetup(this).setup(continuation));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.contacts_tab, null, false);
        // i tracks the id being looked up, so the exception names the first missing view.
        int i = R.id.tabLayout;
        TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(inflate, R.id.tabLayout);
        if(tabLayout != null) {
            i = R.id.viewpager;
            ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(inflate, R.id.viewpager);
            if(viewPager2 != null) {
                binding = new CountryBinding((LinearLayout) inflate, tabLayout, viewPager2, 10);
                FragmentActivity activity = requireActivity();
                // The view model is scoped to the activity, so other fragments of that activity
                // share it.
                tabViewModel = new ViewModelProvider(activity).get(ContactsViewModel.class);

                CountryBinding countryBinding = binding;
                LinearLayout linearLayout = countryBinding.getContainer();
                return linearLayout;
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
