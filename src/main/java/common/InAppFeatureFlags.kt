package common

/** Test switches of in-app update (used only in automator builds). */
object InAppFeatureFlags {
  @JvmField
  var isMockInAppUpdatePriorityEnabled: Boolean = false
}
