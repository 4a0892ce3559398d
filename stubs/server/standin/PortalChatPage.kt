// Stand-in for the platform's servers (host side, not built into the app): the portal's mobile chat page,
// which the app's chat view loads for a web-chat conversation with the session's cookie. The portal's own web
// app is outside this project; this is a plain page that lists the conversation's messages and notes from the
// state, in the page structure that the app's scripts look for (div.messages > ul.message__list > li.message__item
// inbound|outbound), and offers window.openConversation(id), which swaps the list for another conversation's.
package standin

object PortalChatPage : Area {

    override fun register(router: Router) {
        router.get("portal", "/conversations/mobile") {
            if (token?.let { state.agentOfSession(it) } == null) {
                throw Reply(401, page("Signed out", "<p class=\"error\">Your session has ended. Sign in again.</p>"))
            }
            val id = query("conversationId")
            val conversation = state.find("conversations", id)
                ?: throw Reply(404, page("Not found", "<p class=\"error\">No conversation $id</p>"))
            page(conversation.str("topic") ?: "Conversation", messages(id!!))
        }
    }

    /** The conversation's messages and notes, oldest first. */
    private fun Call.messages(conversationId: String): String {
        val items = ConversationsArea.messagesOf(state, conversationId).map { m ->
            val kind = m.str("direction")?.lowercase() ?: "outbound"
            Triple(m.str("createdAt").orEmpty(), m.str("id"), "<li id=\"${m.str("id")}\" class=\"message__item $kind\">" +
                "<div class=\"message__item__content\">${escape(summary(m))}</div></li>")
        } + state.list("notes").objs().filter { it.str("conversationId") == conversationId }.map { n ->
            Triple(n.str("createdAt").orEmpty(), n.str("id"), "<li id=\"${n.str("id")}\" class=\"message__item note\">" +
                "<div class=\"message__item__content\">${escape(n.str("content").orEmpty())}</div></li>")
        }
        return "<div class=\"messages\" data-conversation=\"$conversationId\"><ul class=\"message__list\">" +
            items.sortedBy { it.first }.joinToString("") { it.third } + "</ul></div>"
    }

    /** What the page shows of a message's content. */
    private fun summary(message: Obj): String {
        val content = message.obj("content") ?: return ""
        return content.str("text") ?: content.str("locationName")?.let { "$it, ${content.str("address").orEmpty()}" }
            ?: content.str("templateName") ?: content.str("subject") ?: content.str("url") ?: Json.write(content)
    }

    private fun escape(text: String) = text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")

    private fun page(title: String, body: String) = """<!DOCTYPE html>
<html><head><meta charset="utf-8"><title>${escape(title)}</title></head><body>
$body
<script>
window.openConversation = function (id) {
  var path = '/conversations/mobile?conversationId=' + encodeURIComponent(id);
  var request = new XMLHttpRequest();
  request.open('GET', path, false);
  request.send();
  if (request.status != 200) throw new Error('Conversation ' + id + ' could not be opened (' + request.status + ')');
  var next = new DOMParser().parseFromString(request.responseText, 'text/html');
  document.querySelector('div.messages').replaceWith(next.querySelector('div.messages'));
  document.title = next.title;
  history.replaceState(null, '', path);
  return id;
};
</script>
</body></html>"""
}
