// Compile-only stand-in for the translation SDK's remote-config client that translate/DefaultsXmlParser
// fills (no app path reaches it): its context, defaults and active values.
package proto;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class ii {

    public Context a;

    public final Map<String, String> h = new HashMap<>();

    public ah<String, String> f;
}
