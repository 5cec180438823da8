/*
 * Attaches a list of classes to a type, kept at runtime so reflection can read it.
 */
package module.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface TargetClasses {
    Class<?>[] value();
}
