/*
 * Declares a Dagger qualifier annotation for telling apart bindings of the same type.
 */
package com.brarotro.conversations.app.di

import javax.inject.Qualifier

@Retention(AnnotationRetention.BINARY)
@Qualifier
annotation class AgentScope()
