package com.alralin.commons.upi

import android.os.Parcel
import android.os.Parcelable

/** Whether VPA collect is enabled, with its health (Parcelable: the UPI screens keep it in their arguments). */
data class UpiCollectAvailability(
    val isInstrumentEnabled: Boolean = false,
    val health: UpiAppHealth? = null
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isInstrumentEnabled) 1 else 0)
        dest.writeParcelable(health, flags)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<UpiCollectAvailability> {
        override fun createFromParcel(source: Parcel) =
            UpiCollectAvailability(source.readInt() == 1, source.readParcelable(UpiAppHealth::class.java.classLoader))

        override fun newArray(size: Int) = arrayOfNulls<UpiCollectAvailability>(size)
    }
}
