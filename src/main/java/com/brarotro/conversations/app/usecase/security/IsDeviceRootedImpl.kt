/*
 * Answers the rooted check by returning the injected RootBeer instance's isRooted result
 * unchanged.
 */
package com.brarotro.conversations.app.usecase.security

import com.scottyab.rootbeer.RootBeer
import javax.inject.Inject

class IsDeviceRootedImpl @Inject constructor(
    private val rootBeer: RootBeer,
) : IsDeviceRooted {

    override operator fun invoke(): Boolean {
        return rootBeer.isRooted()
    }
}
