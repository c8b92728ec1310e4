package core

/** What EditImageChatPresenter asks its screen to do (its action codes) and, for a compressed image, the file's path. */
class EditImageViewEvent(val id: Int, val imagePath: String?)
