/*
 * Source of one crash report payload file: its report model, its name and a stream of its
 * contents.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

import java.io.InputStream;

public interface PayloadFile {
   CrashlyticsReport.FilesPayload.File getFile();

   String getFilename();

   InputStream openStream();
}
