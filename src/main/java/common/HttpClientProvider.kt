package common

import com.app.dream11.core.service.HttpInterface
import io.reactivex.Maybe
import retrofit2.HttpException

/** The REST backend for the experiments fetch: HttpInterface's call run as an Rx Maybe. */
class HttpClientProvider(private val api: () -> HttpInterface?) {
    fun get(): ExperimentsApi? = api()?.let { ExperimentsApi(it) }

    class ExperimentsApi(private val api: HttpInterface) {
        /** Empty when the server answers without a body; an HTTP error fails the Maybe. */
        fun getDRSExperiments(request: o.DRSExperimentRequest): Maybe<ExperimentsResponse> = Maybe.fromCallable {
            val response = api.getDRSExperiments(request).execute()
            if (!response.isSuccessful) throw HttpException(response)
            response.body()
        }
    }
}
