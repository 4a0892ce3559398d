/*
 * Contract for starting Firebase and writing messages to its log.
 */
package com.brarotro.conversations.app.managers

import android.content.Context

interface FirebaseManager {
    fun initializeFirebase(context: Context)
    fun log(message: String)
}
