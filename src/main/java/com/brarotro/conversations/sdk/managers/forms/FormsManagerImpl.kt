/*
 * Implements the forms operations by handing each call to the communicator's form service, run
 * inside wrapSuspend from BaseManager. Apart from the not-found code constant, no state is kept
 * between calls. The two single-item reads treat a not-found CMException as an empty model rather
 * than a failure.
 */
package com.brarotro.conversations.sdk.managers.forms

import com.brarotro.conversations.sdk.exceptions.CMException
import com.brarotro.conversations.sdk.managers.BaseManager
import com.brarotro.conversations.sdk.models.ActionResult
import com.brarotro.conversations.sdk.models.forms.ConversationForm
import com.brarotro.conversations.sdk.models.forms.Form
import com.brarotro.conversations.sdk.models.forms.Forms
import com.brarotro.conversations.sdk.models.forms.UpdateFormValueData
import unnamed.Communicator

class FormsManagerImpl(
    private val communicator: Communicator
) : BaseManager(), FormsManager {

    /**
     * Checked against CMException.code in both single-item reads; an exception with any other code
     * is rethrown.
     */
    private val notFoundCode = "NOT_FOUND"

    override suspend fun assignForm(
        conversationId: String,
        formId: String
    ): ActionResult {
        return wrapSuspend {
            // formService() is fetched anew on every call rather than cached in a field.
            communicator.formService().assignForm(conversationId, formId)
        }
    }

    override suspend fun deleteDisposition(
        conversationId: String,
        dispositionId: String
    ): ActionResult {
        return wrapSuspend {
            communicator.formService().deleteDisposition(conversationId, dispositionId)
        }
    }

    override suspend fun getConversationForm(conversationId: String): ConversationForm {
        return wrapSuspend {
            // The try sits inside the wrapSuspend block, so a not-found error is handled here and
            // wrapSuspend receives a normal result instead of an exception.
            try {
                communicator.formService().getConversationForm(conversationId)
            } catch (exception: CMException) {
                // A missing conversation form yields an empty one instead of an error
                if (exception.code != notFoundCode) {
                    // Rethrowing lets errors other than not-found still reach wrapSuspend.
                    throw exception
                } else {
                    ConversationForm()
                }
            }
        }
    }

    override suspend fun getForm(formId: String): Form {
        return wrapSuspend {
            try {
                communicator.formService().getForm(formId)
            } catch (exception: CMException) {
                // A missing form yields an empty one instead of an error
                if (exception.code != notFoundCode) {
                    throw exception
                } else {
                    // For example, a CMException with code NOT_FOUND from getForm returns Form()
                    // built from its defaults, while the same exception with any other code is
                    // rethrown.
                    Form()
                }
            }
        }
    }

    override suspend fun getForms(limit: Long?, page: Long?, orderBy: String?): Forms {
        return wrapSuspend {
            // Overrides cannot redeclare defaults, so omitted arguments arrive as null from the
            // interface defaults and are forwarded as is.
            communicator.formService().getForms(limit, page, orderBy)
        }
    }

    override suspend fun insertOrUpdateDisposition(
        conversationId: String,
        data: UpdateFormValueData
    ): ActionResult {
        return wrapSuspend {
            communicator.formService().insertOrUpdateDisposition(conversationId, data)
        }
    }

    override suspend fun unassignForm(conversationId: String): ActionResult {
        return wrapSuspend {
            communicator.formService().unassignForm(conversationId)
        }
    }
}
