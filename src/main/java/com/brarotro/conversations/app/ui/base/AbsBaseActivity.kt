/*
 * Base activity that applies a user-chosen language before any resources load and logs creation
 * and destruction through the injected FirebaseManager. attachBaseContext reads the saved language
 * code and, if one is present, swaps in a context configured for that locale. Subclasses inherit
 * both behaviours and a helper for collecting flows in the lifecycle scope.
 */
package com.brarotro.conversations.app.ui.base

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.Bundle
import android.os.PersistableBundle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import unnamed.FirebaseManager
import java.util.Locale
import javax.inject.Inject

abstract class AbsBaseActivity : Hilt_AbsBaseActivity() {

    @Inject
    lateinit var firebaseManager: FirebaseManager

    override fun attachBaseContext(newBase: Context) {
        var context: Context = newBase
        val sharedPrefs: SharedPreferences = newBase.getSharedPreferences(
            "sharedPrefs", Context.MODE_PRIVATE
        )

        // A missing key yields null, which skips the override and keeps the system locale.
        val languageCode = sharedPrefs.getString("LANGUAGE_KEY", null)

        languageCode?.let { code: String ->
            val locale = when (code) {
                "zh_Hans" -> {
                    Locale("zh", "CN")
                }
                "zh_Hant" -> {
                    Locale("zh", "TW")
                }
                else -> {
                    // Any other code, for example "fr", becomes a language-only locale with no
                    // country.
                    Locale(code)
                }
            }
            Locale.setDefault(locale)
            val configuration = Configuration(newBase.getResources().getConfiguration())
            configuration.setLocale(locale)
            context = newBase.createConfigurationContext(configuration)
        }
        super.attachBaseContext(context)
    }

    /**
     * Collection is cancelled together with lifecycleScope when the activity is destroyed.
     */
    fun <T> Flow<T>.launchInLifecycle() = this.launchIn(lifecycleScope)

    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onCreate(savedInstanceState, persistentState)
        firebaseManager.log("${javaClass.simpleName} created")
    }

    override fun onDestroy() {
        super.onDestroy()
        firebaseManager.log("${javaClass.simpleName} destroyed")
    }
}
