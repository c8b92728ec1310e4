package shared

/** The live player's optional icons: one bound to a playlist link with its text and icon. */
interface OptionalIconsView {
  fun bind(playListUrl: String, text: String, iconUrl: String)

  fun hideAll()
}
