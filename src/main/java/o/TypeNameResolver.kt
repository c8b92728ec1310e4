/*
 * Turns a reflective Type into a readable name, and non-class types fall back to toString.
 */
package o

import java.lang.reflect.Type

object TypeNameResolver {

    @JvmStatic
    fun resolve(type: Type): String = type.resolveName()

    private fun Type.resolveName(): String =
        when(this) {
            is Class<*> ->
                if (isArray) {
                    // For int[][] the chain is int[][], int[], int, so the result is int[][].
                    val componentTypes = generateSequence(this, Class<*>::getComponentType)
                    componentTypes.last().name + "[]".repeat(componentTypes.count() - 1)
                } else {
                    name
                }
            else -> toString()
        }
}
