package app.callbacks;

import app.contacts.ui.ContactsFragment;

import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.pojos.ContactsData;
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.viewmodels.SearchViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A fragment's callback, told apart by kind: 9 = a tap on a saved contact opens it (through the
 * activity's SearchViewModel, as a typed number is).
 */
public final class FragmentCallback implements Function1<Object, Unit> {
    public final Object owner;
    public final int kind;

    public FragmentCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object value) {
        switch (kind) {
            case 9: {
                SearchViewModel searchViewModel = ((ContactsFragment) owner).searchViewModel;
                if (searchViewModel != null && value instanceof ContactsData) {
                    searchViewModel.saveContact((ContactsData) value);
                }
                break;
            }
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
