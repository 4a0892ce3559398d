/*
 * Maps seven app interfaces to their implementations for ViewModel-scoped injection: language
 * change, login, errors, the short-ID check, security restrictions, token creation, and the
 * language and timezone check. The module is an internal interface with only abstract @Binds
 * methods, so it is never instantiated, and Dagger reads its signatures at compile time. Like the
 * tag module, its bindings carry no scope of their own. Whether a ViewModel shares an instance
 * with others therefore depends only on each Impl class.
 */
package com.brarotro.conversations.app.di

import com.brarotro.conversations.app.managers.ErrorManager
import com.brarotro.conversations.app.managers.ErrorManagerImpl
import com.brarotro.conversations.app.usecase.ChangeLanguage
import com.brarotro.conversations.app.usecase.ChangeLanguageImpl
import com.brarotro.conversations.app.usecase.agent.IsShortIdEnabled
import com.brarotro.conversations.app.usecase.agent.IsShortIdEnabledImpl
import com.brarotro.conversations.app.usecase.login.AppLogin
import com.brarotro.conversations.app.usecase.login.AppLoginImpl
import com.brarotro.conversations.app.usecase.login.CheckLanguageAndTimezone
import com.brarotro.conversations.app.usecase.login.CheckLanguageAndTimezoneImpl
import com.brarotro.conversations.app.usecase.login.CreateIbssoToken
import com.brarotro.conversations.app.usecase.login.CreateIbssoTokenImpl
import com.brarotro.conversations.app.usecase.security.GetSecurityRestrictions
import com.brarotro.conversations.app.usecase.security.GetSecurityRestrictionsImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
internal interface ViewModelModule {

    @Binds
    fun bindsChangeLanguage(changeLanguageImpl: ChangeLanguageImpl): ChangeLanguage

    @Binds
    fun bindsAppLogin(appLoginImpl: AppLoginImpl): AppLogin

    @Binds
    fun bindsErrorManager(errorManagerImpl: ErrorManagerImpl): ErrorManager

    @Binds
    fun bindsIsShortIdEnabled(isShortIdEnabledImpl: IsShortIdEnabledImpl): IsShortIdEnabled

    @Binds
    fun bindsGetSecurityRestrictions(getSecurityRestrictions: GetSecurityRestrictionsImpl): GetSecurityRestrictions

    @Binds
    fun bindsCreateIbssoToken(createIbssoTokenImpl: CreateIbssoTokenImpl): CreateIbssoToken

    /**
     * Dagger keys this binding on the return type CheckLanguageAndTimezone, so the method name
     * plays no part in what gets injected.
     */
    @Binds
    fun bindsChangeLanguageRestart(changeLanguageRestartImpl: CheckLanguageAndTimezoneImpl): CheckLanguageAndTimezone
}
