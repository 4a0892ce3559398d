/*
 * Wraps the Material 3 Scaffold in a single expression that passes every slot and setting straight
 * through, with fabPosition mapped to floatingActionButtonPosition. Its only added behaviour is in
 * the defaults: theme colors for the container and content, and a snackbar slot built from an
 * optional host state.
 */
package com.brarotro.conversations.sdk.ui.compose.bepo

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.FabPosition
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme

/**
 * Passing snackbarHost replaces the default lambda, so snackbarHostState is then ignored; content
 * receives the PaddingValues that Scaffold computes for the bars and insets.
 */
@Composable
fun BepoScaffold(
    modifier: Modifier = Modifier,
    topBar: @Composable () -> Unit = {},
    bottomBar: @Composable () -> Unit = {},
    snackbarHostState: BepoSnackbarHostState? = null,
    snackbarHost: @Composable () -> Unit = {
        // A null state leaves the slot empty.
        snackbarHostState?.let { BepoSnackbarHost(it) }
    },
    floatingActionButton: @Composable () -> Unit = {},
    fabPosition: FabPosition = FabPosition.End,
    containerColor: Color = BepoTheme.colors.backgroundSecondary,
    contentColor: Color = BepoTheme.colors.textPrimary,
    contentWindowInsets: WindowInsets = ScaffoldDefaults.contentWindowInsets,
    content: @Composable (PaddingValues) -> Unit
) = Scaffold(
    modifier = modifier,
    topBar = topBar,
    bottomBar = bottomBar,
    snackbarHost = snackbarHost,
    floatingActionButton = floatingActionButton,
    floatingActionButtonPosition = fabPosition,
    containerColor = containerColor,
    contentColor = contentColor,
    contentWindowInsets = contentWindowInsets,
    content = content,
)
