// Stand-in for the support library's android.support.annotation.RequiresApi (no registry serves
// it): names the lowest API level a method needs; it has no effect at run time.
package android.support.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface RequiresApi {
    int value() default 1;

    int api() default 1;
}
