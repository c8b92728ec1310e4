// Stand-in for the Giphy SDK's search-suggestion kind (com.giphy.sdk:ui, not served). The tree
// only passes the value along (o/SearchSuggestion, o/SuggestionSource); its constants are not used.
package com.giphy.sdk.ui

enum class GPHSearchSuggestionType
