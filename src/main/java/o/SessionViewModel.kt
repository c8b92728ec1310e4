/*
 * Checks a session on the server and reports outcomes through loginState as LoginStateData, which
 * pairs a payload with a LoginResult code. checkSession runs on the IO dispatcher and maps
 * success, transport failure and HTTP error results to codes. On a 204 it goes on to markConsent
 * in the same coroutine, which posts to the same LiveData. HTTP error bodies are parsed into
 * ErrorResponse with Gson. Uncaught exceptions reach an exception handler that posts
 * EXCEPTION_COROUTINE.
 */
package o

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dream.sports.provider.viewmodels.LoginResult
import com.google.gson.Gson

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * @description The ViewModel for the Session. Defines the workflow and API calling for a session.
 */
class SessionViewModel @`NestedScrollView$AccessibilityDelegate` constructor(
    private val repository: SessionRepository
) : ViewModel() {

    /**
     * A single Gson instance, used only by parseError.
     */
    private val gson = Gson()
    /**
     * The payload type depends on the code: a String, a Throwable, an ErrorResponse, or a possibly
     * null header value. Values posted in quick succession with postValue may reach observers only
     * as the latest one.
     */
    val loginState = MutableLiveData<LoginStateData>()

    /**
     * @description Runs the repository's session check
     * @return the result of the repository's session check
     */
    fun hasSession() = repository.sessionCheck().invoke()

    /**
     * @description Checks the session on the server and posts the outcome to [loginState]
     * @param sessionId The id of the session to check
     */
    fun checkSession(sessionId: String) {
        // Catches exceptions thrown in the IO coroutine, for example by the repository. It sets
        // value on the main dispatcher because assigning value off the main thread throws.
        val handler = CoroutineExceptionHandler { _, throwable ->
            viewModelScope.launch(Dispatchers.Main) { loginState.value = LoginStateData( result = throwable, loginResultCode =  LoginResult.EXCEPTION_COROUTINE) }

        }

        // The handler takes effect because this coroutine is launched directly in viewModelScope.
        viewModelScope.launch(Dispatchers.IO + handler) {

            when (val result = repository.getSession(sessionId)) {
                is ApiResult.Success -> {
                    val res = result.response
                    // Only 204 continues to consent. For example, a 200 posts the string
                    // "BUNDLE_RESULT_GENERIC_FAIL" with CHECK_SESSION_INVALID_SUCCESS_CODE.
                    if (res.code == 204) {
                            markConsent(sessionId)
                    } else {
                        loginState.postValue(LoginStateData(result = "BUNDLE_RESULT_GENERIC_FAIL", loginResultCode = LoginResult.CHECK_SESSION_INVALID_SUCCESS_CODE))
                    }
                }
                is ApiResult.Failure -> {
                    // A transport failure carries its error object as the payload.
                    loginState.postValue(LoginStateData(result = result.error, loginResultCode = LoginResult.CHECK_SESSION_EXCEPTION))
                }
                is ApiResult.HttpError -> {
                    // On a 400, error code 37 posts the consent URL, and every other code,
                    // including 35 or a null from a failed parse, posts ERROR_INVALID_INPUT.
                    if (result.response.code == 400) {
                        val error = result.parseError()
                        // 37: consent required
                        if (error?.error?.code == 37) {
                            // result discarded
                            websites.Clientname

                            // The payload for ERROR_CONSENT_REQUIRED is this URL, not the parsed
                            // error.
                            val consentUrl = destinationConsentUrl

                            loginState.postValue(LoginStateData(result = consentUrl, loginResultCode = LoginResult.ERROR_CONSENT_REQUIRED))
                        } else if (error?.error?.code == 35) {

                            loginState.postValue(LoginStateData(result = error, loginResultCode = LoginResult.ERROR_INVALID_INPUT))
                        } else {

                            loginState.postValue(LoginStateData(result = error, loginResultCode = LoginResult.ERROR_INVALID_INPUT))
                        }
                    } else if (result.response.code == 403) {
                        // On a 403, error code 37 is treated as on a 400, and anything else
                        // becomes CHECK_SESSION_ERROR.
                        val error = result.parseError()
                        // 37: consent required
                        if (error?.error?.code == 37) {
                            // result discarded
                            websites.Clientname

                            val consentUrl = destinationConsentUrl

                            loginState.postValue(LoginStateData(result = consentUrl, loginResultCode = LoginResult.ERROR_CONSENT_REQUIRED))
                        } else {

                            loginState.postValue(LoginStateData(result = error, loginResultCode = LoginResult.CHECK_SESSION_ERROR))
                        }
                    } else if (result.response.code == 401) {
                        // On a 401, both branches post ERROR_USER_LOGGED_OUT, whatever the error
                        // code.
                        val error = result.parseError()
                        if (error?.error?.code == 3) {
                            loginState.postValue(LoginStateData(result = error, loginResultCode = LoginResult.ERROR_USER_LOGGED_OUT))
                        } else {
                            loginState.postValue(LoginStateData(result = error, loginResultCode = LoginResult.ERROR_USER_LOGGED_OUT))
                        }
                    } else {

                        // Any other status, for example 500, posts CHECK_SESSION_ERROR with the
                        // parsed error or null.
                        val error = result.parseError()
                        loginState.postValue(LoginStateData(result = error, loginResultCode = LoginResult.CHECK_SESSION_ERROR))
                    }

                }
            }
        }
    }

    /**
     * Runs in the caller's IO coroutine and sends consent as true. It expects a 302 redirect as
     * success.
     */
    private suspend fun markConsent(id: String) {

        when (val result = repository.markConsent(id, true)) {
            is ApiResult.Success -> {
                val res = result.response
                if (res.code == 302) {
                    // OkHttp returns null when the header is absent, so a 302 without Location
                    // posts MARK_CONSENT_SUCCESS with a null payload.
                    val location = res.headers.get("Location")
                    loginState.postValue(LoginStateData(result = location, loginResultCode = LoginResult.MARK_CONSENT_SUCCESS))

                } else {
                    // Any other success code, such as 200, counts as unexpected here.
                    loginState.postValue(LoginStateData(result = "BUNDLE_RESULT_GENERIC_FAIL", loginResultCode = LoginResult.MARK_CONSENT_INVALID_SUCCESS_CODE))

                }
            }
            is ApiResult.Failure -> {
                loginState.postValue(LoginStateData(result = result.error, loginResultCode = LoginResult.MARK_CONSENT_EXCEPTION))
            }
            is ApiResult.HttpError -> {
                // the body can be read only once, so it is parsed a single time
                val error = result.parseError()
                // On a 400, both branches post ERROR_INVALID_INPUT, so the error code does not
                // change the result.
                if (result.response.code == 400) {
                    if (error?.error?.code == 35) {
                        loginState.postValue(LoginStateData(result = error, loginResultCode = LoginResult.ERROR_INVALID_INPUT))
                    } else {
                        loginState.postValue(LoginStateData(result = error, loginResultCode = LoginResult.ERROR_INVALID_INPUT))
                    }

                } else if (result.response.code == 401) {
                    loginState.postValue(LoginStateData(result = error, loginResultCode = LoginResult.ERROR_USER_LOGGED_OUT))

                } else {
                    // Other statuses, for example 403 or 500, post MARK_CONSENT_ERROR.
                    loginState.postValue(LoginStateData(result = error, loginResultCode = LoginResult.MARK_CONSENT_ERROR))

                }
            }
        }
    }

    /**
     * Reads the error body as a stream into ErrorResponse. Any exception, such as malformed JSON,
     * gives null, so callers see a null error code and take their default branch.
     */
    private fun ApiResult.HttpError.parseError() =
        try {
            gson.fromJson(response.body?.charStream(), ErrorResponse::class.java)
        } catch (ex: Exception) {
            null
        }
}
