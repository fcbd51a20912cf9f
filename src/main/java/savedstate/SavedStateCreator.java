/*
 * Parcelable creator that rebuilds a scroll view's saved state from a parcel and makes typed
 * arrays of it; the constructor's int argument is not stored.
 */
package savedstate;

import android.os.Parcel;
import android.os.Parcelable;

import ui.scroll.ScrollViewSavedState;

public final class SavedStateCreator implements Parcelable.Creator<ScrollViewSavedState> {
    public SavedStateCreator(int type) {
    }

    @Override
    public ScrollViewSavedState createFromParcel(Parcel parcel) {
        return new ScrollViewSavedState(parcel);
    }

    @Override
    public ScrollViewSavedState[] newArray(int size) {
        return new ScrollViewSavedState[size];
    }
}
