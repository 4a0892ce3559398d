/*
 * Builds the body of the assignee picker as a Compose column: a full-width search text field bound
 * to the query state, followed by the paged list of agents. Invoking it with a composer either
 * skips when nothing changed or emits a layout node, applies padding, measure policy and locals,
 * then composes the two children inside it. The text field's change handler is remembered across
 * recompositions and rebuilt only when the query state object changes. Current agent, selected
 * agent and selection callback are passed straight to the list.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.TextFieldKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.paging.compose.LazyPagingItems
import com.brarotro.conversations.app.ui.compose.composables.assignee.`ComposableSingletons$SelectAssigneeScreenKt`
import com.brarotro.conversations.app.ui.compose.composables.assignee.SelectAssigneeScreenKt
import com.brarotro.conversations.app.ui.compose.composables.assignee.selectAssigneeQuery
import com.brarotro.conversations.sdk.models.agent.Agent
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoSnackbarHostState

/** Content of the pull-to-refresh box: a search field above the list of agents. */
class SelectAssigneeContentLambda(
    @JvmField val padding: PaddingValues,
    @JvmField val query: MutableState<String>,
    @JvmField val pagingItems: LazyPagingItems<Agent>,
    @JvmField val snackbarHostState: BepoSnackbarHostState,
    @JvmField val currentAgent: Agent,
    @JvmField val selectedAgent: Agent,
    @JvmField val onAgentSelected: Function1<Agent, Unit>,
) : Function3<BoxScope, Composer, Int, Unit> {

    override fun invoke(scope: BoxScope, composer: Composer, changed: Int) {
        // Skips the whole body, keeping the previous output, only when the flag test passes and
        // the composer reports it may skip.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Tracing is started only while a trace is recording and is closed by the matching
            // check after endNode.
            if (isTraceInProgress()) {
                traceEventStart(886584042, changed, -1, "com.brarotro.conversations.app.ui.compose.composables.assignee.SelectAssigneeContent.<anonymous>.<anonymous> (SelectAssigneeScreen.kt:166)")
            }
            val companion = Modifier.Companion
            // Fills the box and insets the column by the captured padding.
            val modifier = companion.fillMaxSize().padding(padding)
            val measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
            val currentCompositionLocalMap = composer.currentCompositionLocalMap
            val materializedModifier = composer.materializeModifier(modifier)
            val nodeCompanion = ComposeUiNode.Companion
            val constructor = nodeCompanion.Constructor
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            // This node start must be paired with endNode below; on first composition a new node
            // is created, and later passes reuse the existing one.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val updater = Updater<ComposeUiNode>(composer)
            val setCompositeKeyHash = ComposeNodeSetup.applyPolicyAndLocals(nodeCompanion, composer, measurePolicy, composer, currentCompositionLocalMap)
            // The composite key hash is written on insertion or when it differs from the
            // remembered value, so unchanged recompositions skip the update.
            if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
                CompositeKeyHashUpdater.update(currentCompositeKeyHash, composer, currentCompositeKeyHash, setCompositeKeyHash)
            }
            updater.set(materializedModifier, nodeCompanion.SetModifier)
            val queryState = query
            val queryText = selectAssigneeQuery(queryState)
            val fillWidth = companion.fillMaxWidth()
            val surface = MaterialTheme.getColors(composer, MaterialTheme.`$stable`).getSurface_0d7_KjU()
            // Only the theme's surface color is supplied to the text field colors; the remaining
            // color slots are passed as 0L.
            val textFieldColors = TextFieldDefaults.textFieldColors_dx8h9Zs(0L, 0L, surface, 0L, 0L, 0L, 0L, 0L, 0L,
                0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, composer, 0, 0, 48, 2097147)
            composer.startReplaceGroup(694757324)
            // Rebuilds the value-change handler only when the query state changes or nothing is
            // remembered yet, so the text field keeps the same callback instance between
            // recompositions.
            val queryChanged = composer.changed(queryState)
            var onValueChange = composer.rememberedValue()
            if (queryChanged || onValueChange === Composer.Empty) {
                onValueChange = MutableStateLambdaDispatcher(queryState, 5)
                composer.updateRememberedValue(onValueChange)
            }
            composer.endReplaceGroup()
            TextFieldKt.TextField(queryText, onValueChange as Function1<*, *>, fillWidth, false, false, null,
                `ComposableSingletons$SelectAssigneeScreenKt`.INSTANCE.`getLambda_2$app_2_8_0_240__googleRelease`(),
                null, null, null, false, null, null, null, true, 0, 0, null, null, textFieldColors, composer, 1573248,
                24576, 507832)
            val stable = LazyPagingItems.`$stable`
            // The agent list is emitted after the text field, so it sits below it in the column.
            SelectAssigneeScreenKt.AgentsList(pagingItems, snackbarHostState, currentAgent, selectedAgent, onAgentSelected, composer, stable, 0)
            composer.endNode()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
