/*
 * Abstracts how components are read from a ComponentRegistrar; DEFAULT delegates to the
 * registrar's own getComponents.
 */
package o;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

/** Gets the components of a {@link ComponentRegistrar}. */
public interface ComponentRegistrarProcessor {
  ComponentRegistrarProcessor DEFAULT = ComponentRegistrar::getComponents;

  List<Component<?>> getComponents(ComponentRegistrar register);
}
