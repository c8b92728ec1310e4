package o;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

/** State of the PDF viewer screen: whether the document is still loading (shows the progress bar). */
public class PdfViewerViewModel extends BaseObservable implements common.MvpView {
    private final ObservableField<Boolean> loading = new ObservableField<>();

    public ObservableField<Boolean> getLoading() {
        return loading;
    }
}
