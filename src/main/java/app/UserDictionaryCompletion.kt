/*
 * Wraps a Giphy list-media listener so each returned media item gets the response id, optional
 * flags and its absolute position before the wrapped listener is called. Items are stamped only
 * when data and meta are both present; the response and error are always passed on unchanged.
 */
package app

import com.giphy.sdk.core.network.response.ListMediaResponse

fun CompletionListener<in ListMediaResponse>.completionHandlerWithUserDictionary(
    markFlagOne: Boolean = false,
    markFlagTwo: Boolean = false
): CompletionListener<ListMediaResponse> {
    // Hands the result on to the wrapped listener
    val delegate: (ListMediaResponse?, Throwable?) -> Unit = { response, e ->
        this.onComplete(response, e)
    }
    return object : CompletionListener<ListMediaResponse> {
        override fun onComplete(listMediaResponse: ListMediaResponse?, error: Throwable?) {
            if (listMediaResponse?.data != null && listMediaResponse.meta != null) {
                listMediaResponse.data!!.forEachIndexed { index, media ->
                    media.setResponseId(listMediaResponse.meta!!.responseId)
                    if (markFlagOne) {
                        media.setFlagOne(true)
                    }
                    if (markFlagTwo) {
                        media.setFlagTwo(true)
                    }
                    // Example: offset 25 and index 2 give position 27; a missing pagination or
                    // offset counts as 0.
                    val position = listMediaResponse.pagination?.offset?.toInt() ?: 0
                    media.setPosition(position + index)
                }
            }
            delegate.invoke(listMediaResponse, error)
        }
    }
}
