/*
 * Contract for SDK models that supply an integer index.
 */
package com.brarotro.conversations.sdk.models

interface GraphqlEnum : SdkModel {
    val graphqlEnumIndex: Int
}
