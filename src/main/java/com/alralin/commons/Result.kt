package com.alralin.commons

import com.google.gson.annotations.SerializedName

/**
 * The JSON an SDK activity returns in its "result" extra: the data on success, or the code and
 * description of the error (kept as plain fields, since a Throwable does not serialise).
 */
class Result(result: Any? = null, errorResult: ErrorResult? = null) {
    @SerializedName("data")
    val data: Any? = result

    @SerializedName("error")
    val error: Error? = errorResult?.let { Error(it.code, it.description) }

    data class Error(
        @SerializedName("code") val code: String,
        @SerializedName("description") val description: String
    )
}
