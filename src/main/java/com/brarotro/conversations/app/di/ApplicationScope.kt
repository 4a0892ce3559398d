/*
 * Qualifier that tells apart same-typed bindings; BINARY retention hides it from reflection.
 */
package com.brarotro.conversations.app.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ApplicationScope
