/*
 * Builds a scalar field whose response key is the alias str2 rather than the schema name str. For
 * example, aliasedField("queue_id", StringScalarType.type, "queueId") is returned under queueId.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.fragment.selections;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CustomScalarType;

public abstract class AliasedFieldFactory {

    public static CompiledField aliasedField(String str, CustomScalarType customScalarType, String str2) {
        return new CompiledField.Builder(str, customScalarType).alias(str2).build();
    }
}
