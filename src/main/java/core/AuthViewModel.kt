/*
 * Holds the observable state that data-bound views read for a sign-in screen and builds the styled
 * message for its dialog. Callers drive it through paired setters: the loading methods change
 * loading and progressShown together, and loginButonClick and resetLoginButton move the button,
 * options and button text between two states. Some private flags are exposed through getters under
 * other names, and the tappable span in the dialog message calls handler.recharge().
 */
package core

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.app.dream11.ui.databinding.RxObservableField
import com.app.dream11Pro.R
import o.DeprecatedSinceApi
import o.StyledRange
import o.KnowMoreSpan

class AuthViewModel(
    val handler: ActionHandler,
    private val resourceProvider: DeprecatedSinceApi
) : BaseObservable() {

    val title: ObservableField<String?> = ObservableField()
    val timeLeft: ObservableField<String?> = ObservableField()
    val loading: ObservableBoolean = ObservableBoolean(false)
    val logoutPending: ObservableBoolean = ObservableBoolean(false)
    val progressShown: ObservableBoolean = ObservableBoolean(false)
    val buttonText: ObservableField<String?> = ObservableField()
    val subtitle: ObservableField<String?> = ObservableField()
    private val buttonEnabled: ObservableBoolean = ObservableBoolean(true)
    private val optionsVisible: ObservableBoolean = ObservableBoolean(false)
    private val checked: ObservableBoolean = ObservableBoolean(ActionButtonUtils.defaultChecked)
    /**
     * checked and unchecked start as opposites of ActionButtonUtils.defaultChecked; uncheck()
     * changes only checked, so unchecked keeps its start value unless set through isMobile.
     */
    private val unchecked: RxObservableField<Boolean> = RxObservableField(!ActionButtonUtils.defaultChecked)
    private val warningIcon: ObservableField<Int?> =
        ObservableField(R.drawable.ic_checkbox_unchecked_square)

    // Invoked when the option in the dialog message is tapped
    private val onAction: () -> Unit = { handler.recharge() }

    /**
     * Wraps the raw string in one KnowMoreSpan built with the yes label and onAction, then lets
     * resourceProvider.replaceSpans produce the styled text, so tapping that span runs
     * handler.recharge().
     */
    fun buildDialogMessage(): CharSequence {
        val rawMessage = resourceProvider.getString(R.string.dialog_logout_message_raw)
        return resourceProvider.replaceSpans(
            rawMessage, arrayListOf<StyledRange>(
                KnowMoreSpan(
                    rawMessage,
                    resourceProvider.getString(R.string.yes),
                    onAction,
                    R.string.font_regular,
                    2131099899
                )
            )
        )
    }

    fun setTimeLeft(timeLeft: String) {
        this.timeLeft.set(timeLeft)
    }

    fun setLogoutPending() {
        logoutPending.set(true)
    }

    fun clearLogoutPending() {
        logoutPending.set(false)
    }

    /**
     * startLoading, stopLoading and clearLoading set the pair loading/progressShown to true/false,
     * false/true and false/false.
     */
    fun startLoading() {
        loading.set(true)
        progressShown.set(false)
    }

    fun stopLoading() {
        loading.set(false)
        progressShown.set(true)
    }

    fun clearLoading() {
        loading.set(false)
        progressShown.set(false)
    }

    fun uncheck() {
        checked.set(false)
    }

    fun updateButtonText(isLoading: Boolean) {
        if (isLoading) {
            buttonText.set(resourceProvider.getString(R.string.login_with_phone))
        } else {
            buttonText.set(resourceProvider.getString(R.string.signup))
        }
    }

    /**
     * Each getter returns the same private instance, so bound views see later changes: isVerifying
     * is buttonEnabled, acceptTerms is checked, isMobile is unchecked and isRegister is
     * optionsVisible.
     */
    val isVerifying: ObservableBoolean
        get() = buttonEnabled

    val acceptTerms: ObservableBoolean
        get() = checked

    val isMobile: RxObservableField<Boolean>
        get() = unchecked

    val isRegister: ObservableBoolean
        get() = optionsVisible

    fun loginButonClick() {
        buttonEnabled.set(false)
        optionsVisible.set(true)
        subtitle.set("")
        updateButtonText(false)
    }

    /**
     * Reverses buttonEnabled and optionsVisible and passes true to pick the login_with_phone text,
     * but leaves the subtitle that loginButonClick emptied.
     */
    fun resetLoginButton() {
        buttonEnabled.set(true)
        optionsVisible.set(false)
        updateButtonText(true)
    }
}
