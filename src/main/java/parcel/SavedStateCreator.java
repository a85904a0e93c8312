/*
 * One Parcelable ClassLoaderCreator serves four saved-state classes, chosen by the type code given
 * at construction: 0 builds DrawerLayout.SavedState, 1 the empty AbsSavedState, 2
 * ParcelableSparseArray, and any other code ExtendableSavedState. Both createFromParcel variants
 * and newArray switch on that same code, so the arrays hold the class built for it.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.internal.ParcelableSparseArray;
import com.google.android.material.stateful.ExtendableSavedState;

public final class SavedStateCreator implements Parcelable.ClassLoaderCreator {
    // Selects which saved-state class this creator builds.
    public final int type;

    public SavedStateCreator(int type) {
        this.type = type;
    }

    @Override
    public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        switch (this.type) {
            case 0:
                return new DrawerLayout.SavedState(parcel, classLoader);
            case 1:
                // The empty state must have been written with a null superState. Reading a
                // non-null Parcelable throws IllegalStateException; otherwise the one shared
                // EMPTY_STATE is returned and no new object is made.
                if (parcel.readParcelable(classLoader) != null) {
                    throw new IllegalStateException("superState must be null");
                }
                return AbsSavedState.EMPTY_STATE;
            case 2:
                return new ParcelableSparseArray(parcel, classLoader);
            default:
                return new ExtendableSavedState(parcel, classLoader);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.type) {
            case 0:
                // Each array's element type matches the class that createFromParcel builds for the
                // same code.
                return new DrawerLayout.SavedState[size];
            case 1:
                return new AbsSavedState[size];
            case 2:
                return new ParcelableSparseArray[size];
            default:
                return new ExtendableSavedState[size];
        }
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Same mapping as the loader-taking variant, with a null class loader passed to every
        // constructor and to readParcelable.
        switch (this.type) {
            case 0:
                return new DrawerLayout.SavedState(parcel, (ClassLoader) null);
            case 1:
                if (parcel.readParcelable((ClassLoader) null) != null) {
                    throw new IllegalStateException("superState must be null");
                }
                return AbsSavedState.EMPTY_STATE;
            case 2:
                return new ParcelableSparseArray(parcel, (ClassLoader) null);
            default:
                return new ExtendableSavedState(parcel, (ClassLoader) null);
        }
    }
}
