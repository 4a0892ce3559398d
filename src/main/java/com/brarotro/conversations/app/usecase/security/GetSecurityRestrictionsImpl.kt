/*
 * Builds the list of security restrictions by running the rooted check and the secured check once
 * each per call, adding one entry for each check that fails.
 */
package com.brarotro.conversations.app.usecase.security

import com.brarotro.conversations.app.models.SecurityRestriction
import javax.inject.Inject

class GetSecurityRestrictionsImpl @Inject constructor(
    private val isDeviceRooted: IsDeviceRooted,
    private val isDeviceSecured: IsDeviceSecured,
) : GetSecurityRestrictions {

    override operator fun invoke(): List<SecurityRestriction> {
        // The order is fixed. A rooted device with no secure lock gives [DEVICE_ROOTED,
        // DEVICE_NOT_SECURED], and a device that passes both checks gives an empty list.
        return buildList {
            if (isDeviceRooted()) {
                add(SecurityRestriction.DEVICE_ROOTED)
            }
            if (!isDeviceSecured()) {
                add(SecurityRestriction.DEVICE_NOT_SECURED)
            }
        }
    }
}
