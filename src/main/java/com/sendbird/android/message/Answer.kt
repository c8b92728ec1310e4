package com.sendbird.android.message

/**
 * Represents an answer to a form field in a message form.
 *
 * An Answer contains the user's input for a specific form field.
 * The formFieldKey corresponds to the FormField's key property,
 * linking the answer to its corresponding form field.
 *
 * @property formFieldKey A unique identifier for the form field being answered
 * @property value The user's input/response for the form field
 */
data class Answer(
    val formFieldKey: String,
    val value: String
)
