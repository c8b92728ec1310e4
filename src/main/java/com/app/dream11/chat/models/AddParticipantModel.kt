/*
 * Serializable, so instances can go into an Intent or Bundle as Serializable extras.
 */
package com.app.dream11.chat.models

import java.io.Serializable

data class AddParticipantModel(val id: Int,
                               val name: String,
                               val profileUrl: String,
                               val isPhoneContact: Boolean) : Serializable
