/*
 * Contract for loading the FromToSetup of a conversation id; the result may be null.
 */
package com.brarotro.conversations.app.usecase.conversations

import com.brarotro.conversations.app.models.FromToSetup

interface GetFromToSetup {
    suspend operator fun invoke(convId: String): FromToSetup?
}
