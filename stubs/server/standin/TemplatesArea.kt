// Stand-in for the platform's servers (host side, not built into the app): the account's message templates.
// "templates" of the data file, in the shape the app reads (TemplateResponse): {"id", "name", "language":
// {"code", "label"}, "channel" (MessageChannel name), "contentType" (TEXT | TEMPLATE | IMAGE | LOCATION | ...),
// "external" (true = registered with the channel, as WhatsApp's are), "content" (a string: the text, the
// template body with {{1}} placeholders, or for media and location the JSON text of its object), "createdAt",
// "updatedAt", "metadata": {"sender" (the sender number a registered template belongs to), "editorState"},
// "tags": [{"id", "name"}]}.
package standin

object TemplatesArea : Area {

    override fun register(router: Router) {
        router.get("api", "/ccaas/1/portal/templates") {
            agent
            val channel = query("channel")
            val found = templates().filter { channel == null || it.str("channel") == channel }.sortedBy { it.str("name") }
            val limit = query("limit")?.toInt() ?: 20
            val page = query("page")?.toInt() ?: 0
            obj(
                "templates" to found.drop(page * limit).take(limit),
                "pagination" to obj("totalItems" to found.size, "limit" to limit, "page" to page, "orderBy" to query("orderBy")),
            )
        }
        // The templates registered with WhatsApp for one sender number.
        router.get("api", "/ccaas/1/portal/templates/whatsapp") {
            agent
            val sender = query("senderNumber") ?: refuse(400, "BAD_REQUEST", "senderNumber is required")
            templates().filter { it.str("channel") == "WHATSAPP" && it.bool("external") == true && it.obj("metadata")?.str("sender") == sender }
        }
        router.get("api", "/ccaas/1/portal/templates/{templateId}") {
            agent
            state.require("templates", param("templateId"))
        }
    }

    private fun Call.templates(): List<Obj> = state.list("templates").objs()
}
