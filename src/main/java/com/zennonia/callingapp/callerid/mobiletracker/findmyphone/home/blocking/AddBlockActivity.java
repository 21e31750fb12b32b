/*
 * Builds the add-block screen. It inflates a layout, finds four child views (a button, a name
 * field, a number field and a toolbar) and wraps them in a ScreenBinding. It then attaches a text
 * watcher to each field and a click handler to the toolbar's navigation and to the button. The
 * name, number, blockingDao and presenter fields are public, so code outside onCreate can reach
 * them.
 */
package com.zennonia.callingapp.callerid.mobiletracker.findmyphone.home.blocking;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import blocking.ClickHandler;
import blocking.InputWatcher;
import blocking.HiltAddBlockActivity;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.R;
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.pojos.dao.BlockingDao;

import layouts.ScreenBinding;

import app.phonenumber.PhoneFormatter;

import androidx.viewbinding.ViewBindings;

/**
 * All fields are public. binding stays null until onCreate builds it, and each read of binding
 * below is checked, so a null binding throws an uninitialized-property error naming "binding".
 */
public final class AddBlockActivity extends HiltAddBlockActivity {
    /**
     * name and number start as empty strings, not null, so reading either before anything is typed
     * gives an empty string.
     */
    public String name = "";
    public String number = "";
    public BlockingDao blockingDao;
    public ScreenBinding binding;
    public PhoneFormatter presenter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated with no parent and attachToRoot false. It stays detached until
        // setContentView attaches its root below.
        View view = getLayoutInflater().inflate(R.layout.activity_add_block, null, false);
        // viewId tracks the id being looked up so the failure message can name it; each lookup must set
        // viewId first.
        int viewId = R.id.block;
        // The lookups are nested, so each one runs only when the view before it was found. The
        // first missing view ends the chain.
        MaterialButton block = (MaterialButton) ViewBindings.findChildViewById(view, R.id.block);
        if (block != null) {
            viewId = R.id.enterName;
            TextInputEditText enterName = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.enterName);
            if (enterName != null) {
                viewId = R.id.enterNumber;
                TextInputEditText enterNumber = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.enterNumber);
                if (enterNumber != null) {
                    viewId = R.id.toolbar;
                    MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                    if (toolbar != null) {
                        // the last argument selects the add-block layout variant of the shared binding
                        binding = new ScreenBinding((LinearLayout) view, block, enterName, enterNumber, toolbar, 11);
                        // binding.root is the LinearLayout inflated above, so the cast back to
                        // LinearLayout holds.
                        setContentView((LinearLayout) binding.root);
                        ScreenBinding addBlockBinding = binding;
                        // This local shadows the binding field. It is filled from the field just
                        // before the button listener is set, so that line reads the field's value
                        // through the local.
                        ScreenBinding binding = null;
                        if (addBlockBinding == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            addBlockBinding = null;
                        }
                        ((MaterialToolbar) addBlockBinding.fourthView).setNavigationOnClickListener(new ClickHandler(this, 0));
                        ScreenBinding addBlockBinding2 = this.binding;
                        if (addBlockBinding2 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            addBlockBinding2 = null;
                        }
                        TextInputEditText enterName2 = (TextInputEditText) addBlockBinding2.secondView;
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(enterName2, "enterName");
                        // Both watchers get this activity. They differ only by their tag: 0 on the
                        // name field here and 1 on the number field.
                        enterName2.addTextChangedListener(new InputWatcher(this, 0));
                        ScreenBinding addBlockBinding3 = this.binding;
                        if (addBlockBinding3 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            addBlockBinding3 = null;
                        }
                        TextInputEditText enterNumber2 = (TextInputEditText) addBlockBinding3.thirdView;
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(enterNumber2, "enterNumber");
                        enterNumber2.addTextChangedListener(new InputWatcher(this, 1));
                        ScreenBinding addBlockBinding4 = this.binding;
                        if (addBlockBinding4 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        } else {
                            binding = addBlockBinding4;
                        }
                        ((MaterialButton) binding.firstView).setOnClickListener(new ClickHandler(this, 1));
                        // Every path where all four views are found must return here, or it would
                        // fall through to the missing-view exception below.
                        return;
                    }
                }
            }
        }
        // Reached only when one of the four views is missing from the layout; viewId still holds the id
        // of the first missing one, so the message names that view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }
}
