/*
 * Rebuilds a Source from its stored constant name; unknown names make valueOf throw.
 */
package com.brarotro.conversations.app.db

import com.brarotro.conversations.sdk.models.people.Source

class SourceConverter : BaseConverter<Source>() {
    override fun objectFromString(value: String): Source = Source.valueOf(value)
}
