package com.app.dream11.dream11

/** How the JS navigator applies a FLIP_NAVIGATE event; rawValue is what JS receives. */
enum class FlipNavigate(val rawValue: String) {
  NAVIGATE("navigate"),
  PUSH("push"),
  RESET("reset"),
  CLEAR_STACK("clearStack"),
}
