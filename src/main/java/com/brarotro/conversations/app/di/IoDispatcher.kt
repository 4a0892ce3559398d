/*
 * Dagger qualifier marking one of several same-typed bindings; BINARY retention keeps it in class
 * files.
 */
package com.brarotro.conversations.app.di

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class IoDispatcher
