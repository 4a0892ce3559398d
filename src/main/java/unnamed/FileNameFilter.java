/*
 * Filename filter whose rule is chosen by the index fixed at construction: one of two fixed name
 * prefixes, one of two CrashlyticsReportPersistence predicates, or ClearAudioRecordingsAction's
 * audio-file check.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;
import com.brarotro.conversations.sdk.ui.chat.input.viewmodel.ClearAudioRecordingsAction;

import java.io.File;
import java.io.FilenameFilter;

public final class FileNameFilter implements FilenameFilter {
    public final int index;

    public FileNameFilter(final int index) {
        this.index = index;
    }

    @Override
    public final boolean accept(File file, String name) {
        switch (this.index) {
            case 0:
                // The prefix tests look only at the name, not at the directory in file, and are
                // case-sensitive.
                return name.startsWith("aqs.");
            case 1:
                return name.startsWith(".ae");
            case 2:
                return CrashlyticsReportPersistence.a(file, name);
            case 3:
                return CrashlyticsReportPersistence.b(file, name);
            // Any index other than 0 to 3 uses the audio-file check.
            default:
                return ClearAudioRecordingsAction.isAudioFile(file, name);
        }
    }
}
