package com.garmeza.analytics.network

import o.BatchEventRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/** The event collector's REST interface: queued events are posted in batches. */
interface IApi {
    @POST("batch")
    fun batchEvent(@Body request: BatchEventRequest): Call<Void>
}
