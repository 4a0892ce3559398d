/*
 * Static helpers that map a list through the SDK's Function and join strings with a separator.
 */
package com.brarotro.webrtc.sdk.impl.util;

import java.util.ArrayList;
import java.util.List;

/**
 * List helpers for the SDK's own Function type.
 */
public final class ListUtility {

    private ListUtility() {
        // Throwing here also stops anyone creating an instance through reflection.
        throw new IllegalStateException("Cannot instantiate ListUtility class");
    }

    /**
     * A new list with the function applied to each element, in order.
     */
    public static <R, I> List<R> map(List<I> list, Function<R, I> function) {
        // The list is sized to the input up front, and an empty input gives an empty list.
        List<R> result = new ArrayList<>(list.size());
        for (I item : list) {
            result.add(function.apply(item));
        }
        return result;
    }

    /**
     * The elements with the separator between each two.
     */
    public static String join(String separator, List<String> list) {
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            // The separator goes before every element except the first: ["a","b"] with ", " gives
            // "a, b", and an empty list gives an empty string.
            if (i > 0) {
                result.append(separator);
            }
            result.append(list.get(i));
        }
        return result.toString();
    }
}
