/*
 * Binds the in-call screen. inflate creates the phone_call layout with no parent, and the private
 * constructor looks up the views once: the caller name and call time labels, the dialer panel with
 * its number field and close icon, the included call button and twelve key TextViews. Callers get
 * a bound object only through inflate, and getRoot returns the root view.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.R;

/**
 * View binding of R.layout.phone_call (the in-call screen).
 */
public final class PhoneCallBinding implements ViewBinding {

    private final ConstraintLayout rootView;
    public final TextView tvCallName;
    public final TextView tvPhoneCallingTime;
    public final ConstraintLayout clDialerLayout;
    public final EditText etNumber;
    public final ImageView ivClose;
    public final CallButtonBinding callButton;
    public final TextView button1;
    public final TextView button2;
    public final TextView button3;
    public final TextView button4;
    public final TextView button5;
    public final TextView button6;
    public final TextView button7;
    public final TextView button8;
    public final TextView button9;
    public final TextView button10;
    public final TextView button11;
    public final TextView button12;

    /**
     * Each field is found from the root by id once; a missing id leaves that field null.
     */
    private PhoneCallBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
        this.tvCallName = rootView.findViewById(R.id.tv_call_name);
        this.tvPhoneCallingTime = rootView.findViewById(R.id.tv_phone_calling_time);
        this.clDialerLayout = rootView.findViewById(R.id.cl_dialer_layout);
        this.etNumber = rootView.findViewById(R.id.et_number);
        this.ivClose = rootView.findViewById(R.id.ivClose);
        // call_button is an included layout, so its views are bound by a nested CallButtonBinding
        // over the included root rather than kept as a plain view.
        this.callButton = CallButtonBinding.bind(rootView.findViewById(R.id.call_button));
        this.button1 = rootView.findViewById(R.id.button1);
        this.button2 = rootView.findViewById(R.id.button2);
        this.button3 = rootView.findViewById(R.id.button3);
        this.button4 = rootView.findViewById(R.id.button4);
        this.button5 = rootView.findViewById(R.id.button5);
        this.button6 = rootView.findViewById(R.id.button6);
        this.button7 = rootView.findViewById(R.id.button7);
        this.button8 = rootView.findViewById(R.id.button8);
        this.button9 = rootView.findViewById(R.id.button9);
        this.button10 = rootView.findViewById(R.id.button10);
        this.button11 = rootView.findViewById(R.id.button11);
        this.button12 = rootView.findViewById(R.id.button12);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static PhoneCallBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's layout_ params from XML are not applied until it is
        // attached, and the cast needs the layout's root to be a ConstraintLayout.
        return new PhoneCallBinding((ConstraintLayout) inflater.inflate(R.layout.phone_call, null, false));
    }
}
