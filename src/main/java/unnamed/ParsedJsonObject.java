/*
 * JSONObject subclass with no added fields or methods, so it behaves exactly like JSONObject.
 */
package unnamed;

import org.json.JSONObject;

public final class ParsedJsonObject extends JSONObject {
}
