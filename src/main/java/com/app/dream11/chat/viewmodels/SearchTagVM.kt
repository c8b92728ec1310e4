/*
 * Immutable holder for one search tag name, compared by that name.
 */
package com.app.dream11.chat.viewmodels

data class SearchTagVM(val tagName: String)
