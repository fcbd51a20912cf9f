/*
 * Saves and restores a view's scroll position through a Parcel, after the state written by
 * View.BaseSavedState.
 */
package ui.scroll;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import savedstate.SavedStateCreator;

public final class ScrollViewSavedState extends View.BaseSavedState {
    public static final Parcelable.Creator<ScrollViewSavedState> CREATOR = new SavedStateCreator(3);
    public int scrollPosition;

    public ScrollViewSavedState(Parcel parcel) {
        super(parcel);
        // Read after the superclass state, matching the order in which writeToParcel writes them;
        // changing one order without the other would misread the parcel.
        this.scrollPosition = parcel.readInt();
    }

    @Override
    public final String toString() {
        return "HorizontalScrollView.SavedState{" + Integer.toHexString(System.identityHashCode(this)) + " scrollPosition=" + this.scrollPosition + "}";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeInt(this.scrollPosition);
    }
}
