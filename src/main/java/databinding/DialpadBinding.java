package databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.viewbinding.ViewBinding;

import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.R;

/** View binding of the dialpad layout included in the home screen's dialer panel. */
public final class DialpadBinding implements ViewBinding {
    public final View root;
    public final ImageButton callButton;

    public DialpadBinding(View root) {
        this.root = root;
        this.callButton = root.findViewById(R.id.callButton);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
