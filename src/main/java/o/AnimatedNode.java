package o;

/**
 * Written for o/BaseAnimation (a copy of React Native's package-private
 * AnimationDriver), which keeps the animated node it drives; React Native's AnimatedNode is
 * package-private, so this is the piece the copy names. The copy calls no member of it.
 */
abstract class AnimatedNode {
}
