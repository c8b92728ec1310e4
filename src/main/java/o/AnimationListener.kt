package o

/** Told when a view animation the animFile binding adapter started has ended. */
interface AnimationListener {
    fun onAnimationEnd()
}
