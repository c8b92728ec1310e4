// Stand-in for the Giphy SDK's content ratings (com.giphy.sdk:core, not served); the name is sent
// as the API's "rating" parameter.
package com.giphy.sdk.core.models.enums

enum class RatingType { g, pg, pg13, r, y, unrated, nsfw }
