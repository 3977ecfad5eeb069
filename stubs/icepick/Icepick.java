/*
 * Stand-in for the icepick library, written from this app's calls: Icepick finds the generated
 * <TargetClass>$$Icepick class of an object by name and runs its save or restore.
 */
package icepick;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class Icepick {
    private static final Injector.Object<java.lang.Object> NO_OP = new Injector.Object<>();
    private static final Map<Class<?>, Injector.Object<?>> INJECTORS = new HashMap<>();

    /**
     * Writes the target's @State fields, and those of its superclasses, into state.
     */
    public static <T> void saveInstanceState(T target, Bundle state) {
        Injector.Object<T> injector = injectorFor(target.getClass());
        injector.save(target, state);
    }

    /**
     * Reads the target's @State fields back from state; the generated classes leave the fields
     * untouched when state is null.
     */
    public static <T> void restoreInstanceState(T target, Bundle state) {
        Injector.Object<T> injector = injectorFor(target.getClass());
        injector.restore(target, state);
    }

    /**
     * The generated class of cls, or of its nearest superclass that has one. Framework classes
     * have none, so the walk stops there with an injector that does nothing.
     */
    @SuppressWarnings("unchecked")
    private static synchronized <T> Injector.Object<T> injectorFor(Class<?> cls) {
        Injector.Object<?> injector = INJECTORS.get(cls);
        if (injector != null) {
            return (Injector.Object<T>) injector;
        }
        String name = cls.getName();
        // As in Icepick, android. and java. end the walk; androidx. does so only in this stub.
        if (name.startsWith("android.") || name.startsWith("androidx.") || name.startsWith("java.")) {
            injector = NO_OP;
        } else {
            try {
                Class<?> generated = Class.forName(name + "$$Icepick", true, cls.getClassLoader());
                injector = (Injector.Object<?>) generated.getDeclaredConstructor().newInstance();
            } catch (ClassNotFoundException e) {
                injector = injectorFor(cls.getSuperclass());
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Unable to create the state class for " + name, e);
            }
        }
        INJECTORS.put(cls, injector);
        return (Injector.Object<T>) injector;
    }
}
