/*
 * Builds a nullable scalar field with no alias, so the response key equals the schema name, as in
 * field("topic", StringScalarType.type).
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.fragment.selections;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CustomScalarType;

public abstract class FieldFactory {

    public static CompiledField field(String str, CustomScalarType customScalarType){
        return new CompiledField.Builder(str, customScalarType).build();
    }
}
