/*
 * Another Dagger qualifier for same-typed bindings, stored in class files through BINARY
 * retention.
 */
package com.brarotro.conversations.app.di

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class MainDispatcher
