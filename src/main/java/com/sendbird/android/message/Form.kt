package com.sendbird.android.message

import com.sendbird.android.internal.utils.getAsJsonObjectListOrNull
import com.sendbird.android.internal.utils.getJsonObjectOrNull
import com.sendbird.android.internal.utils.getStringOrNull
import com.sendbird.android.internal.utils.toStringMap
import com.google.gson.JsonObject

/**
 * Represents a message form.
 *
 * A `Form` is composed of a unique form key and a list of `FormField` items. It can be used to collect structured
 * input from users.
 */
data class Form(
    val messageId: Long,
    val formKey: String,
    val formFields: List<FormField>,
    val isSubmitted: Boolean,
) {
    /**
     * Checks if the form is submittable.
     *
     * @return boolean indicating whether the form can be submitted
     */
    fun isSubmittable(): Boolean =
        formFields.all { it.isSubmittable() }

    companion object {
        @Suppress("ReturnCount")
        internal fun create(messageId: Long, obj: JsonObject): Form? {
            // Key and fields are required, and a form without either is rejected.
            val formKey = obj.getStringOrNull("key") ?: return null
            val fieldObjects = obj.getAsJsonObjectListOrNull("fields") ?: return null

            val answers = obj.getJsonObjectOrNull("data")
                ?.toStringMap()
                ?.map { Answer(it.key, it.value) }

            // A field that cannot be parsed is dropped and the form is still built without it.
            val formFields = fieldObjects.mapNotNull { fieldObject ->
                FormField.create(fieldObject, messageId, answers)
            }

            // Submitted means a "data" object exists, even an empty one.
            return Form(messageId, formKey, formFields, answers != null)
        }
    }
}
