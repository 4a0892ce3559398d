/*
 * Defines a fixed palette of Compose colors grouped by use (background, text, icon, pictogram,
 * border, button) as properties of one singleton object, then builds a Material light Colors set
 * from some of them. Callers can read the properties directly or pass lightMaterialColors to a
 * Material theme. The only work done at run time is the single lightColors call, made when the
 * object is first accessed.
 */
package com.brarotro.conversations.sdk.ui.compose.resources

import androidx.compose.material.Colors
import androidx.compose.material.lightColors
import androidx.compose.ui.graphics.Color

object CmColor {
    //Background
    val backgroundPrimary = Color(0xFFFFFFFF)
    /**
     * Each value is a 32-bit ARGB literal whose leading FF byte makes it fully opaque, so every
     * color here is opaque except the two Transparent button backgrounds.
     */
    val backgroundSecondary = Color(0xFFF4F4F2)
    /**
     * backgroundContrast repeats the literal used by textPrimary and pictogramPrimary; each is a
     * separate value, so editing one leaves the others unchanged.
     */
    val backgroundContrast = Color(0xFF1B1B1A)
    val backgroundInteractiveDragged = Color(0xFFF0F9FC)
    val backgroundInfoSubdued = Color(0xFFE8F0FF)
    val backgroundSuccessSubdued = Color(0xFFEBF5F1)
    val backgroundWarning = Color(0xFFD69616)
    val backgroundWarningSubdued = Color(0xFFFFF8E3)
    val backgroundDangerSubdued = Color(0xFFFFF0F1)

    // Text
    val textPrimary = Color(0xFF1B1B1A)
    val textSecondary = Color(0xFF545452)
    val textTertiary = Color(0xFF72716F)
    val textContrast = Color(0xFFFFFFFF)
    val textDisabled = Color(0xFFC4C4C2)
    val textSubdued = Color(0xFFA6A5A2)
    val textInfo = Color(0xFF3950AD)
    val textSuccess = Color(0xFF247058)
    val textWarning = Color(0xFF85540A)
    val textDanger = Color(0xFFAB1628)

    // Icon
    val icon = Color(0xFF545452)
    val iconInfo = Color(0xFF3950AD)
    val iconDanger = Color(0xFFCF182E)
    val iconSuccess = Color(0xFF208560)
    val iconWarning = Color(0xFFAD7410)
    val iconAccent = Color(0xFFFC6423)
    val iconAccentSubdued = Color(0xFFFFF5EB)
    val iconDisabled = Color(0xFFC4C4C2)

    // Pictogram
    val pictogramPrimary = Color(0xFF1B1B1A)
    val pictogramSecondary = Color(0xFFFC6423)

    // Border
    val borderPrimary = Color(0xFFD9D8D7)
    val borderSecondary = Color(0xFFA6A5A2)
    val borderAccent = Color(0xFFFC6423)
    val borderAccentSubdued = Color(0xFFFFE4CC)
    val borderInfoStrong = Color(0xFF051F66)
    val borderInfo = Color(0xFF3950AD)
    val borderInfoSubdued = Color(0xFFB9C7EB)
    val borderSuccessStrong = Color(0xFF224741)
    val borderSuccess = Color(0xFF208560)
    val borderSuccessSubdued = Color(0xFFB6D1C6)
    val borderWarningStrong = Color(0xFF85540A)
    val borderWarning = Color(0xFFD69616)
    val borderWarningSubdued = Color(0xFFFFE299)
    val borderDangerStrong = Color(0xFF871321)
    val borderDanger = Color(0xFFCF182E)
    val borderDangerSubdued = Color(0xFFFACFD4)
    val borderInteractive = Color(0xFF2E7899)
    val borderInteractiveSubdued = Color(0xFF72716F)
    val borderInteractiveDisabled = Color(0xFFC4C4C2)

    // Button
    val buttonPrimary = Color(0xFFFFFFFF)
    /**
     * Button roles pair a buttonBackground fill with a foreground value of the same suffix, and
     * only the primary role has an Active variant.
     */
    val buttonBackgroundPrimary = Color(0xFF2E7899)
    val buttonBackgroundPrimaryActive = Color(0xFF074058)
    val buttonPrimaryDisabled = Color(0xFFC4C4C2)
    val buttonBackgroundPrimaryDisabled = Color(0xFFF4F4F2)
    val buttonSecondary = Color(0xFF2E7899)
    val buttonBackgroundSecondary = Color(0xFFFFFFFF)
    val buttonSecondaryDisabled = Color(0xFFC4C4C2)
    val buttonBackgroundSecondaryDisabled = Color(0xFFFFFFFF)
    val buttonTertiary = Color(0xFF2E7899)
    /**
     * A transparent fill lets a tertiary button show whatever lies beneath it.
     */
    val buttonBackgroundTertiary = Color.Transparent
    val buttonTertiaryDisabled = Color(0xFFC4C4C2)
    val buttonBackgroundTertiaryDisabled = Color.Transparent
    val buttonDisabled = Color(0xFFC4C4C2)

    //default
    val white = Color(0xFFFFFFFF)
    val black = Color(0xFF000000)

    /**
     * Kotlin initializes object properties top to bottom, so this must stay below the values it
     * reads. All four primary and secondary slots take buttonSecondary, so components tinted by
     * any of them share one color, and slots not named here keep the lightColors defaults.
     */
    val lightMaterialColors: Colors = lightColors(
        primary = buttonSecondary,
        primaryVariant = buttonSecondary,
        secondary = buttonSecondary,
        secondaryVariant = buttonSecondary,
        background = backgroundSecondary,
        surface = backgroundPrimary,
        error = iconDanger,
        onPrimary = white,
        onSecondary = white,
        onBackground = textPrimary,
        onSurface = textPrimary,
        onError = white,
    )
}
