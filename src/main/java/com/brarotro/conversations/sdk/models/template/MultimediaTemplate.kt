/*
 * Declares an interface with no members, usable only as a type marker.
 */
package com.brarotro.conversations.sdk.models.template

interface MultimediaTemplate
