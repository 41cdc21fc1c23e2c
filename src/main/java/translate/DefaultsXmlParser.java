/*
 * Loads key/value defaults from a bundled XML resource and answers lookups from the client's maps.
 * The constructor walks the XML with a pull parser and collects each complete entry into a local
 * map. It then merges that map into client.h while holding a lock on client.h itself. lookup reads
 * config.f when it is set, and otherwise reads client.h under the same lock, so the merge and any
 * lookup never use client.h at the same moment.
 */
package translate;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.Log;

import com.zaltario.smartwordapp.zaltario.R;

import java.io.IOException;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import proto.ah;
import proto.ii;

public final class DefaultsXmlParser implements ValueLookup {

    /**
     * Shared with lookup; its h map receives the merged defaults, and its f map, when set, answers
     * lookups instead of h.
     */
    public final ii config;

    // Reads the key/value entries of the bundled defaults XML and merges whatever was read into the client's defaults.
    public DefaultsXmlParser(ii client) {
        this.config = client;
        Context context = client.a;
        HashMap<String, String> fetchedDefaultsMap = new HashMap<>();
        try {
            Resources resources = context.getResources();
            if (resources == null) {
                Log.e("DefaultsXmlParser", "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                XmlResourceParser parser = resources.getXml(R.xml.rapid_response_client_defaults);
                try {
                    int eventType = parser.getEventType();
                    // Name of the innermost open tag; every end tag clears it, so whitespace text
                    // between elements is ignored.
                    String startTag = null;
                    String key = null;
                    String currentValue = null;
                    while (eventType != XmlPullParser.END_DOCUMENT) {
                        if (eventType == XmlPullParser.START_TAG) {
                            startTag = parser.getName();
                        } else if (eventType == XmlPullParser.END_TAG) {
                            // Closing an entry commits its pair: for
                            // <entry><key>k</key><value>v</value></entry> this stores k→v, and a
                            // later entry with the same key overwrites it.
                            if (parser.getName().equals("entry")) {
                                if (key != null && currentValue != null) {
                                    fetchedDefaultsMap.put(key, currentValue);
                                } else {
                                    Log.w("DefaultsXmlParser", "An entry in the defaults XML has an invalid key and/or value tag.");
                                }
                                // Reset so a key or value left over from an incomplete entry
                                // cannot pair with the next entry.
                                key = null;
                                currentValue = null;
                            }
                            startTag = null;
                        } else if (eventType == XmlPullParser.TEXT && startTag != null) {
                            char c = 0;
                            // 0 for a "key" tag, 1 for a "value" tag, anything else is unexpected
                            switch (startTag.hashCode()) {
                                case 106079:
                                    if (startTag.equals("key"))
                                        break;
                                case 111972721:
                                    if (startTag.equals("value")) {
                                        c = 1;
                                        break;
                                    }
                                default:
                                    c = 65535;
                                    break;
                            }
                            if (c == 0) {
                                key = parser.getText();
                            } else if (c != 1) {
                                Log.w("DefaultsXmlParser", "Encountered an unexpected tag while parsing the defaults XML.");
                            } else {
                                currentValue = parser.getText();
                            }
                        }
                        eventType = parser.next();
                    }
                } finally {
                    // Closed even when parsing throws, before the catch below logs the error.
                    parser.close();
                }
            }
        } catch (XmlPullParserException | IOException e) {
            Log.e("DefaultsXmlParser", "Encountered an error while parsing the defaults XML file.", e);
        }
        // Runs even after missing resources or a parse error, so entries read before a failure are
        // still merged; putAll replaces existing defaults that have the same keys.
        synchronized (client.h) {
            client.h.putAll(fetchedDefaultsMap);
        }
    }

    // Uses the immutable map when present, otherwise the defaults map under its lock.
    @Override
    public final String lookup(String key) {
        ii config = this.config;
        ah<String, String> immutableMap = config.f;
        // When f is set it alone answers, so a key missing from f returns null without checking h.
        if (immutableMap != null) {
            return immutableMap.get(key);
        } else {
            synchronized (config.h) {
                return config.h.get(key);
            }
        }
    }
}
