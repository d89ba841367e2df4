/*
 * Holds one category's id, title, image URL and link, and makes it Parcelable. writeToParcel and
 * the Parcel constructor handle the four strings in the same order, and that order must stay
 * matched.
 */
package com.belravel.nba.mobile.home.data

import android.os.Parcel
import android.os.Parcelable

data class TopCategoriesCardItem(
	val id: String,
	val title: String,
	val imageURL: String,
	val url: String
) : Parcelable {
	/**
	 * A null string in the parcel makes the !! throw here.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readString()!!,
		parcel.readString()!!,
		parcel.readString()!!,
		parcel.readString()!!
	)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(id)
		parcel.writeString(title)
		parcel.writeString(imageURL)
		parcel.writeString(url)
	}

	/**
	 * Replaces each comma with quote-comma-quote, so the title A,B becomes A","B.
	 */
	val categoryValue: String
		get() = title.replace(",", "\",\"")

	companion object CREATOR : Parcelable.Creator<TopCategoriesCardItem> {
		override fun createFromParcel(parcel: Parcel): TopCategoriesCardItem {
			return TopCategoriesCardItem(parcel)
		}

		override fun newArray(size: Int): Array<TopCategoriesCardItem?> {
			return arrayOfNulls(size)
		}
	}

	override fun describeContents(): Int {
		return 0
	}
}
