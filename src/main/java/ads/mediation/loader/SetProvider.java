/*
 * Supplies a value of type T each time get is called.
 */
package ads.mediation.loader;

public interface SetProvider<T> {

  T get();
}
