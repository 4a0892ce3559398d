/*
 * Pairs a Mutex with a SessionSubscriber that stays null until assigned; the mutable subscriber
 * takes part in the generated equals and hashCode.
 */
package unnamed

import com.google.firebase.sessions.api.SessionSubscriber
import kotlinx.coroutines.sync.Mutex

data class Dependency(val mutex: Mutex, var subscriber: SessionSubscriber? = null)
