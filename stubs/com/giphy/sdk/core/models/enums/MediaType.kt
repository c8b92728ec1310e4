// Stand-in for the Giphy SDK's media types (com.giphy.sdk:core, not served).
package com.giphy.sdk.core.models.enums

enum class MediaType { gif, sticker, text, emoji, video }
