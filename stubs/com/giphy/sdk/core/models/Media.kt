// Stand-in for the Giphy SDK's media model (com.giphy.sdk:core, not served): a GIF, sticker or
// emoji by id, with its type and original rendition.
package com.giphy.sdk.core.models

import com.giphy.sdk.core.models.enums.MediaType

class Media(val id: String, val type: MediaType? = null, val images: Images = Images())

/** The renditions of a media; only the original one is used. */
class Images(val original: Image? = null)

/** One rendition: its GIF URL and size in pixels. */
class Image(val gifUrl: String? = null, val width: Int = 0, val height: Int = 0)
