/*
 * Media controller subclass whose f override passes the given int to setRatingType on field a;
 * both constructors only forward their arguments to the superclass.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import androidx.versionedparcelable.VersionedParcelable;

public class MediaRatingController extends android.support.v4.media.session.p {
    @Override
    public final void f(int i) {
        this.a.setRatingType(i);
    }

    public MediaRatingController(Context context, String str, VersionedParcelable versionedParcelable, Bundle bundle) {
        super(context, str, versionedParcelable, bundle);
    }

    public MediaRatingController(Object obj) {
        super(obj);
    }
}
