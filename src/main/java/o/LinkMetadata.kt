package o

import com.google.gson.annotations.SerializedName

/** A link's preview (title, description, image), stored with a text message (Gson). */
data class LinkMetadata(
    @SerializedName("url") val url: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("imageUrl") val imageUrl: String? = null
)
