/*
 * Keeps the most recent response records in a shared in-memory list and looks them up by URL. Both
 * companion functions block the calling thread with runBlocking and go through the store's mutex,
 * so list access runs one call at a time.
 */
package o

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * This class is a simple in memory cache for the most recent responses from the CDN.
 */
internal class MetaDataRepository {
  internal data class ResponseMetaData(
    val url: String,
    val responseHeaders: String,
    val httpStatusCode: Int,
    val cdnErrorType: String
  )

  class MetaDataStore {
    private val mutex: Mutex = Mutex()
    private val responses = mutableListOf<ResponseMetaData>()
    /**
     * The lambda gets the live list while the mutex is held, so it should not keep that reference
     * after returning.
     */
    suspend fun modify(edit: (MutableList<ResponseMetaData>) -> Unit) {
      mutex.withLock {
        edit(responses)
      }
    }

  }
  companion object {
    private val store = MetaDataStore()
    fun storeResponse(
      baseUrl: String,
      headers: String,
      httpStatusCode: Int,
      cdnErrorType: String
    ): Unit = runBlocking {
      val responseMetaData = ResponseMetaData(
        baseUrl,
        headers,
        httpStatusCode, cdnErrorType
      )
      // With ten entries stored, the oldest at index 0 is dropped before appending, so an eleventh
      // call keeps calls two through eleven.
      store.modify { responses ->
        if(responses.size >= 10) responses.removeAt(0)
        responses.add(responseMetaData)
      }
    }
    fun fetchResponse(url: String): ResponseMetaData = runBlocking {
      var responseMetaData = ResponseMetaData(url,"{}", -1, "")
      // The lookup goes through modify only to search under the mutex; the list is not changed,
      // and with no match the "{}" and -1 placeholder is returned.
      store.modify { responses ->
        val foundResponseMetaData = responses.find { it.url == url }
        if(foundResponseMetaData != null) {
          responseMetaData = foundResponseMetaData
        }
      }
      return@runBlocking responseMetaData
    }
  }
}
