package app.datastore;

import app.country.CountryPickerFragment;

import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.pojos.Country;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Kind 5: a country tapped in the picker goes to the picker's listener, and the picker closes.
 */
public final class ClickAction implements Function1<Object, Unit> {
    public final Object target;
    public final int kind;

    public ClickAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Object item) {
        // kind is never read; every call is handled as a picker tap.
        CountryPickerFragment picker = (CountryPickerFragment) this.target;
        if (picker.selectionListener != null) {
            // The item must be a Country or the cast throws. With no listener set, the picker
            // still closes.
            picker.selectionListener.invoke((Country) item);
        }
        // Dismissed after the listener has run, so the listener still sees the open picker.
        picker.dismiss();
        return Unit.INSTANCE;
    }
}
