/*
 * Shows the favorite contacts in a RecyclerView fed by the activity-scoped ContactsViewModel.
 * onCreateView inflates the binding and gets both view models from the activity's
 * ViewModelProvider. onViewCreated builds the adapter, attaches it and observes the view model's
 * LiveData with the view lifecycle owner. onDestroyView removes those observers and then clears
 * the adapter, the view models and the binding. The binding and adapter are non-null only between
 * onCreateView and onDestroyView, so the fields may be read only in that window.
 */
package app.contacts.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.R;
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.viewmodels.SearchViewModel;

import adapters.ContactsAdapter;

import layouts.ActivityBinding;

import app.viewmodels.ContactsViewModel;

import app.main.LambdaObserver;

public final class FavoritesFragment extends Fragment {

    /**
     * Created in onViewCreated and set to null in onDestroyView; its onItemClick is assigned only
     * after it is attached to the list.
     */
    public ContactsAdapter adapter;
    public ActivityBinding binding;
    /**
     * Scoped to the activity, so fragments asking the same activity for ContactsViewModel share
     * one instance; its data field may be null, and both lifecycle methods check for that.
     */
    public ContactsViewModel favoritesViewModel;
    public SearchViewModel searchViewModel;

    @Override
    public final void onDestroyView() {
        // Observers are removed through the view lifecycle owner because onViewCreated registered
        // them with that owner, and the owner is still available during onDestroyView.
        super.onDestroyView();
        searchViewModel = null;
        ContactsViewModel favoritesViewModel = this.favoritesViewModel;
        if(favoritesViewModel != null) {
            LiveData liveData = favoritesViewModel.data;
            if(liveData != null) {
                liveData.removeObservers(getViewLifecycleOwner());
            }
        }
        this.favoritesViewModel = null;

        adapter = null;
        // The RecyclerView's adapter is cleared before the binding is dropped, so the list no
        // longer refers to the adapter once the view is gone.
        ActivityBinding binding = this.binding;
        ((RecyclerView) binding.first).setAdapter(null);
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        ActivityBinding binding = this.binding;
        // The empty-state text is set each time the view is created, because a new binding is
        // inflated on each creation.
        String string = getString(R.string.no_favorite_contacts);
        ((TextView) binding.third).setText(string);
        ContactsAdapter adapter = new ContactsAdapter();
        this.adapter = adapter;

        // With a null item animator, list updates coming from the LiveData appear without change
        // animations.
        ActivityBinding binding2 = this.binding;
        ((RecyclerView) binding2.first).setItemAnimator(null);
        ActivityBinding binding3 = this.binding;
        ((RecyclerView) binding3.first).setAdapter(this.adapter);
        ContactsViewModel favoritesViewModel = this.favoritesViewModel;
        if(favoritesViewModel != null) {
            LiveData liveData = favoritesViewModel.data;
            if(liveData != null) {
                LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
                // FavoritesCallback is built with 0 here for the data observer and with 1 below
                // for item clicks.
                FavoritesCallback favoritesCallback = new FavoritesCallback(this,0);
                liveData.observe(viewLifecycleOwner, new LambdaObserver(4, favoritesCallback));
            }
        }
        ContactsAdapter adapter2 = this.adapter;
        // this.adapter was assigned a few lines above, so in this flow the check passes.
        if(adapter2 != null) {
            adapter2.onItemClick = new FavoritesCallback(this,1);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The view models are fetched here rather than in onViewCreated, so they exist before
        // onViewCreated reads them.
        this.binding = ActivityBinding.inflate(layoutInflater);
        FragmentActivity activity = requireActivity();
        this.favoritesViewModel = new ViewModelProvider(activity).get(ContactsViewModel.class);
        FragmentActivity activity2 = requireActivity();
        this.searchViewModel = new ViewModelProvider(activity2).get(SearchViewModel.class);

        ActivityBinding binding = this.binding;
        ConstraintLayout constraintLayout = binding.getRoot();
        return constraintLayout;
    }

}
