/*
 * Fills Liquid card templates and fetches or forwards custom context-card data. On the template
 * path, assign tags are rewritten first. The result is then parsed and rendered against
 * TemplateData, and any failure becomes UnknownErrorException. The three suspend calls each hand a
 * request lambda to withDispatcher.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.exceptions.UnknownErrorException
import com.brarotro.conversations.sdk.internal.api.communication.CommunicationConfig
import com.brarotro.conversations.sdk.internal.models.TemplateData
import com.brarotro.conversations.sdk.managers.ContextCardsManager
import com.brarotro.conversations.sdk.models.contextcards.CustomContextCard
import com.brarotro.conversations.sdk.models.contextcards.CustomContextCardData
import com.brarotro.conversations.sdk.models.contextcards.CustomContextCardConversationParameters
import com.brarotro.conversations.sdk.models.contextcards.ForwardCustomContextCardData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import liqp.ParseSettings
import liqp.RenderSettings
import liqp.Template
import liqp.parser.Flavor

/**
 * Template filling runs synchronously, while the suspend operations go through withDispatcher on the IO
 * dispatcher.
 */
internal class ContextCardsManagerImpl(
    val communicator: CommunicationConfig
) : BaseManager(), ContextCardsManager {
    override fun getDispatcher(): CoroutineDispatcher = Dispatchers.IO

    /**
     * Only assign values made entirely of non-word, non-space characters are matched; for example,
     * {% assign a = - %} becomes {% assign a = '-' %}, so the value is read as a string literal.
     */
    @Throws(UnknownErrorException::class)
    override fun fillContextCardTemplate(
        template: String,
        data: Map<String, Any?>,
        parameters: CustomContextCardConversationParameters
    ): String {
        // Adds quotes around the values of assign tags.
        var assignTemplate = template
        """\{% *assign *\w+ *= *([^\w\s]+) *% *\}""".toRegex().findAll(template).forEachIndexed { index, matchResult ->
            val (value) = matchResult.destructured
            // Every earlier replacement made the template two quote characters longer.
            val offset = index * 2
            // Matches come from the original template, so each range is shifted by the offset; for
            // example, matches at 0..17 and 30..47 are applied at 0..17 and 32..49.
            assignTemplate = assignTemplate.replaceRange(
                IntRange(matchResult.range.first + offset, matchResult.range.last + offset),
                matchResult.value.replace(value, "'$value'")
            )
        }
        // Parse errors and render errors are both caught here, so the caller cannot tell them
        // apart.
        val returnString = runCatching {
            val liquidTemplate = Template.parse(
                assignTemplate, ParseSettings.Builder().withFlavor(Flavor.LIQUID).build()
            )
            // With strict variables and strict-mode exceptions turned off, variables missing from
            // TemplateData render without raising.
            liquidTemplate.withRenderSettings(
                RenderSettings.Builder()
                    .withEvaluateMode(RenderSettings.EvaluateMode.LAZY)
                    .withRaiseExceptionsInStrictMode(false)
                    .withShowExceptionsFromInclude(false)
                    .withStrictVariables(false)
                    .build()
            ).render(
                TemplateData(parameters, data)
            )
        }
        // The caught exception is dropped, so UnknownErrorException carries no cause.
        return returnString.getOrElse { throw UnknownErrorException() }
    }

    /**
     * Both card requests run through withDispatcher, so they share the manager's dispatcher and
     * error handling.
     */
    override suspend fun forwardCustomContextCardData(cardId: Int, data: ForwardCustomContextCardData): Map<String, Any?> =
        withDispatcher(ForwardContextCardLambda(this, cardId, data))

    override suspend fun getCustomContextCardData(cardId: Int): CustomContextCardData =
        withDispatcher(GetCustomContextCardLambda(this, cardId))

    /**
     * Unlike the two calls above, the list request is a plain lambda around the service call.
     */
    override suspend fun getCustomContextCards(): List<CustomContextCard> =
        withDispatcher { communicator.contextCardsService.getCustomContextCards() }
}
