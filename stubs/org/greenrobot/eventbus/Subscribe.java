// Stand-in for greenrobot EventBus's @Subscribe (org.greenrobot:eventbus is not served): marks a one-argument method that receives posted events of its parameter type.
package org.greenrobot.eventbus;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscribe {
}
