/*
 * Builds an AssembledComponent from seven modules, three of which receive the given context. A
 * null context fails the null check before ContextInstances.wrap runs or any module is created.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

public class ComponentFactory  {
    public static AssembledComponent create(Context context) {
        Intrinsics.checkNotNull(context);
        ContextInstances.wrap(context);

        return new AssembledComponent(new DefaultsModule(),
                new CommonModule(),
                new SharedModule(),
                new ContextModule(context),
                new ContextResourcesModule(context),
                new SupportModule(),
                new ContextServicesModule(context)
        );
    }
}
