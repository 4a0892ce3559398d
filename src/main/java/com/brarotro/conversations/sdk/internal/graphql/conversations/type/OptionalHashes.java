package com.brarotro.conversations.sdk.internal.graphql.conversations.type;

import com.apollographql.apollo3.api.Optional;

public abstract class OptionalHashes {
  // Adds the value's hash to the running result, then multiplies by the factor.
  public static int hash(Optional value, int result, int prime) {
    // Int arithmetic wraps on overflow. Example: hash 2, result 3, prime 31 gives (2+3)*31=155.
    return (value.hashCode() + result) * prime;
  }
}
