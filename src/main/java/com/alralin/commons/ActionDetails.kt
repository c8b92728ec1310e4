/*
 * Holds optional display content: an image URL, a header, message and pointer lists, and a
 * labelled info link.
 */
package com.alralin.commons

import java.util.ArrayList

data class ActionDetails constructor(
    val imageUrl: String?,
    val headerText: String?,
    val longMessages: ArrayList<String>?,
    val descriptionPointers: ArrayList<String>?,
    val infoLink: String?,
    val infoLinkText: String?
)
