/*
 * Function object creating a new Selection on every invoke.
 */
package o

object ObjectFactoryLambda : () -> Selection {
    override fun invoke(): Selection = Selection()
}
