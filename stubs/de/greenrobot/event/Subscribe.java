// Stand-in for EventBus 3's @Subscribe annotation, absent from the served EventBus 2.4.1;
// 2.4.1 delivers the annotated onEvent*/onEventMainThread methods by their names.
package de.greenrobot.event;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscribe {
}
