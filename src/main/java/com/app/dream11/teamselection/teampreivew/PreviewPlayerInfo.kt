package com.app.dream11.teamselection.teampreivew

/** One player of a team preview, as a chat team card lists its special players. */
class PreviewPlayerInfo {
    var shouldShowSubtitle: Boolean = true
    var playerName: String? = null
    var roleName: String? = null
}
