package com.alralin.commons.upi

import android.os.Parcel
import android.os.Parcelable
import com.alralin.commons.HealthStatus

/** Health of one UPI app as the server reports it. */
data class UpiAppHealth(
    val upiAppHealthStatus: HealthStatus,
    val disablePayment: Boolean,
    val healthStatusIdentifier: Int,
    val healthMessage: String,
    val healthIcon: String,
    val textColor: String?,
    val backgroundColor: String?
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(upiAppHealthStatus.name)
        dest.writeInt(if (disablePayment) 1 else 0)
        dest.writeInt(healthStatusIdentifier)
        dest.writeString(healthMessage)
        dest.writeString(healthIcon)
        dest.writeString(textColor)
        dest.writeString(backgroundColor)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<UpiAppHealth> {
        override fun createFromParcel(source: Parcel) = UpiAppHealth(
            HealthStatus.valueOf(source.readString()!!),
            source.readInt() == 1,
            source.readInt(),
            source.readString() ?: "",
            source.readString()!!,
            source.readString(),
            source.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<UpiAppHealth>(size)
    }
}
