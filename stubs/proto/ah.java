// Compile-only stand-in for the translation SDK's shaded immutable map, the type of proto.ii's active
// values (translate/DefaultsXmlParser, which no app path reaches).
package proto;

import java.util.Map;

public interface ah<K, V> extends Map<K, V> {
}
