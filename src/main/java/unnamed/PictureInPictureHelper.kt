/*
 * Java callers reach the method statically through @JvmStatic. Because @RequiresApi covers the
 * whole object, they must check for API 26 first, and they get back the platform call's Boolean
 * result.
 */
package unnamed

import android.app.Activity
import android.app.PictureInPictureParams
import android.os.Build
import androidx.annotation.RequiresApi

/**
 * Puts the call activity into picture-in-picture mode with the given parameters (API 26+).
 */
@RequiresApi(Build.VERSION_CODES.O)
object PictureInPictureHelper {
    @JvmStatic
    fun enterPictureInPicture(activity: Activity, params: PictureInPictureParams): Boolean =
        activity.enterPictureInPictureMode(params)
}
