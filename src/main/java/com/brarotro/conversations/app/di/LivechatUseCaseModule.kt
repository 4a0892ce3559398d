/*
 * Binds GetLivechatWidget to GetLivechatWidgetImpl for ViewModels. The binding is unscoped, so
 * each injection builds a new Impl, and that Impl must be injectable itself.
 */
package com.brarotro.conversations.app.di

import com.brarotro.conversations.app.usecase.livechat.GetLivechatWidget
import com.brarotro.conversations.app.usecase.livechat.GetLivechatWidgetImpl

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@InstallIn(ViewModelComponent::class)
@Module
interface LivechatUseCaseModule {

    @Binds
    fun bindGetLivechatWidget(getLivechatWidgetImpl: GetLivechatWidgetImpl): GetLivechatWidget
}
