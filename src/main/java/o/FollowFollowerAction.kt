package o

/** The answer to an unblock (or unblock-and-follow): the user's guid and the message to show. */
data class FollowFollowerAction(val guid: String, val name: String?)
