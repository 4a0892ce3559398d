/*
 * Accepts only null: checkNull returns normally for null and throws a ClassCastException for any
 * other value.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.type.adapter;

/**
 * Allow only 'null' value
 */
public abstract class NullCheckAdapter {
  public static void checkNull(Object value) {
    if (value != null) {
      throw new ClassCastException();
    }
  }
}
