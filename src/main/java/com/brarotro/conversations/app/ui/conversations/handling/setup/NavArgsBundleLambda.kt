package com.brarotro.conversations.app.ui.conversations.handling.setup

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0

/**
 * Supplies the fragment's arguments, failing when the fragment has none.
 */
class NavArgsBundleLambda(
    private val fragment: Fragment,
) : Function0<Bundle> {
    /**
     * Failing here surfaces a missing argument bundle immediately instead of later as a missing
     * key.
     */
    override fun invoke(): Bundle {
        return fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
