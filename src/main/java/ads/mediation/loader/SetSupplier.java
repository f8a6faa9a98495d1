/*
 * Supplies an untyped object from get, which callers cast as needed.
 */
package ads.mediation.loader;

public interface SetSupplier {

  Object get();
}
