// Stand-in for the support library's android.support.annotation.Nullable (no registry serves
// it): marks a value that may be null; it has no effect at run time.
package android.support.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface Nullable {
}
