/*
 * Stand-in for the icepick library, written from this app's calls: Bundler is the type of the
 * per-class custom bundler map the generated $$Icepick classes pass to Injector.Helper. No field
 * of this app uses a custom bundler, so the map stays empty.
 */
package icepick;

/**
 * Custom way to put a value of type T into a Bundle; named by the generated classes only.
 */
public interface Bundler<T> {
}
