/*
 * Gathers thin static wrappers around Android and java.nio calls, each building or configuring one
 * platform object: a picture-in-picture params builder, a remote action, a typeface builder, job
 * and static-layout builder settings. Callers reach these APIs through this one class.
 * walkFileTree is the only method with logic: it turns the checked exception from
 * Files.walkFileTree into an undeclared throw.
 */
package unnamed;

import android.app.PendingIntent;
import android.app.PictureInPictureParams;
import android.app.RemoteAction;
import android.app.job.JobInfo;
import android.graphics.Typeface;
import android.graphics.drawable.Icon;
import android.text.StaticLayout;

import java.io.File;
import java.nio.file.FileVisitor;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;

public abstract class ApiCompatHelper {

    // Rethrows any throwable without it having to be declared by the caller.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }

    public static PictureInPictureParams.Builder newPictureInPictureParamsBuilder() {
        return new PictureInPictureParams.Builder();
    }

    public static RemoteAction newRemoteAction(Icon icon, String title, String contentDescription, PendingIntent pendingIntent) {
        return new RemoteAction(icon, title, contentDescription, pendingIntent);
    }

    public static Typeface.Builder newTypefaceBuilder(File font) {
        return new Typeface.Builder(font);
    }

    public static void noOp() {
    }

    public static void setBatteryNotLow(JobInfo.Builder builder, boolean z) {
        builder.setRequiresBatteryNotLow(z);
    }

    public static void setJustificationMode(StaticLayout.Builder builder, int i) {
        builder.setJustificationMode(i);
    }

    public static void setStorageNotLow(JobInfo.Builder builder, boolean z) {
        builder.setRequiresStorageNotLow(z);
    }

    public static void walkFileTree(Path path, Set set, int i, FileVisitor fileVisitor) {
        try {
            Files.walkFileTree(path, set, i, fileVisitor);
        } catch (Throwable th) {
            // rethrowUnchecked never returns normally. The throw keyword here only tells the
            // compiler that the method ends. The caught throwable itself, IOException included,
            // reaches the caller.
            throw rethrowUnchecked(th);
        }
    }
}
