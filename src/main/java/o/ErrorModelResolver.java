package o;

import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.model.ErrorModel;

import java.lang.annotation.Annotation;

public class ErrorModelResolver {

    /**
     * Until this is set, resolve always returns one of its fallback models.
     */
    public static onCreateAnimator converter;

    public static ErrorModel resolve(onCreateAnimation responseBody){
        try {
            return (ErrorModel) converter.$values(ErrorModel.class, new Annotation[0]).$values(responseBody.$values());
        } catch (Exception e) {
            if (!NetworkUtils.isNetworkAvailable(DreamApplication.getAppContext())) {
                return new ErrorModel("", DreamApplication.getInstance().getString(2131887737));
            }
            return new ErrorModel();
        }
    }
}
