/*
 * Runs JavaScript inside the chat WebView to count message containers, open a conversation by id
 * and rewrite the controls on email messages. The non-suspending calls give their script, the
 * WebView and the stored coroutine scope to the executeJavascript helper along with the caller's
 * callbacks, so results and failures come back only through those callbacks. The email rewrite
 * installs a DOM observer, so its changes keep applying as the page adds messages. Clicks on the
 * injected button call native code through a page-global bridge object.
 */
package com.brarotro.conversations.sdk.ui.chat.web

import android.webkit.WebView
import timber.log.Timber
import com.brarotro.conversations.sdk.ui.utils.executeJavascript
import com.brarotro.conversations.sdk.ui.utils.executeJavascriptSuspend
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

class ChatJavascriptClientImpl(
    private val webView: WebView,
    private val coroutineScope: CoroutineScope,
) : ChatJavascriptClient {
    /**
     * The script evaluates to the number of elements with the 'messages' class, so a page with one
     * such container gives 1. On failure the lambda receives the Throwable and only logs it at
     * priority 2, which is Android's verbose level.
     */
    override suspend fun getChatMessagesCount(): String? {
        return webView.executeJavascriptSuspend("document.getElementsByClassName('messages').length") {
            // The tag set here applies only to the next log call made on this thread.
            Timber.tag("ChatJavascriptClient")
            Timber.log(2, it, "Failed to get chat messages count")
        }
    }

    /**
     * For example, the id x"y is sent as the literal "x\"y", so window.openConversation receives
     * exactly the original id text.
     */
    override fun openConversation(conversationId: String, onSuccess: (String?) -> Unit, onError: (Throwable) -> Unit) {
        // The id is quoted as a JavaScript string literal so it cannot break out of the call
        executeJavascript(coroutineScope, webView, "window.openConversation(${JSONObject.quote(conversationId)})", onSuccess, onError)
    }

    /**
     * The script first processes the whole document and then watches the message list for added
     * nodes. Every element whose id starts with email-header-actions-id or
     * email-draft-header-actions-id has all its children hidden and gets an options button of kind
     * 'email' or 'draft'. Draft footer containers are hidden without a button, and email footer
     * contents are emptied. Each button records the id of its closest li when it is created. On
     * click it passes that id, its kind and a direction of 'outbound', 'inbound' or 'unknown' to
     * the bridge's onEmailMoreButtonClicked, which matches ChatJavascriptInterface's signature.
     */
    override fun replaceEmailButtons(onSuccess: (String?) -> Unit, onError: (Throwable) -> Unit) {
        // The MutationObserver reacts to child additions anywhere under div.messages >
        // ul.message__list and reruns the rewrite on each added element, where querySelectorAll
        // matches only that element's descendants. Footer nodes, and nodes added to a
        // header-actions target, have their contents emptied. The injected button is the
        // exception, because its own insertion triggers a mutation and would otherwise be wiped.
        // If the message list is missing, no observer is attached and only the first pass over the
        // document runs.
        executeJavascript(
            coroutineScope,
            webView,
            """
            function addCustomButton(el, kind, direction) {
                const button = document.createElement('button');
                button.innerHTML = '<div><svg width="24px" height="24px" viewBox="0 0 24 24" fill="none" xmlns="http://www.w3.org/2000/svg" class="bepo-icon-svg _1ixx0vi0"><path d="M12 13.2867C12.7118 13.2867 13.2889 12.7106 13.2889 12C13.2889 11.2894 12.7118 10.7133 12 10.7133C11.2882 10.7133 10.7111 11.2894 10.7111 12C10.7111 12.7106 11.2882 13.2867 12 13.2867Z" fill="var(--theme-color-icon, #545452)"></path><path d="M12 6.57343C12.7118 6.57343 13.2889 5.99735 13.2889 5.28671C13.2889 4.57608 12.7118 4 12 4C11.2882 4 10.7111 4.57608 10.7111 5.28671C10.7111 5.99735 11.2882 6.57343 12 6.57343Z" fill="var(--theme-color-icon, #545452)"></path><path d="M12 20C12.7118 20 13.2889 19.4239 13.2889 18.7133C13.2889 18.0027 12.7118 17.4266 12 17.4266C11.2882 17.4266 10.7111 18.0027 10.7111 18.7133C10.7111 19.4239 11.2882 20 12 20Z" fill="var(--theme-color-icon, #545452)"></path></svg></div>';
                button.id = 'conversations_mobile_options_button';
                button.style.margin = '5px';
                button.style.padding = '8px';
                button.style.width = '100%';
                button.style.border = 'solid transparent';
                button.style.borderRadius = '2px';
                button.style.backgroundColor = 'rgba(255, 255, 255, .0)';
                button.style.color = '#ffffff';
                button.style.fontWeight = '600';
                button.style.fontFamily = 'InterVariable, Inter, Helvetica Neue, Helvetica, Roboto, sans-serif';
                const messageId = el.closest('li').id
                button.addEventListener('click', function () {
                    ConversationsMobileInterface.onEmailMoreButtonClicked(messageId, kind, direction)
                });
                button.addEventListener('touchstart', () => { button.style.backgroundColor = 'rgba(229, 229, 227, .0)'; })
                button.addEventListener('touchend', () => { button.style.backgroundColor = 'rgba(255, 255, 255, .0)'; })
                el.appendChild(button);
            }

            function getMessageDirection(el) {
                const messageItem = el.closest('.message__item');
                if (messageItem) {
                    if (messageItem.classList.contains("outbound")) {
                        return 'outbound';
                    }
                    if (messageItem.classList.contains("inbound")) {
                        return 'inbound';
                    }
                }
                return 'unknown';
            }

            function applyEmailChangesPerId(node, containerId, kind, addButton) {
                node.querySelectorAll(containerId).forEach((el) => {
                    for (child of el.children) {
                        child.style.display = 'none';
                        child.style.visibility = 'hidden';
                    }
                    if (addButton) {
                        addCustomButton(el, kind, getMessageDirection(el));
                    }
                });
            }

            function replaceEmailMessagesButtons(node) {
                applyEmailChangesPerId(node, '[id^="email-header-actions-id"]', 'email', true);
                applyEmailChangesPerId(node, '[id^="email-draft-header-actions-id"]', 'draft', true);
                applyEmailChangesPerId(node, '[id^="email-draft-footer-actions-id"]', 'draft', false);
                node.querySelectorAll('.message__item__content__email__footer').forEach((el) => {
                    el.innerHTML = '';
                });
            }

            var mutationObserver = new MutationObserver(function (mutations) {
                mutations.forEach(function (mutation) {
                    var isHeaderActionTarget = mutation.target != null && mutation.target.classList.contains('header-actions');
                    for (addedNode of mutation.addedNodes) {
                        //to handle new in/outbound email message
                        if (addedNode.nodeType == Node.ELEMENT_NODE) replaceEmailMessagesButtons(addedNode);
                        //to handle collapse/expand feature for drafts
                        var isFooter = addedNode.classList != null && addedNode.classList.contains('message__item__content__email__footer');
                        var isMobileOptionsButton = addedNode.id == 'conversations_mobile_options_button';
                        if ((isHeaderActionTarget && !isMobileOptionsButton) || isFooter) {
                            addedNode.innerHTML = '';
                        }
                    }
                });
            });

            var messagesNode = document.querySelector('div.messages > ul.message__list');
            if (messagesNode != null) {
                mutationObserver.observe(messagesNode, {
                    attributes: false,
                    characterData: false,
                    childList: true,
                    subtree: true,
                    attributeOldValue: false,
                    characterDataOldValue: false
                });
            }

            replaceEmailMessagesButtons(document);
        """.trimIndent(),
            onSuccess,
            onError,
        )
    }
}
