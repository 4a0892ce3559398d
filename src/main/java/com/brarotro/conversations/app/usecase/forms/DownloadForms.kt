/*
 * Declares downloading forms; the call returns an integer result.
 */
package com.brarotro.conversations.app.usecase.forms

interface DownloadForms {
    suspend operator fun invoke(): Int
}
