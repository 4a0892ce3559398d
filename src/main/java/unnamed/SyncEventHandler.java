/*
 * Reacts to any Firebase event by asking the SyncController whether a sync should begin and, if
 * so, telling its engine to start one if necessary; the event's contents are ignored.
 */
package unnamed;

import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;

public final class SyncEventHandler implements EventHandler {
    public final SyncController syncer;

    public SyncEventHandler(SyncController syncer) {
        this.syncer = syncer;
    }

    @Override // com.google.firebase.events.EventHandler
    public final void handle(Event event) {
        SyncController syncer = this.syncer;
        if (syncer.shouldStartSync()) {
            syncer.engine.startSyncIfNecessary();
        }
    }
}
