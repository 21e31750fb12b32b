/*
 * Builds a phone search view from a layout with a location icon, a location label, a phone
 * EditText and a search icon. onCreateView looks up each required child by id, builds the binding
 * and gets the activity-scoped SearchViewModel. If any child is absent it throws
 * NullPointerException naming the first missing id. onViewCreated seeds countryData from two
 * stored preferences, wires three click listeners and a text watcher, and observes countryData
 * with the view lifecycle owner. countryData outlives the view, while binding and searchViewModel
 * exist only between onCreateView and onDestroyView.
 */
package app.contacts.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchTextWatcher;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.R;
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.pojos.Country;
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.viewmodels.SearchViewModel;

import layouts.ActivityBinding;

import app.main.LambdaObserver;

import androidx.viewbinding.ViewBindings;

/**
 * Phone search screen with a country picker. prefs and phoneFormatter are injected on attach,
 * before any view is created.
 */
public final class SearchFragment extends HiltDualInjectFragment {

    /**
     * Created once in the constructor and kept across view recreations; onViewCreated resets its
     * value from prefs each time.
     */
    public final MutableLiveData<Country> countryData;
    public ActivityBinding binding;
    public app.phonenumber.PreferenceStore prefs;

    /**
     * Built once with selector 0; onViewCreated observes countryData through a separate handler
     * built with 1.
     */
    public final CountrySelectionHandler countryObserver;
    public String phoneNumber;
    public SearchViewModel searchViewModel;
    public app.phonenumber.PhoneFormatter phoneFormatter;

    public SearchFragment(){
        this.countryData = new MutableLiveData<Country>();
        this.phoneNumber = "";
        this.countryObserver = new CountrySelectionHandler(this,0);
    }

    @Override
    public final void onDestroyView() {
        // binding is set to null here, so nothing running after the view is destroyed may read it.
        super.onDestroyView();
        searchViewModel = null;
        binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        MutableLiveData<Country> countryData = this.countryData;
        app.phonenumber.PreferenceStore prefs = this.prefs;
        // Both keys default to an empty string when absent, and the Country is built from whatever
        // comes back.
        String countryName = prefs.get("userCountryName", "");
        String countryIso = prefs.get("userCountry", "");
        // setValue must be called on the main thread, which holds here because onViewCreated runs
        // there.
        countryData.setValue(new Country(countryName, countryIso));
        ActivityBinding binding = this.binding;
        // SearchClickListener selectors 0, 1 and 2 go to the first, second and fourth views; the
        // third is the EditText that gets a text watcher.
        binding.first.setOnClickListener(new SearchClickListener(this,0));
        ActivityBinding binding2 = this.binding;
        binding2.second.setOnClickListener(new SearchClickListener(this,1));
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        CountrySelectionHandler countrySelectionHandler = new CountrySelectionHandler(this,1);
        // Because a value was just set, LiveData delivers it to this observer once the view
        // lifecycle is started, so the handler sees the stored country without waiting for a
        // change.
        countryData.observe(viewLifecycleOwner, new LambdaObserver(5, countrySelectionHandler));
        ActivityBinding binding3 = this.binding;
        EditText editText = (EditText) binding3.third;
        // The watcher gets selector 4 and a reference to this fragment.
        editText.addTextChangedListener(new SearchTextWatcher(this, 4));
        ActivityBinding binding4 = this.binding;
        binding4.fourth.setOnClickListener(new SearchClickListener(this,2));
    }

    @Override
    public final View onCreateView(android.view.LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated with no parent and attachToRoot false; the fragment attaches the returned root
        // itself.
        View inflate = layoutInflater.inflate(R.layout.search, null, false);
        // i follows the id being checked, so the exception at the end names the first missing
        // view; for example, if phone is absent, i is R.id.phone when control falls through.
        int i = R.id.changeLocation;
        ImageView changeLocation = (ImageView) ViewBindings.findChildViewById(inflate, R.id.changeLocation);
        if(changeLocation != null) {
            i = R.id.currentLocation;
            TextView currentLocation = (TextView) ViewBindings.findChildViewById(inflate, R.id.currentLocation);
            if(currentLocation != null) {
                i = R.id.phone;
                EditText phone = (EditText) ViewBindings.findChildViewById(inflate, R.id.phone);
                if(phone != null) {
                    i = R.id.search;
                    ImageView search = (ImageView) ViewBindings.findChildViewById(inflate, R.id.search);
                    if(search != null) {
                        // The binding is built only once all four children are found, with 15 as
                        // its binding type.
                        binding = new ActivityBinding((LinearLayout) inflate, changeLocation, currentLocation, phone, search, 15);
                        FragmentActivity activity = requireActivity();
                        searchViewModel = new ViewModelProvider(activity).get(SearchViewModel.class);
                        ActivityBinding binding2 = binding;
                        LinearLayout linearLayout;
                        // every binding variant keeps its root view in the same field
                        switch (binding2.bindingType) {
                            case 11:
                                linearLayout = (LinearLayout) binding2.root;
                                break;
                            default:
                                linearLayout = (LinearLayout) binding2.root;
                                break;
                        }
                        return linearLayout;
                    }
                }
            }
        }
        // getResourceName turns the failing id into its full resource name for the message.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        // Removes only observers registered with the fragment itself as owner. The one added in onViewCreated
        // is cleared by the view lifecycle owner.
        super.onDestroy();
        countryData.removeObservers(this);
    }

}
