package core;

import kotlin.reflect.KDeclarationContainer;

/**
 * Kotlin's ClassBasedDeclarationContainer: a KDeclarationContainer that also reports its Java class.
 */
public interface TargetClassProvider extends KDeclarationContainer {
    Class<?> getTargetClass();
}
