package common

object StringChecks {
  @JvmStatic
  fun isEmpty(value: CharSequence?): Boolean = value == null || value.isEmpty()
}
