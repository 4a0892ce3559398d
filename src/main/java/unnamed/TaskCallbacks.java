/*
 * One interface combining the success, failure and cancellation listener types, so a single object
 * can receive all three task outcomes.
 */
package unnamed;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

public interface TaskCallbacks extends OnSuccessListener, OnFailureListener, OnCanceledListener {
}
