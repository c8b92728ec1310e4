package com.alralin.commons.upi

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable

/** A UPI app installed on the device: its activity, package, label and server health. */
data class UpiApp(
    val className: String?,
    val packageName: String?,
    val displayName: String?,
    val upiHealth: UpiAppHealth?
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(className)
        dest.writeString(packageName)
        dest.writeString(displayName)
        dest.writeParcelable(upiHealth, flags)
    }

    override fun describeContents() = 0

    /** The installed app's icon; null when the package is not found. */
    fun getAppIcon(context: Context): Drawable? =
        packageName?.let { runCatching { context.packageManager.getApplicationIcon(it) }.getOrNull() }

    companion object CREATOR : Parcelable.Creator<UpiApp> {
        override fun createFromParcel(source: Parcel) = UpiApp(
            source.readString(),
            source.readString(),
            source.readString(),
            source.readParcelable(UpiAppHealth::class.java.classLoader)
        )

        override fun newArray(size: Int) = arrayOfNulls<UpiApp>(size)
    }
}
