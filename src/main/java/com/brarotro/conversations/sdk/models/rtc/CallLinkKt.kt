package com.brarotro.conversations.sdk.models.rtc
