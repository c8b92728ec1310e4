package shared

/** Carries out the action an optional player icon names. */
interface ActionSelector {
  fun select(value: String)
}
