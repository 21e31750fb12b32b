package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.R;

/** View binding of activity_home. */
public final class HomeBinding implements ViewBinding {
    public final RelativeLayout root;
    public final FrameLayout homeContent;
    public final BottomNavigationView homeTabs;
    public final FrameLayout bannerContainer;
    public final View dialerButton;
    public final View dialerPanel;
    public final DialpadBinding dialerKeys;
    public final EditText numberInput;

    private HomeBinding(RelativeLayout root) {
        this.root = root;
        this.homeContent = root.findViewById(R.id.homeContent);
        this.homeTabs = root.findViewById(R.id.homeTabs);
        this.bannerContainer = root.findViewById(R.id.bannerContainer);
        this.dialerButton = root.findViewById(R.id.dialerButton);
        this.dialerPanel = root.findViewById(R.id.dialerPanel);
        this.dialerKeys = new DialpadBinding(root.findViewById(R.id.dialerKeys));
        this.numberInput = root.findViewById(R.id.numberInput);
    }

    public static HomeBinding inflate(LayoutInflater inflater) {
        return new HomeBinding((RelativeLayout) inflater.inflate(R.layout.activity_home, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
