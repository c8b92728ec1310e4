// Stand-in for the Giphy SDK's rendition types (com.giphy.sdk:ui, not served): the sizes a GIF is
// offered in. Only the values the app names.
package com.giphy.sdk.core.models.enums

enum class RenditionType {
    original, fixedWidth, fixedHeight, fixedWidthSmall, downsizedSmall
}
