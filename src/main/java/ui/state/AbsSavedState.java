/*
 * Base Parcelable for saved view state that wraps a parent state, using the EMPTY_STATE sentinel
 * to mean there is no parent.
 */
package ui.state;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.widget.n3_2;

public abstract class AbsSavedState implements Parcelable {
    public static final Parcelable.Creator<AbsSavedState> CREATOR = new n3_2(3);
    public static final EmptyState EMPTY_STATE = new EmptyState();
    public final Parcelable superState;

    public AbsSavedState() {
        this.superState = null;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.superState, flags);
    }

    public AbsSavedState(Parcelable superState) {
        // A null parent is rejected, and the EMPTY_STATE sentinel is stored as null.
        if (superState == null) {
            throw new IllegalArgumentException("superState must not be null");
        }
        if (superState == EMPTY_STATE) {
            superState = null;
        }
        this.superState = superState;
    }

    public AbsSavedState(Parcel parcel, ClassLoader classLoader) {
        Parcelable superState = parcel.readParcelable(classLoader);
        // Reading reverses that: a null parcel entry becomes EMPTY_STATE, so an object restored
        // through this constructor never holds null here.
        this.superState = superState == null ? EMPTY_STATE : superState;
    }
}
