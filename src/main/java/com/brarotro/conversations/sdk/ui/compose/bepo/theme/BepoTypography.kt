/*
 * Builds the set of Compose text styles for this design system: sixteen heading, body-text and
 * label styles in semi-bold and regular pairs, plus a Material Typography. Callers either pass
 * fully built styles to the primary constructor or use the secondary constructor. The secondary
 * constructor supplies default sizes and spacing and passes every style, and the Material
 * Typography, through one shared font family. The companion's default instance uses that path with
 * the Inter fonts from the common resources.
 */
package com.brarotro.conversations.sdk.ui.compose.bepo.theme

import androidx.compose.material.Typography
import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.brarotro.conversations.common.R

/**
 * Immutable promises Compose that an instance does not change after creation, and every property
 * here is a val. As a data class, equals and copy cover all seventeen primary-constructor
 * properties. Copy goes through the primary constructor, so a style swapped in with copy is not
 * passed through withDefaultFontFamily.
 */
@Immutable
data class BepoTypography(
    val material: Typography,
    val headingLgSemiBold: TextStyle,
    val headingLgRegular: TextStyle,
    val headingMdSemiBold: TextStyle,
    val headingMdRegular: TextStyle,
    val headingSmSemiBold: TextStyle,
    val headingSmRegular: TextStyle,
    val textLgSemiBold: TextStyle,
    val textLgRegular: TextStyle,
    val textMdSemiBold: TextStyle,
    val textMdRegular: TextStyle,
    val textSmSemiBold: TextStyle,
    val textSmRegular: TextStyle,
    val labelMdSemiBold: TextStyle,
    val labelMdRegular: TextStyle,
    val labelSmSemiBold: TextStyle,
    val labelSmRegular: TextStyle,
) {
    /**
     * Every parameter has a default, so a call to BepoTypography() with no arguments resolves here
     * rather than to the primary constructor, which has none. Default sizes step down within each
     * tier: headings are 28, 22 and 20 sp, text is 16, 14 and 12 sp, and labels are 14 and 12 sp.
     * Heading Sm adds 0.15 sp letter spacing and the text styles add 0.5, 0.25 and 0.4 sp, while
     * labels add none. For example, textMdRegular is 14 sp, Normal weight, with 0.25 sp spacing.
     * Each style, whether default or passed in, goes through withDefaultFontFamily with
     * defaultFontFamily, and the Material Typography is given the same family.
     */
    constructor(
        defaultFontFamily: FontFamily = FontFamily.Default,
        headingLgSemiBold: TextStyle = TextStyle(
            fontSize = 28.sp,
            fontWeight = FontWeight.SemiBold,
        ),
        headingLgRegular: TextStyle = TextStyle(
            fontSize = 28.sp,
            fontWeight = FontWeight.Normal,
        ),
        headingMdSemiBold: TextStyle = TextStyle(
            fontSize = 22.sp,
            fontWeight = FontWeight.SemiBold,
        ),
        headingMdRegular: TextStyle = TextStyle(
            fontSize = 22.sp,
            fontWeight = FontWeight.Normal,
        ),
        headingSmSemiBold: TextStyle = TextStyle(
            fontSize = 20.sp,
            fontWeight = FontWeight.SemiBold,
            letterSpacing = 0.15.sp,
        ),
        headingSmRegular: TextStyle = TextStyle(
            fontSize = 20.sp,
            fontWeight = FontWeight.Normal,
            letterSpacing = 0.15.sp,
        ),
        textLgSemiBold: TextStyle = TextStyle(
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            letterSpacing = 0.5.sp,
        ),
        textLgRegular: TextStyle = TextStyle(
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            letterSpacing = 0.5.sp,
        ),
        textMdSemiBold: TextStyle = TextStyle(
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
            letterSpacing = 0.25.sp,
        ),
        textMdRegular: TextStyle = TextStyle(
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            letterSpacing = 0.25.sp,
        ),
        textSmSemiBold: TextStyle = TextStyle(
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold,
            letterSpacing = 0.4.sp,
        ),
        textSmRegular: TextStyle = TextStyle(
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            letterSpacing = 0.4.sp,
        ),
        labelMdSemiBold: TextStyle = TextStyle(
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
        ),
        labelMdRegular: TextStyle = TextStyle(
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
        ),
        labelSmSemiBold: TextStyle = TextStyle(
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold,
        ),
        labelSmRegular: TextStyle = TextStyle(
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
        ),
    ) :
        this(
            Typography(defaultFontFamily),
            headingLgSemiBold.withDefaultFontFamily(defaultFontFamily),
            headingLgRegular.withDefaultFontFamily(defaultFontFamily),
            headingMdSemiBold.withDefaultFontFamily(defaultFontFamily),
            headingMdRegular.withDefaultFontFamily(defaultFontFamily),
            headingSmSemiBold.withDefaultFontFamily(defaultFontFamily),
            headingSmRegular.withDefaultFontFamily(defaultFontFamily),
            textLgSemiBold.withDefaultFontFamily(defaultFontFamily),
            textLgRegular.withDefaultFontFamily(defaultFontFamily),
            textMdSemiBold.withDefaultFontFamily(defaultFontFamily),
            textMdRegular.withDefaultFontFamily(defaultFontFamily),
            textSmSemiBold.withDefaultFontFamily(defaultFontFamily),
            textSmRegular.withDefaultFontFamily(defaultFontFamily),
            labelMdSemiBold.withDefaultFontFamily(defaultFontFamily),
            labelMdRegular.withDefaultFontFamily(defaultFontFamily),
            labelSmSemiBold.withDefaultFontFamily(defaultFontFamily),
            labelSmRegular.withDefaultFontFamily(defaultFontFamily),
        )

    /**
     * Holds one prebuilt instance, created once when the companion is initialized and shared by
     * everyone who reads default.
     */
    companion object {
        // Only the font family is overridden here, mapping the Light, Normal, Medium and Bold
        // weights to Inter resources. All sixteen styles keep the secondary constructor's default
        // sizes and spacing.
        val default = BepoTypography(
            defaultFontFamily = FontFamily(
                Font(R.font.inter_light, FontWeight.Light),
                Font(R.font.inter_regular, FontWeight.Normal),
                Font(R.font.inter_medium, FontWeight.Medium),
                Font(R.font.inter_bold, FontWeight.Bold),
            ),
        )
    }
}
