package com.brarotro.conversations.app.ui.compose.screens.twofactor.totp
