/*
 * Base for the app's injected activities. Before attaching, it replaces the base context with one
 * that carries the stored language. It logs creation and destruction through the injected manager,
 * and it offers a helper that collects a flow tied to the activity's lifecycle.
 */
package com.brarotro.conversations.app.ui.base

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.flowWithLifecycle
import com.brarotro.conversations.app.managers.AgentLanguageProvider
import com.brarotro.conversations.app.managers.FirebaseManager
import com.brarotro.conversations.app.utils.LocaleUtil
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn

@AndroidEntryPoint
abstract class BaseActivity : Hilt_BaseActivity() {
    @Inject
    lateinit var firebaseManager: FirebaseManager

    override fun attachBaseContext(newBase: Context) {
        // If no language code is stored, or if changeLanguage returns null, the original context
        // is attached unchanged. The two elvis operators cover these two cases.
        val context = AgentLanguageProvider.getLanguageCode(newBase)?.let { language ->
            val configuration = LocaleUtil.changeLanguage(newBase, language)
            configuration ?: newBase
        } ?: newBase
        super.attachBaseContext(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        firebaseManager.log("${javaClass.simpleName} created, intent action: ${intent.action}")
    }

    override fun onDestroy() {
        super.onDestroy()
        firebaseManager.log("${javaClass.simpleName} destroyed")
    }

    /**
     * Collection pauses while the lifecycle is below minActiveState (STARTED by default) and
     * resumes when it rises again. The Job runs in the lifecycle's scope, so it is cancelled on
     * destroy.
     */
    fun <T> Flow<T>.launchWithLifecycle(
        lifecycle: Lifecycle = this@BaseActivity.lifecycle,
        minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    ): Job = flowWithLifecycle(lifecycle, minActiveState)
        .launchIn(lifecycle.coroutineScope)
}
