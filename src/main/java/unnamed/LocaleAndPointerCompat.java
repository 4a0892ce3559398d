/*
 * Two static helpers: LocaleList equality with the argument order flipped, and the system pointer
 * icon of type 1000.
 */
package unnamed;

import android.content.Context;
import android.os.LocaleList;
import android.view.PointerIcon;

public abstract class LocaleAndPointerCompat {
    public static boolean isLocaleListEqual(Object other, LocaleList localeList) {
        // Throws NullPointerException if localeList is null; a null other just gives false.
        return localeList.equals(other);
    }

    public static PointerIcon getSystemPointerIcon(Context context) {
        return PointerIcon.getSystemIcon(context, 1000);
    }
}
