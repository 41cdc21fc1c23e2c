/*
 * Contract for resolving a string key to a string value.
 */
package translate;

public interface ValueLookup {

  String lookup(String key);
}
