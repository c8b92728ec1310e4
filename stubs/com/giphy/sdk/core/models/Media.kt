// Stand-in for the Giphy SDK's media model (com.giphy.sdk:core, not served): a GIF, sticker or
// emoji by id, with its type, its image renditions and, for a video, its video assets. Image and
// Asset are parcelable, as in the SDK.
package com.giphy.sdk.core.models

import android.os.Parcel
import android.os.Parcelable
import com.giphy.sdk.core.models.enums.MediaType

class Media(val id: String, val type: MediaType? = null, val images: Images = Images(), val video: Video? = null)

/** The renditions of a media: the original, the preview and the fixed-width one. */
class Images(val original: Image? = null, val preview: Image? = null, val fixedWidth: Image? = null)

/** One rendition: its GIF URL and size in pixels. */
class Image(val gifUrl: String? = null, val width: Int = 0, val height: Int = 0) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(gifUrl)
        dest.writeInt(width)
        dest.writeInt(height)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Image> {
            override fun createFromParcel(source: Parcel) = Image(source.readString(), source.readInt(), source.readInt())
            override fun newArray(size: Int) = arrayOfNulls<Image>(size)
        }
    }
}

/** A video media's files. */
class Video(val assets: Assets? = null)

/** The video's files by size, and its source file. */
class Assets(val size360p: Asset? = null, val size480p: Asset? = null, val size720p: Asset? = null,
             val size1080p: Asset? = null, val source: Asset? = null)

/** One video file: its URL and size in pixels. */
class Asset(val url: String? = null, val width: Int = 0, val height: Int = 0) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        dest.writeInt(width)
        dest.writeInt(height)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Asset> {
            override fun createFromParcel(source: Parcel) = Asset(source.readString(), source.readInt(), source.readInt())
            override fun newArray(size: Int) = arrayOfNulls<Asset>(size)
        }
    }
}
