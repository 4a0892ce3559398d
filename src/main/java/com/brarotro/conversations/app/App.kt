/*
 * Sets up the application process through Hilt: once the fields are injected, Firebase is
 * initialized, the injected loader replaces Coil's global image loader, and WorkManager builds its
 * workers through Hilt's factory.
 */
package com.brarotro.conversations.app

import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import coil.Coil
import coil.ImageLoader
import com.brarotro.conversations.app.managers.FirebaseManager
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject

@HiltAndroidApp
class App : Hilt_App(), Configuration.Provider {

    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    @Inject
    lateinit var firebaseManager: FirebaseManager

    @Inject
    lateinit var imageLoader: ImageLoader

    override fun onCreate() {
        // Hilt fills the injected fields during this call, so none of them may be read before it.
        super.onCreate()
        firebaseManager.initializeFirebase(applicationContext)
        Coil.setImageLoader(imageLoader)
    }

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .build()
}
