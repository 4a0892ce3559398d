/*
 * Declares a synchronous query listing the SecurityRestriction values that currently apply.
 */
package com.brarotro.conversations.app.usecase.security

import com.brarotro.conversations.app.models.SecurityRestriction

interface GetSecurityRestrictions {
    operator fun invoke(): List<SecurityRestriction>
}
