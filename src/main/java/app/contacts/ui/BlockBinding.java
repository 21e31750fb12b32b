/*
 * Holds the call-blocking settings layout's views, already typed, so the settings screen can read
 * and toggle them without lookups. The constructor only stores the views it receives and looks
 * nothing up. Whoever builds it must pass the views of that layout.
 */
package app.contacts.ui;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.switchmaterial.SwitchMaterial;

/** View binding of layout block (the call-blocking settings). */
public final class BlockBinding {
    public final NestedScrollView root;
    public final SwitchMaterial blockCallsNotification;
    public final SwitchMaterial blockHiddenNumbers;
    public final SwitchMaterial blockNotSaveContacts;
    public final LinearLayout dialerInfo;
    public final LinearLayout myBlockList;
    public final TextView setDialer;

    public BlockBinding(NestedScrollView root, SwitchMaterial blockCallsNotification, SwitchMaterial blockHiddenNumbers,
            SwitchMaterial blockNotSaveContacts, LinearLayout dialerInfo, LinearLayout myBlockList, TextView setDialer) {
        this.root = root;
        this.blockCallsNotification = blockCallsNotification;
        this.blockHiddenNumbers = blockHiddenNumbers;
        this.blockNotSaveContacts = blockNotSaveContacts;
        this.dialerInfo = dialerInfo;
        this.myBlockList = myBlockList;
        this.setDialer = setDialer;
    }
}
