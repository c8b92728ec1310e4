package app

/** The mobile-verify sheet's clicks, as its binding and view model hand them to the presenter. */
interface LoginHandler {
    fun onLogoutClick()
    /** Resend the OTP. */
    fun onViewClicked()
    /** Edit the number: back to number entry. */
    fun onCallSupport()
    /** Contact support. */
    fun onLoginByAnotherNumber()
    /** The consent box under the number. */
    fun onEditNumberClick(vm: LoginViewModel)
    /** "Verify now". */
    fun onStart2()
}
