/*
 * Stand-in for the icepick library, written from this app's calls: @State marks the fields that
 * the generated $$Icepick classes save into and restore from the instance state Bundle.
 */
package icepick;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a field kept across recreation. Read only by the annotation processor, which this build
 * does not run: the generated classes are part of the sources.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface State {
}
