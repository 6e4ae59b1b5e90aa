/*
 * Rebuilds ImagesGalleryView.SavedState from a parcel. The Parcel constructor reads the superclass
 * state first. Then the URL list and page index are read in the same order writeToParcel wrote
 * them.
 */
package com.evrevel.love.dating.meet.friends.ui.kit.imagesgallery

import android.os.Parcel
import android.os.Parcelable

class SavedStateCreator : Parcelable.Creator<ImagesGalleryView.SavedState> {
    override fun createFromParcel(parcel: Parcel): ImagesGalleryView.SavedState {
        val viewState =
            ImagesGalleryView.SavedState(
                parcel,
            )
        // A null list from the parcel becomes an empty list.
        viewState.imageUrls = parcel.createStringArrayList() ?: emptyList()
        viewState.currentItem = parcel.readInt()
        return viewState
    }

    override fun newArray(size: Int): Array<ImagesGalleryView.SavedState?> =
        arrayOfNulls(size)
}
