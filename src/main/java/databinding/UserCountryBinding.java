/*
 * Binds the country screen: it inflates activity_user_country with no parent, expects a
 * LinearLayout root, and resolves the country name, change-country and continue TextViews by id
 * once in the private constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.R;

/** View binding of activity_user_country. */
public final class UserCountryBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView countryName;
    public final TextView changeCountry;
    public final TextView continueButton;

    private UserCountryBinding(LinearLayout root) {
        this.root = root;
        this.countryName = root.findViewById(R.id.countryName);
        this.changeCountry = root.findViewById(R.id.changeCountry);
        this.continueButton = root.findViewById(R.id.continueButton);
    }

    public static UserCountryBinding inflate(LayoutInflater inflater) {
        return new UserCountryBinding((LinearLayout) inflater.inflate(R.layout.activity_user_country, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
