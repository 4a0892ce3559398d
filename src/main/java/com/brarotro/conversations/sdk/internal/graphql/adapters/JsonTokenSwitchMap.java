/*
 * Builds a lookup table from each JsonReader.Token constant's ordinal to a fixed case number from
 * 1 to 12, so a switch over tokens can branch on these numbers instead of on ordinals directly.
 * The table is filled once, when the class initializes, and is then only read through the public
 * static field.
 */
package com.brarotro.conversations.sdk.internal.graphql.adapters;

import com.apollographql.apollo3.api.json.JsonReader;

public abstract class JsonTokenSwitchMap {
    // Maps JsonReader.Token ordinals to switch case indices
    public static final int[] $SwitchMap$com$apollographql$apollo3$api$json$JsonReader$Token;

    static {
        // The array has one slot per constant, so any token's ordinal is a valid index; a constant
        // given no case number here keeps the default 0.
        int[] map = new int[JsonReader.Token.values().length];
        // Each assignment has its own try, so if one constant is absent from the JsonReader.Token
        // on the classpath, only its slot stays 0 and the others are still filled.
        try {
            map[JsonReader.Token.BEGIN_ARRAY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[JsonReader.Token.END_ARRAY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[JsonReader.Token.BEGIN_OBJECT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[JsonReader.Token.END_OBJECT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[JsonReader.Token.NAME.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[JsonReader.Token.STRING.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[JsonReader.Token.NUMBER.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            map[JsonReader.Token.LONG.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            map[JsonReader.Token.BOOLEAN.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            map[JsonReader.Token.NULL.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            map[JsonReader.Token.END_DOCUMENT.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            map[JsonReader.Token.ANY.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        // The final field is assigned only after every slot is written, so readers never see a
        // half-filled table.
        $SwitchMap$com$apollographql$apollo3$api$json$JsonReader$Token = map;
    }
}
