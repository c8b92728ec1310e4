/*
 * Holds the state of one social connect control: a plain text string, an observable connection
 * status that starts empty, and an observable enabled flag that starts true. It also keeps the
 * required Listener that views use to report events.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

import androidx.databinding.ObservableField;

import com.app.dream11.social.SocialHelper;

public final class SocialConnectVM {
    private final Listener handler;
    private String text;
    private ObservableField<SocialHelper.ConnectionStatus> connectionStatus;
    private ObservableField<Boolean> isEnabled;

    public SocialConnectVM(Listener mHandler) {
        // A null listener throws at construction, so getHandler never returns null.
        Intrinsics.checkNotNullParameter(mHandler, "mHandler");
        this.handler = mHandler;
        this.text = "";
        this.connectionStatus = new ObservableField<>();
        this.isEnabled = new ObservableField<>(true);
    }

    public final Listener getHandler() {
        return this.handler;
    }

    public final void setText(String str) {
        // Null text is rejected the same way, and the text starts as an empty string.
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.text = str;
    }

    public final String getText() {
        return this.text;
    }

    public final ObservableField<SocialHelper.ConnectionStatus> getConnectionStatus() {
        return this.connectionStatus;
    }

    public final ObservableField<Boolean> getIsEnabled() {
        return this.isEnabled;
    }

    public interface Listener {
        /**
         * Receives the VM that raised the event.
         */
        void onEvent(SocialConnectVM connectWalletVM);
    }
}
