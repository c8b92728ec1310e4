/*
 * Converts a failed Retrofit response's error body into an ErrorModel through the shared static
 * converter, which must be assigned before resolve runs. A conversion failure returns a fallback
 * model instead of throwing.
 */
package o;

import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.model.ErrorModel;

import java.lang.annotation.Annotation;

import retrofit2.Response;
import retrofit2.Retrofit;

public class ErrorModelResolver {

    public static Retrofit converter;

    public static ErrorModel resolve(Response responseBody){
        try {
            return (ErrorModel) converter.responseBodyConverter(ErrorModel.class, new Annotation[0]).convert(responseBody.errorBody());
        } catch (Exception e) {
            // When the device is offline the fallback carries a message from a fixed string
            // resource; otherwise it is the default ErrorModel.
            if (!DeviceInfo.INSTANCE.isNetworkAvailable(DreamApplication.getAppContext())) {
                return new ErrorModel("", DreamApplication.getInstance().getString(2131887737));
            }
            return new ErrorModel();
        }
    }
}
