/*
 * Shares one DataStore string key, so every reader and writer of the session id uses the same
 * entry.
 */
package unnamed;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

public abstract class SessionPreferences {

	public static final Preferences.Key SESSION_ID_KEY = PreferencesKeys.stringKey("session_id");
}
