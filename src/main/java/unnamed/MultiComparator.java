/*
 * Comparator for several unrelated element types, with kind choosing the ordering. Callers must
 * pass elements of the type that kind expects, or the casts throw ClassCastException. Most kinds
 * delegate to static helpers in other classes.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.text.android.LayoutIntrinsics_androidKt;

import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;
import com.brarotro.webrtc.sdk.api.model.device.AudioDevice;
import com.brarotro.webrtc.sdk.impl.device.DefaultAudioDeviceManager;

import java.io.File;
import java.util.Comparator;

import kotlin.Pair;
import kotlin.uuid.Uuid;

public final class MultiComparator implements Comparator {
    public final int kind;

    public MultiComparator(int i) {
        this.kind = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                // The arguments are swapped so files sort newest first: a file modified at 200
                // compares before one modified at 100.
                return Long.compare(((File) obj2).lastModified(), ((File) obj).lastModified());
            case 1:
                return CrashlyticsReportPersistence.d((File) obj, (File) obj2);
            case 2:
                return CrashlyticsReportPersistence.c((File) obj, (File) obj2);
            case 3:
                return DefaultAudioDeviceManager.b((AudioDevice) obj, (AudioDevice) obj2);
            case 4:
                return LayoutIntrinsics_androidKt.a((Pair) obj, (Pair) obj2);
            case 5:
                return LayoutNode.a((LayoutNode) obj, (LayoutNode) obj2);
            case 6:
                return SessionReportingCoordinator.a((CrashlyticsReport.CustomAttribute) obj, (CrashlyticsReport.CustomAttribute) obj2);
            case 7:
                // Double.compareTo orders -0.0 before 0.0 and places NaN after every other value.
                return ((Double) obj).compareTo((Double) obj2);
            default:
                // Any kind above 7 or below 0 compares Uuid values.
                return Uuid.a((Uuid) obj, (Uuid) obj2);
        }
    }
}
