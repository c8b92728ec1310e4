package shared

/**
 * The login-assist scripts of the net banking screen (javascript: URLs run in the bank's page).
 * Each element argument is a JavaScript expression that finds the element; the page reports back
 * through window.JSInterface, which the screen registers.
 */
object OtpScripts {

    /** Checks the login form's elements and reports them (loginElementsExist), watching the two inputs' focus. */
    fun fillLoginForm(customerIdInput: String, passwordInput: String, loginButton: String): String =
        "javascript:(function() {  var customerId = $customerIdInput;  var password = $passwordInput;  var loginButton = $loginButton;" +
            "  if(customerId) { customerId.addEventListener('focus', function() { window.JSInterface.onCustomerIdInputFieldFocused(); }, false); }" +
            "  if(password) { password.addEventListener('focus', function() { window.JSInterface.onPasswordInputFieldFocused(); }, false); }" +
            "  window.JSInterface.loginElementsExist(!!customerId, !!password, !!loginButton); })()"

    /** Reports every change of the input's text with the given tag (onInputFieldTextChanged). */
    fun fieldTagScript(input: String, tag: String): String =
        "javascript:(function() {  var field = $input;  if(field) { field.addEventListener('input', function() {" +
            " window.JSInterface.onInputFieldTextChanged(field.value, '${escape(tag)}'); }, false); } })()"

    /** Puts value into the input. */
    fun fillFieldScript(input: String, value: String): String =
        "javascript:(function() {  var field = $input;  if(field) { field.value = '${escape(value)}'; } })()"

    /** Reports clicks on the button with the given tag (onWebPageButtonClicked). */
    fun buttonTagScript(button: String, tag: String): String =
        "javascript:(function() {  var button = $button;  if(button) { button.addEventListener('click', function() {" +
            " window.JSInterface.onWebPageButtonClicked('${escape(tag)}'); }, false); } })()"

    fun clickButtonScript(button: String): String = o.OtpScripts.clickResendLink(button)

    fun focusField(input: String): String = o.OtpScripts.focusInput(input)

    /** Keeps a value inside a single-quoted JavaScript string: backslashes first, then quotes. */
    private fun escape(value: String): String = value.replace("\\", "\\\\").replace("'", "\\'")
}
