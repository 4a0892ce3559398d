/*
 * Reads every link from the application context's string resources on each access, so a value
 * follows the current configuration. Only the totp documentation link is picked by language in
 * code; the other links come from whichever resources Android selects.
 */
package com.brarotro.conversations.app.managers

import android.content.Context
import androidx.core.os.ConfigurationCompat
import com.brarotro.conversations.app.R
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Locale
import javax.inject.Inject

class LocaleManagerImpl @Inject constructor(
    @ApplicationContext private val context: Context
) : LocaleManager {

    /**
     * Takes the first locale of the current configuration, the user's top preference, and falls
     * back to English when there is none.
     */
    private fun getLocale(context: Context): Locale =
        ConfigurationCompat.getLocales(context.resources.configuration).get(0) ?: Locale("en")

    override val contactUsUrl: String
        get() = context.getString(R.string.contact_us_url)

    override val forgotPasswordUrl: String
        get() = context.getString(R.string.forgot_password_url)

    override val privacyPolicyUrl: String
        get() = context.getString(R.string.privacy_policy_url)

    override val tosUrl: String
        get() = context.getString(R.string.tos_url)

    override val totpDocumentationUrl: String
        get() {
            // Compares only the language part, so pt_BR and pt_PT both get the Portuguese link;
            // any other language, such as de, gets the English one.
            return when (getLocale(context).language) {
                "es" -> context.getString(R.string.totp_product_doco_url_es)
                "pt" -> context.getString(R.string.totp_product_doco_url_pt)
                "fr" -> context.getString(R.string.totp_product_doco_url_fr)
                "ru" -> context.getString(R.string.totp_product_doco_url_ru)
                else -> context.getString(R.string.totp_product_doco_url_en)
            }
        }
}
