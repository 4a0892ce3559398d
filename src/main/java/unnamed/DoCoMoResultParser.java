/*
 * Shortcuts for ZXing prefixed-field matching that use ';' as the field terminator. The
 * multi-value form always trims the matched values.
 */
package unnamed;

import com.google.zxing.client.result.ResultParser;

public abstract class DoCoMoResultParser extends ResultParser {
    public static String[] matchDoCoMoPrefixedField(String str, String str2) {
        return ResultParser.matchPrefixedField(str, str2, ';', true);
    }

    public static String matchSingleDoCoMoPrefixedField(String str, String str2, boolean z) {
        return ResultParser.matchSinglePrefixedField(str, str2, ';', z);
    }
}
