package o;

import io.reactivex.Observable;
import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Written for o/ApiCacheManager (ResponseSources.of(httpInterface
 * .getAPICacheConfiguration())): a Retrofit call as an Observable that runs the call when
 * subscribed and emits its body; an unsuccessful answer is an HttpException.
 */
public final class ResponseSources {
    private ResponseSources() {
    }

    public static <T> Observable<T> of(Call<T> call) {
        return Observable.fromCallable(() -> {
            Response<T> response = call.execute();
            if (!response.isSuccessful()) {
                throw new HttpException(response);
            }
            return response.body();
        });
    }
}
