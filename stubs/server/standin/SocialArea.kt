// Stand-in for the platform's servers (host side, not built into the app): social conversations. The posts of
// the account's social pages and their comments ("socialPosts", "socialComments"): a social conversation's main
// comment (the customer's inbound comment that the conversation is about) with its post and the comment it
// answers, the replies to it (queries and the live subscription), the other comments on the post, and the
// agent's comments written and edited through the social media API.
package standin

import java.time.Instant

object SocialArea : Area {

    override fun register(router: Router) {
        GraphQl.query("MainCommentQuery") { vars ->
            obj("mainComment" to mainComments(state, vars.str("conversationId")).map { mainComment(state, it) })
        }
        GraphQl.query("ChildCommentsQuery") { vars ->
            val limit = vars.long("limit")!!.toInt()
            val offset = vars.long("offset")!!.toInt()
            obj("mainComment" to mainComments(state, vars.str("conversationId")).map { main ->
                obj("childComments" to replies(state, main).sortedBy { it.str("externalCreated") }
                    .drop(offset).take(limit).map { comment(state, it) })
            })
        }
        GraphQl.subscription("ChildCommentsSubscription") {
            val limit = vars.long("limit")!!.toInt()
            obj("mainComment" to mainComments(state, vars.str("conversationId")).map { main ->
                val replies = replies(state, main)
                obj(
                    "lastCreated" to replies.sortedByDescending { it.str("externalCreated") }.take(limit).map { comment(state, it) },
                    "lastUpdated" to replies.sortedByDescending { it.str("externalUpdated") ?: "" }.take(limit).map { comment(state, it) },
                )
            })
        }
        GraphQl.query("RelatedCommentsQuery") { vars ->
            val parentId = vars.obj("parentId") ?: obj()
            obj("relatedComments" to state.list("socialComments").objs()
                .filter { it.str("postId") == vars.str("postId") && Hasura.matches(parentId, it.str("parentId")) && it["internal"] == false }
                .sortedBy { it.str("externalCreated") }
                .drop(vars.long("offset")!!.toInt()).take(vars.long("limit")!!.toInt())
                .map { comment(state, it) })
        }
        GraphQl.query("SocialPostQuery") { vars ->
            obj("post" to state.find("socialPosts", vars.str("postId"))?.let { post(state, it) })
        }

        // The agent's comment is published on the page, under the comment it answers.
        router.post("api", "/ccaas/1/socialmedia/comment") {
            val data = bodyObj
            val post = state.require("socialPosts", data.str("postId"))
            val answered = data.str("replyTo")?.let { state.require("socialComments", it) }
            val now = Instant.now().toString()
            val id = state.newId()
            val comment = obj(
                "id" to id,
                "conversationId" to answered?.str("conversationId"),
                "postId" to post.str("id"),
                "parentId" to data.str("parentId"),
                "replyTo" to data.str("replyTo"),
                "externalId" to if (data["internal"] == true) id else "ext-$id",
                "externalCreated" to now,
                "externalCreatedBy" to post.str("externalCreatedBy"),
                "created" to now,
                "createdBy" to agentId,
                "internal" to (data["internal"] == true),
                "inbound" to false,
                "message" to data.str("message"),
                "attachments" to mentions(data, id),
                "channel" to post.str("channel"),
            )
            state.list("socialComments").add(comment)
            state.find("conversations", comment.str("conversationId"))?.let { EmailArea.sent(state, it, agentId) }
            commentResult(comment)
        }
        router.put("api", "/ccaas/1/socialmedia/comment/{id}") {
            val comment = state.require("socialComments", param("id"))
            if (comment["inbound"] == true || comment["internal"] == true) refuse(400, "BAD_REQUEST", "Only the page's own comments can be edited")
            val now = Instant.now().toString()
            comment["message"] = bodyObj.str("message")
            comment["attachments"] = mentions(bodyObj, comment.str("id")!!)
            comment["updated"] = now
            comment["updatedBy"] = agentId
            comment["externalUpdated"] = now
            comment["externalUpdatedBy"] = comment.str("externalCreatedBy")
            commentResult(comment)
        }
    }

    /** The conversation's main comments: its inbound comments that are not internal. */
    private fun mainComments(state: State, conversationId: String?): List<Obj> = state.list("socialComments").objs()
        .filter { it.str("conversationId") == conversationId && it["inbound"] == true && it["internal"] != true }

    private fun replies(state: State, main: Obj): List<Obj> =
        state.list("socialComments").objs().filter { it.str("replyTo") == main.str("id") }

    private fun mainComment(state: State, main: Obj): Obj = comment(state, main).apply {
        put("post", state.find("socialPosts", main.str("postId"))?.let { post(state, it) })
        put("parent", state.find("socialComments", main.str("parentId"))?.let { parent ->
            comment(state, parent).apply {
                put("commentsCount", count(state.list("socialComments").objs().count { it.str("parentId") == parent.str("id") }))
            }
        })
    }

    private fun comment(state: State, comment: Obj): Obj = obj(
        "__typename" to "ccaas_social_comment",
        "id" to comment.str("id"),
        "parentId" to comment.str("parentId"),
        "conversationId" to comment.str("conversationId"),
        "postId" to comment.str("postId"),
        "externalId" to comment.str("externalId"),
        "externalCreated" to comment.str("externalCreated"),
        "externalCreatedBy" to comment.str("externalCreatedBy"),
        "externalUpdated" to comment.str("externalUpdated"),
        "externalUpdatedBy" to comment.str("externalUpdatedBy"),
        "created" to comment.str("created"),
        "createdBy" to comment.str("createdBy"),
        "updated" to comment.str("updated"),
        "updatedBy" to comment.str("updatedBy"),
        "closed" to comment.str("closed"),
        "isInternal" to comment["internal"],
        "isInbound" to comment["inbound"],
        "message" to comment.str("message"),
        "attachments" to attachments(comment, "commentId"),
        "configuration" to obj("channel" to comment.str("channel")),
    )

    private fun post(state: State, post: Obj): Obj = obj(
        "__typename" to "ccaas_social_post",
        "id" to post.str("id"),
        "externalId" to post.str("externalId"),
        "externalCreated" to post.str("externalCreated"),
        "externalCreatedBy" to post.str("externalCreatedBy"),
        "externalUpdated" to post.str("externalUpdated"),
        "externalUpdatedBy" to post.str("externalUpdatedBy"),
        "created" to post.str("created"),
        "createdBy" to post.str("createdBy"),
        "updated" to post.str("updated"),
        "updatedBy" to post.str("updatedBy"),
        "isInbound" to post["inbound"],
        "link" to post.str("link"),
        "message" to post.str("message"),
        "configuration" to obj("channel" to post.str("channel")),
        "attachments" to attachments(post, "postId"),
        "commentsCount" to count(state.list("socialComments").objs()
            .count { it.str("postId") == post.str("id") && (it["inbound"] == true || it["internal"] == false) }),
    )

    private fun attachments(owner: Obj, ownerKey: String): List<Obj> = owner.arr("attachments").objs().map {
        obj(
            "__typename" to "ccaas_social_attachment",
            "id" to it.str("id"),
            "src" to it.str("src"),
            "type" to it.str("type"),
            "postId" to if (ownerKey == "postId") owner.str("id") else owner.str("postId"),
            "commentId" to if (ownerKey == "commentId") owner.str("id") else null,
        )
    }

    private fun count(n: Int): Obj = obj("aggregate" to obj("count" to n))

    /** The mentions of a comment's text are kept as its MENTION attachments, as the platform stores them. */
    private fun mentions(data: Obj, commentId: String): Arr = data.arr("mentions").objs().mapTo(ArrayList()) {
        obj("id" to "$commentId-m${it.long("startPosition")}", "type" to "MENTION", "src" to Json.write(it))
    }

    private fun commentResult(comment: Obj): Obj = obj(
        "id" to comment.str("id"),
        "isInbound" to comment["inbound"],
        "createdBy" to comment.str("createdBy"),
        "created" to comment.str("created"),
        "updatedBy" to comment.str("updatedBy"),
        "updated" to comment.str("updated"),
        "message" to comment.str("message"),
        "postId" to comment.str("postId"),
        "parentId" to comment.str("parentId"),
        "internal" to comment["internal"],
    )
}

/** Hasura's comparison expressions ({_eq, _neq, _in, _nin, _is_null, _gt, _gte, _lt, _lte}) on one column's value. */
object Hasura {
    /**
     * Hasura also offers text operators such as _like, _ilike and _regex, but this object answers
     * any operator outside the nine listed with a GraphQL error.
     */
    fun matches(exp: Obj, value: Any?): Boolean = exp.all { (op, operand) ->
        val text = value?.toString()
        // A null column value passes _neq, and passes _nin when no operand item is null. It also
        // passes _in when an operand item is null. In Hasura over SQL, comparing NULL gives no
        // match in all of these cases.
        when (op) {
            "_eq" -> text == operand?.toString()
            "_neq" -> text != operand?.toString()
            "_in" -> operand.asArr().any { it?.toString() == text }
            "_nin" -> operand.asArr().none { it?.toString() == text }
            "_is_null" -> (value == null) == (operand == true)
            "_gt" -> text != null && compare(text, operand) > 0
            "_gte" -> text != null && compare(text, operand) >= 0
            "_lt" -> text != null && compare(text, operand) < 0
            "_lte" -> text != null && compare(text, operand) <= 0
            else -> throw Reply(200, obj("errors" to listOf(obj("message" to "Unsupported comparison $op"))))
        }
    }

    /** Timestamps compare as instants, other values as text. */
    private fun compare(value: String, operand: Any?): Int {
        val a = runCatching { java.time.OffsetDateTime.parse(value).toInstant() }.getOrNull()
        val b = runCatching { java.time.OffsetDateTime.parse(operand.toString()).toInstant() }.getOrNull()
        // Values that are not both timestamps compare as text, so numbers sort by their digits
        // ("10" comes before "9"). Hasura compares numeric columns by value.
        return if (a != null && b != null) a.compareTo(b) else value.compareTo(operand.toString())
    }

    /** A bool_exp ({_and, _or, _not, column: comparison}) on a record; [column] reads a Hasura column from it. */
    fun where(exp: Obj?, column: (String) -> Any?): Boolean = exp == null || exp.all { (key, operand) ->
        when (key) {
            "_and" -> operand.asArr().all { where(it.asObj(), column) }
            "_or" -> operand.asArr().any { where(it.asObj(), column) }
            "_not" -> !where(operand.asObj(), column)
            else -> matches(operand.asObj(), column(key))
        }
    }
}
