package com.sendbird.android.message

import com.sendbird.android.internal.utils.getBooleanOrNull
import com.sendbird.android.internal.utils.getStringOrNull
import com.google.gson.JsonObject
import java.util.regex.PatternSyntaxException

/**
 * Represents a form field in a message form.
 *
 * @property key The unique identifier of the form field
 * @property title The display title of the form field
 * @property inputType The type of input this field accepts
 * @property regex Optional regular expression for input validation
 * @property placeholder Optional placeholder text shown when the field is empty
 * @property required Whether this field must be filled before form submission
 * @property answer The user's answer for this field, if any
 */
data class FormField(
    val messageId: Long,
    val key: String,
    val title: String,
    val inputType: FormFieldInputType,
    val regex: String? = null,
    val placeholder: String? = null,
    val required: Boolean,
    val answer: Answer? = null,
) {
    /**
     * The temporary answer for this field.
     *
     * This property is used to hold the user's input for this field before it is submitted.
     */
    var temporaryAnswer: Answer? = null

    /**
     * Checks if the form field is submittable.
     *
     * @return boolean indicating whether the form field can be submitted
     */
    fun isSubmittable(): Boolean {
        // Only temporaryAnswer is checked, so a stored answer does not satisfy a required field.
        // An empty temporary answer still counts as present if it passes the regex.
        val temporaryAnswer = this.temporaryAnswer
        if (temporaryAnswer != null && !this.isValid(temporaryAnswer.value)) return false
        return !this.required || temporaryAnswer != null
    }

    /**
     * A missing or unparsable regex accepts any input. The whole string must match, so "[0-9]+"
     * rejects "12a". The pattern is recompiled on every call.
     */
    fun isValid(s: String): Boolean {
        val regex = try {
            this.regex?.toRegex()
        } catch (e: PatternSyntaxException) {
            null
        } ?: return true

        return regex.matches(s)
    }

    companion object {
        @Suppress("ReturnCount")
        internal fun create(
            obj: JsonObject,
            messageId: Long,
            answers: List<Answer>?
        ): FormField? {
            val key = obj.getStringOrNull("key") ?: return null
            val title = obj.getStringOrNull("title") ?: return null
            val required = obj.getBooleanOrNull("required") ?: return null

            // A missing input_type does not reject the field and is passed on as null.
            val inputType = FormFieldInputType.from(obj.getStringOrNull("input_type"))

            val regex = obj.getStringOrNull("regex")
            val placeholder = obj.getStringOrNull("placeholder")
            // Takes the first answer with a matching key, or null when there is no data or no
            // match.
            val answer = answers?.find { it.formFieldKey == key }

            return FormField(messageId, key, title, inputType, regex, placeholder, required, answer)
        }
    }
}
