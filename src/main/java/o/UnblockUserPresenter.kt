package o

/**
 * The unblock sheet's page: the user to unblock and the sheet's three answers, handed to the
 * presenter (UnblockUserViewModel) through [View].
 */
class UnblockUserPresenter(
    val userId: Int,
    val userGuid: String,
    val teamName: String,
    private val view: View
) {
    interface View {
        fun onCancel()
        fun onUnblock(userId: Int)
        fun onUnblockAndFollow(userGuid: String)
    }

    fun onUnblockClicked() = view.onUnblock(userId)

    fun onUnblockAndFollowClicked() = view.onUnblockAndFollow(userGuid)

    fun onCancelClicked() = view.onCancel()
}
