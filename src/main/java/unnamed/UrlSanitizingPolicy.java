/*
 * OWASP HTML attribute policy whose behavior is chosen by class id. Id 0 accepts URLs with a
 * mailto, http or https scheme, or with no scheme at all, and normalizes them. Id 1 keeps values
 * as they are, and id 2 drops them. Other ids accept only a string of digits, cut at the first
 * dot. A null return makes the sanitizer remove the attribute.
 */
package unnamed;

import org.owasp.html.AttributePolicy;
import org.owasp.html.FilterUrlByProtocolAttributePolicy;

/** Attribute policies selected by id; id 0 filters URL values by protocol. */
public final class UrlSanitizingPolicy implements AttributePolicy {

  public final int classId;

  public static final UrlSanitizingPolicy FILTER_URL_POLICY = new UrlSanitizingPolicy(0);

  public UrlSanitizingPolicy(int classId) {
    this.classId = classId;
  }

  @Override
  public final String apply(String elementName, String attributeName, String value) {
    switch (classId) {
      case 0:
        String filtered = UrlUtils.clean(value);
        int protocolEnd = filtered.length();
        String protocol = null;
        // Scanning stops at the first '?', '/' or '#', because a colon after these is not a scheme
        // separator. For example, "a/b:c" stops at '/' and is kept.
        for (int i = 0; i < protocolEnd; i++) {
          char ch = filtered.charAt(i);
          if (ch == '?') {
            break;
          } else if (ch == '/') {
            break;
          } else if (ch == '#') {
            break;
          } else if (ch == ':') {
            // Only mailto, https and http schemes are accepted.
            if (i == 6) {
              if (UrlUtils.regionMatches("mailto", 0, 6, filtered)) {
                break;
              }
              return null;
            }
            // The colon's index equals the scheme length: "http:x" has it at 4 and "https:x" at 5.
            // Any other length is rejected.
            if (i != 5) {
              if (i != 4) {
                return null;
              }
              if (UrlUtils.regionMatches("http", 0, 4, filtered)) {
                break;
              }
              return null;
            }
            if (UrlUtils.regionMatches("https", 0, 5, filtered)) {
              break;
            }
            return null;
          }
        }
        // Reached either by a break or when no scheme separator appears, as in "page.html".
        protocol = FilterUrlByProtocolAttributePolicy.normalizeUri(filtered);
        return protocol;
      case 1:
        return value;
      case 2:
        return null;
      default:
        // Examples: "42" returns "42", "12.5" returns "12", ".5" returns null, and "12a" returns
        // null.
        int numberLen = value.length();
        int end = 0;

        if (numberLen == 0) {
          return null;
        }

        // Keeps the leading digits up to the first '.'; anything else is rejected.
        while (end < numberLen) {
          char currentCharacter = value.charAt(end);
          if (currentCharacter == '.') {
            return end == 0 ? null : value.substring(0, end);
          }

          // 48 to 57 are the ASCII codes for '0' to '9'.
          if (!(48 <= currentCharacter && currentCharacter <= 57)) {
            return null;
          }

          end++;
        }
        return value;
    }
  }
}
