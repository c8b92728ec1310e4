package shared

/** Told when the viewer acts on one of the live player's optional icons. */
interface OnIconActionListener {
  fun onIconAction(value: String?)
}
