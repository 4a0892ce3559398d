package com.brarotro.conversations.sdk.ui.chat.social.post
