package common

import java.io.Serializable

/** A React screen to open: its JS route and the props it starts with. */
data class ReactScreenParams(
  val route: String,
  val params: Map<String, Serializable?>? = null,
)
