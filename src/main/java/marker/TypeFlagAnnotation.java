/*
 * Deprecated, documented marker annotation without members, applicable only to types.
 */
package marker;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Deprecated
@Documented
@Target(ElementType.TYPE)
public @interface TypeFlagAnnotation {
}
