package com.brarotro.conversations.app.repositories

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.paging.map
import androidx.room.withTransaction
import com.brarotro.conversations.app.db.AppDatabase
import com.brarotro.conversations.app.db.daos.ConversationDao
import com.brarotro.conversations.app.db.entities.ConversationChannelUpdate
import com.brarotro.conversations.app.db.entities.ConversationCustomerNameUpdate
import com.brarotro.conversations.app.db.entities.ConversationMessageDeliveryUpdate
import com.brarotro.conversations.app.db.entities.ConversationMessagePreviewUpdate
import com.brarotro.conversations.app.db.entities.ConversationStatusUpdate
import com.brarotro.conversations.app.db.entities.ConversationStatusUpdateWithTimestamp
import com.brarotro.conversations.app.db.entities.ConversationTable
import com.brarotro.conversations.app.db.entities.ConversationTimestampUpdate
import com.brarotro.conversations.app.db.entities.ConversationUnreadMessagesCountUpdate
import com.brarotro.conversations.app.db.entities.LastCustomerMessageTimestampUpdate
import com.brarotro.conversations.app.db.entities.LastHumanMessageTimestampUpdate
import com.brarotro.conversations.app.di.DefaultDispatcher
import com.brarotro.conversations.app.models.ConversationAdapterItem
import com.brarotro.conversations.app.models.ConversationSearchParams
import com.brarotro.conversations.app.models.ConversationsSearchUi
import com.brarotro.conversations.app.models.FollowUpConversationUi
import com.brarotro.conversations.app.models.HistoryConversationUi
import com.brarotro.conversations.app.models.MyWorkConversationUi
import com.brarotro.conversations.app.models.OrderOption
import com.brarotro.conversations.app.usecase.agent.GetAgentId
import com.brarotro.conversations.app.usecase.conversations.GetSupportedChannels
import com.brarotro.conversations.app.utils.isEnabled
import com.brarotro.conversations.common.R
import com.brarotro.conversations.sdk.managers.ConversationsManager
import com.brarotro.conversations.sdk.models.OrderBy
import com.brarotro.conversations.sdk.models.agent.Agent
import com.brarotro.conversations.sdk.models.conversations.ConversationChannel
import com.brarotro.conversations.sdk.models.conversations.ConversationSearch
import com.brarotro.conversations.sdk.models.conversations.ConversationStatus
import com.brarotro.conversations.sdk.models.conversations.FollowUpConversation
import com.brarotro.conversations.sdk.models.conversations.MyWorkConversation
import com.brarotro.conversations.sdk.models.conversations.graphql.ActiveConversationEvent
import com.brarotro.conversations.sdk.models.conversations.graphql.ActiveConversationEventPayload
import com.brarotro.conversations.sdk.models.conversations.graphql.ConversationGraphql
import com.brarotro.conversations.sdk.models.conversations.graphql.HasTimestamp
import com.brarotro.conversations.sdk.models.messages.MessageAuthorType
import com.brarotro.conversations.sdk.utils.isSupported
import java.time.OffsetDateTime
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.concurrent.atomic.AtomicInteger

@OptIn(ExperimentalPagingApi::class)
class ConversationsRepoImpl @Inject constructor(
    private val conversationsManager: ConversationsManager,
    private val getSupportedChannels: GetSupportedChannels,
    private val getAgentId: GetAgentId,
    private val db: AppDatabase,
    @DefaultDispatcher private val defaultDispatcher: CoroutineDispatcher
) : ConversationsRepo {

    companion object {
        private const val PAGE_SIZE = 20
    }

    internal val TAG = "ConversationsRepo"

    internal val agentId: String
        get() = getAgentId()

    internal val conversationDao: ConversationDao
        get() = db.conversationDao()

    private val supportedChannels: List<ConversationChannel>
        get() = getSupportedChannels()

    override fun myWorkConversationsCountSubscription(): Flow<Int> =
        conversationsManager.activeConversationsCountSubscription(
            agentId,
            supportedChannels
        ).mapNotNull { it.totalCount }
            .onEach { Timber.tag(TAG).d("New MyWork totalCount $it") }

    override fun myWorkConversationsEventsSubscription(): Flow<List<ActiveConversationEvent>> =
        conversationsManager.activeConversationsEventsSubscription(agentId)
            .onEach { handleMyWorkEvents(it) }

    internal suspend fun removeConversation(payload: ActiveConversationEventPayload?) {
        withContext(defaultDispatcher) {
            val conversationId = payload?.conversationId
            if (!conversationId.isNullOrBlank()) {
                conversationDao.deleteConversation(conversationId)
            }
        }
    }

    internal suspend fun upsertConversation(payload: ActiveConversationEventPayload?) {
        withContext(defaultDispatcher) {
            val conversationId = payload?.conversationId
            val timestamp = (payload as? HasTimestamp)?.updatedAt

            when (payload) {
                is ActiveConversationEventPayload.Conversation -> {
                    val table = payload.toTable()
                    if (table.channel.isEnabled())
                        conversationDao.insertConversations(table)
                }

                is ActiveConversationEventPayload.Callback,
                is ActiveConversationEventPayload.Timestamp,
                is ActiveConversationEventPayload.Sla ->
                    if (!conversationId.isNullOrBlank() && timestamp != null) {
                        conversationDao.updateConversationTimestamp(
                            ConversationTimestampUpdate(conversationId, timestamp)
                        )
                    }

                is ActiveConversationEventPayload.Status ->
                    if (!conversationId.isNullOrBlank() && payload.status != null) {
                        if (timestamp != null) {
                            conversationDao.updateConversationStatusWithTimestamp(
                                ConversationStatusUpdateWithTimestamp(
                                    conversationId,
                                    timestamp,
                                    payload.status!!
                                )
                            )
                        } else {
                            conversationDao.updateConversationStatus(
                                ConversationStatusUpdate(
                                    conversationId,
                                    payload.status!!
                                )
                            )
                        }
                    }

                is ActiveConversationEventPayload.MessagesSeen ->
                    if (!conversationId.isNullOrBlank()) {
                        conversationDao.updateConversationUnreadMessagesCount(
                            ConversationUnreadMessagesCountUpdate(conversationId, 0)
                        )
                    }

                is ActiveConversationEventPayload.MessagesUnseen ->
                    if (!conversationId.isNullOrBlank()) {
                        conversationDao.updateConversationUnreadMessagesCount(
                            ConversationUnreadMessagesCountUpdate(
                                conversationId,
                                payload.unseenMessageCount
                            )
                        )
                    }

                is ActiveConversationEventPayload.MessageReceived -> {
                    if (!conversationId.isNullOrBlank()) {

                        val messagePreview = ConversationMessagePreviewUpdate(
                            conversationId,
                            payload.previewType,
                            payload.previewContent
                        )

                        conversationDao.addConversationUnreadCount(conversationId, 1)
                        conversationDao.updateConversationMessagePreview(messagePreview)

                        payload.updateMessageTimestamps()

                    }
                }

                is ActiveConversationEventPayload.MessageSent -> {
                    if (!conversationId.isNullOrBlank()) {

                        val messagePreview = ConversationMessagePreviewUpdate(
                            conversationId,
                            payload.previewType,
                            payload.previewContent
                        )

                        conversationDao.updateConversationMessagePreview(messagePreview)

                        payload.updateMessageTimestamps()
                    }
                }

                is ActiveConversationEventPayload.MessageDeliveryFailed ->
                    if (!conversationId.isNullOrBlank()) {
                        conversationDao.updateConversationMessageDelivery(
                            ConversationMessageDeliveryUpdate(conversationId, true)
                        )
                    }

                is ActiveConversationEventPayload.ConversationCustomerName ->
                    if (!conversationId.isNullOrBlank()) {
                        conversationDao.updateConversationCustomerName(
                            ConversationCustomerNameUpdate(conversationId, payload.customerName)
                        )
                    }

                is ActiveConversationEventPayload.RawJson,
                null -> {
                    Timber.tag(TAG).d("Unexpected MyWork event payload: $payload")
                }
            }
        }
    }

    private suspend fun ActiveConversationEventPayload.updateMessageTimestamps() {
        val (conversationId, authorType, createdAt) = when (val msgPayload = this) {
            is ActiveConversationEventPayload.MessageSent -> Triple(
                msgPayload.conversationId,
                msgPayload.authorType,
                msgPayload.createdAt
            )

            is ActiveConversationEventPayload.MessageReceived -> Triple(
                msgPayload.conversationId,
                msgPayload.authorType,
                msgPayload.createdAt
            )

            else -> null
        } ?: return
        if (conversationId == null) return

        val newAgentMessage = createdAt
            .takeIf { authorType == MessageAuthorType.AGENT }
        val newCustomerMessage = createdAt
            .takeIf { authorType == MessageAuthorType.CUSTOMER }

        newAgentMessage?.let {
            conversationDao.updateLastHumanMessageTimestamp(
                LastHumanMessageTimestampUpdate(conversationId, it)
            )
        }

        newCustomerMessage?.let {
            conversationDao.updateLastCustomerMessageTimestamp(
                LastCustomerMessageTimestampUpdate(conversationId, it)
            )
        }
    }

    private fun ActiveConversationEventPayload.Conversation.toTable(): ConversationTable {
        val payload = this
        return ConversationTable(
            id = conversationId.orEmpty(),
            updatedAt = updatedAt,
            unreadCount = unreadCount,
            channel = channel,
            status = status,
            customerName = customerName,
            topic = topic,
            previewType = payload.previewType,
            previewContent = previewContent,
            hasFailedMessage = hasFailedMessage,
            assignedAt = updatedAt ?: createdAt,
            lastHumanMessageCreatedAt = lastHumanMessageCreatedAt,
            lastCustomerMessageCreatedAt = lastCustomerMessageCreatedAt
        )
    }

    override suspend fun getMyWorkConversation(conversationId: String): MyWorkConversationUi? =
        conversationDao.getConversation(conversationId)?.toConversationUi()

    override fun getMyWorkConversations(
        statuses: Set<ConversationStatus>,
        orderOption: OrderOption
    ): Flow<PagingData<ConversationAdapterItem>> =
        Pager(
            config = PagingConfig(
                pageSize = PAGE_SIZE
            ),
            initialKey = 0,
            remoteMediator = MyWorkConversationsMediator(
                conversationsManager = conversationsManager,
                db = db,
                orderBy = orderOption.orderBy,
                statuses = statuses
            ),
            pagingSourceFactory = {
                db.conversationDao().getPagedConversations(orderOption.orderBy.queryFormat())
            }
        ).flow
            .map { pagingData ->
                pagingData.map<ConversationTable, ConversationAdapterItem> {
                    it.toConversationUi(orderOption)
                }
            }

    internal fun ConversationTable.toConversationUi(orderOption: OrderOption? = null): MyWorkConversationUi {
        val createdAt = when (orderOption) {
            OrderOption.LATEST_ASSIGNED,
            OrderOption.OLDEST_ASSIGNED -> assignedAt ?: updatedAt

            OrderOption.LATEST_BY_CUSTOMER_REPLY,
            OrderOption.OLDEST_BY_CUSTOMER_REPLY -> lastCustomerMessageCreatedAt ?: updatedAt

            OrderOption.LATEST_BY_CONV_MESSAGE,
            OrderOption.OLDEST_BY_CONV_MESSAGE -> lastHumanMessageCreatedAt ?: updatedAt
            else -> updatedAt
        }

        return MyWorkConversationUi(
            id = id,
            timestamp = createdAt,
            unreadCount = unreadCount,
            channel = channel,
            status = status,
            customerName = customerName,
            topic = topic,
            showWarningIcon = hasFailedMessage,
            previewType = previewType,
            previewContent = previewContent
        )
    }

    override fun searchConversations(
        conversationSearchParams: ConversationSearchParams
    ): Flow<PagingData<ConversationAdapterItem>> =
        Pager(PagingConfig(pageSize = PAGE_SIZE, initialLoadSize = PAGE_SIZE), initialKey = 0) {
            ConversationsSearchDataSource(conversationSearchParams)
        }.flow

    override fun getConversationsHistory(
        customerId: String,
        conversationId: String,
        agent: Agent
    ): Flow<PagingData<ConversationAdapterItem>> =
        Pager(PagingConfig(pageSize = PAGE_SIZE, initialLoadSize = PAGE_SIZE), initialKey = 0) {
            ConversationHistoryDataSource(customerId, conversationId, agent)
        }.flow

    override suspend fun updateMyWorkConversationChannel(
        conversationId: String,
        conversationChannel: ConversationChannel
    ) {
        conversationDao.updateConversationChannel(
            ConversationChannelUpdate(
                id = conversationId,
                channel = conversationChannel
            )
        )
    }

    override fun getConversationsRelated(conversationId: String): Flow<PagingData<ConversationAdapterItem>> =
        Pager(PagingConfig(pageSize = PAGE_SIZE, initialLoadSize = PAGE_SIZE), initialKey = 0) {
            ConversationsRelatedDataSource(conversationId)
        }.flow

    override suspend fun clear() {
        conversationDao.deleteAllConversations()
    }

    inner class MyWorkConversationsMediator(
        private val conversationsManager: ConversationsManager,
        private val db: AppDatabase,
        private val orderBy: OrderBy,
        private val statuses: Set<ConversationStatus>,
    ) : RemoteMediator<Int, ConversationTable>() {

        private val _page = AtomicInteger(0)

        override suspend fun initialize(): InitializeAction = InitializeAction.LAUNCH_INITIAL_REFRESH

        override suspend fun load(
            loadType: LoadType,
            state: PagingState<Int, ConversationTable>
        ): MediatorResult {
            return try {
                val page = when (loadType) {
                    LoadType.REFRESH -> {
                        _page.set(0) // reset
                        0
                    }

                    LoadType.PREPEND -> {
                        return MediatorResult.Success(endOfPaginationReached = true)
                    }

                    LoadType.APPEND -> {
                        if (state.pages.isEmpty()) {
                            Timber.tag(TAG)
                                .d("MyWorkConversationsMediator: endOfPaginationReached = true, no data loaded during Refresh")
                            return MediatorResult.Success(endOfPaginationReached = true)
                        }
                        _page.get()
                    }
                }

                val pageSize = state.config.pageSize

                Timber.tag(TAG)
                    .d("MyWorkConversationsMediator: loadType: ${loadType}, page: $page, pageSize: $pageSize")

                val apiResponse = conversationsManager.getMyWorkConversations(
                    page, pageSize,
                    setOf(orderBy.queryFormat()),
                    statuses
                )

                val entityData = apiResponse
                    .filter { it.channel?.isSupported() == true }
                    .map(::toTable)

                db.withTransaction {
                    if (loadType == LoadType.REFRESH) {
                        conversationDao.deleteAllConversations()
                    }
                    conversationDao.insertConversations(*entityData.toTypedArray())
                }

                _page.incrementAndGet()

                Timber.tag(TAG)
                    .d("MyWorkConversationsMediator: endOfPaginationReached = ${apiResponse.size < pageSize}, (${apiResponse.size} < $pageSize)")

                MediatorResult.Success(endOfPaginationReached = apiResponse.size < pageSize)
            } catch (e: Throwable) {
                MediatorResult.Error(e)
            }
        }

        private fun toTable(it: MyWorkConversation): ConversationTable = ConversationTable(
            id = it.id.orEmpty(),
            updatedAt = it.conversationUpdatedAt,
            unreadCount = it.unseenMessageCount,
            channel = it.channel,
            status = it.status,
            customerName = it.customerName,
            topic = it.topic,
            hasFailedMessage = it.hasMessageFailed,
            previewType = it.previewType,
            previewContent = it.previewContent,
            assignedAt = it.assignedAt,
            lastHumanMessageCreatedAt = it.lastHumanMessageCreatedAt,
            lastCustomerMessageCreatedAt = it.lastCustomerMessageCreatedAt
        )

    }

    inner class ConversationsSearchDataSource(
        private val conversationSearchParams: ConversationSearchParams
    ) : PagingSource<Int, ConversationAdapterItem>() {

        override fun getRefreshKey(state: PagingState<Int, ConversationAdapterItem>) = 0

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ConversationAdapterItem> =
            try {
                val pageSize = params.loadSize
                val offset = params.key

                val callResult = conversationsManager.getCustomViewConversations(
                    filters = conversationSearchParams.filters,
                    page = offset ?: 0,
                    limit = pageSize,
                    orderBy = conversationSearchParams.orderBy,
                    groupBy = conversationSearchParams.groupBy,
                )

                val conversations = callResult.conversations.orEmpty()
                val searchConversations =
                    conversations
                        .filter { supportedChannels.contains(it.channel) }
                val uiItems = toConversationSearchUi(searchConversations)

                LoadResult.Page(
                    data = uiItems,
                    prevKey = if (offset == null || offset - 1 < 0) null else offset - 1,
                    nextKey = if (offset == null || conversations.count() != pageSize) null else offset + 1
                )
            } catch (e: Throwable) {
                LoadResult.Error(e)
            }

        private fun toConversationSearchUi(list: List<ConversationSearch>): List<ConversationAdapterItem.Data> {
            return mutableListOf<ConversationAdapterItem.Data>().apply {
                for (conv in list) {
                    val orderOption =
                        OrderOption.findByOrderingOrNull(conversationSearchParams.orderBy?.firstOrNull())
                    var createdAt = conv.pendingMessageCreatedAt ?: conv.firstAgentResponseAt
                    ?: conv.createdAt ?: conv.callbacksPendingSince ?: conv.callbacksCreatedAt

                    if (orderOption == OrderOption.CLOSED_AT_DESC || orderOption == OrderOption.CLOSED_AT_ASC) {
                        createdAt = conv.closedAt ?: createdAt
                    }

                    add(
                        ConversationsSearchUi(
                            id = conv.conversationId,
                            timestamp = createdAt,
                            channel = conv.channel,
                            status = conv.status,
                            customerName = conv.customerName,
                            topic = conv.topic,
                            isMultichannel = conv.isMultichannel,
                            priority = conv.priority,
                            queueName = conv.queueName,
                            agentId = conv.agentId
                        )
                    )
                }
            }
        }
    }

    inner class ConversationHistoryDataSource(
        private val customerId: String,
        private val conversationId: String,
        private val agent: Agent,
    ) : PagingSource<Int, ConversationAdapterItem>() {

        override fun getRefreshKey(state: PagingState<Int, ConversationAdapterItem>) = 0

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ConversationAdapterItem> =
            try {
                val pageSize = params.loadSize
                val offset = params.key ?: 0

                val callResult = conversationsManager.conversationHistoryQuery(
                    agent = agent,
                    conversationId = conversationId,
                    customerId = customerId,
                    includeChannels = supportedChannels,
                    limit = pageSize,
                    offset = offset
                )

                val searchConversations =
                    callResult.filter { it.channel.isEnabled() }
                val uiItems = searchConversations.map { it.toConversationUi() }

                LoadResult.Page(
                    data = uiItems,
                    prevKey = null,
                    nextKey = if (searchConversations.isEmpty()) null else pageSize + offset
                )
            } catch (e: Throwable) {
                LoadResult.Error(e)
            }

        private fun ConversationGraphql.toConversationUi(): HistoryConversationUi {
            return HistoryConversationUi(
                id = id,
                timestamp = updatedAt ?: createdAt,
                channel = channel,
                status = status,
                topic = topic,
                isMultichannel = isMultichannel ?: false,
                agentId = agentId
            )
        }
    }

    inner class ConversationsRelatedDataSource(val conversationId: String) :
        PagingSource<Int, ConversationAdapterItem>() {

        override fun getRefreshKey(state: PagingState<Int, ConversationAdapterItem>) = 0

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ConversationAdapterItem> =
            try {

                val followUpAndCreatedFrom = withContext(Dispatchers.IO) {
                    val callResult =
                        conversationsManager.getFollowUpConversations(
                            conversationId = conversationId
                        )

                    callResult.followUpConversations.orEmpty()
                }

                val linkedAndMain = withContext(Dispatchers.IO) {
                    val callResult =
                        conversationsManager.getLinkedConversations(
                            conversationId = conversationId
                        )

                    callResult.linkedConversations.orEmpty()
                }

                val linked = linkedAndMain
                    .mapNotNull { it.childConversation }
                    .filter(::isEnabledAndNotSelf)
                    .sortedByDescending(::followUpSortKey)
                    .map(::toAdapterItem)
                    .distinct()
                    .toMutableList()

                linked.add(0, ConversationAdapterItem.Separator(R.string.linked_conversations))

                if (linked.size == 1) {
                    linked.add(
                        1,
                        ConversationAdapterItem.Note(R.string.linked_conversations_empty)
                    )
                    linked.add(2, ConversationAdapterItem.LinkConversation)
                } else {
                    linked.add(1, ConversationAdapterItem.LinkConversation)
                }

                val main = linkedAndMain
                    .mapNotNull { it.parentConversation }
                    .filter(::isEnabledAndNotSelf)
                    .sortedByDescending(::followUpSortKey)
                    .map(::toAdapterItem)
                    .distinct()
                    .toMutableList()

                if (main.isNotEmpty()) {
                    main.add(0, ConversationAdapterItem.Separator(R.string.main_conversation))

                    if (linked.any { it is ConversationAdapterItem.Note }) {
                        linked.clear()
                    }
                }

                val followUp = followUpAndCreatedFrom
                    .mapNotNull { it.childConversation }
                    .filter(::isEnabledAndNotSelf)
                    .sortedByDescending(::followUpSortKey)
                    .map(::toAdapterItem)
                    .distinct()
                    .toMutableList()

                if (followUp.isNotEmpty()) {
                    followUp.add(
                        0,
                        ConversationAdapterItem.Separator(R.string.follow_up_conversations)
                    )
                }

                val createdBy = followUpAndCreatedFrom
                    .mapNotNull { it.parentConversation }
                    .filter(::isEnabledAndNotSelf)
                    .sortedByDescending(::followUpSortKey)
                    .map(::toAdapterItem)
                    .distinct()
                    .toMutableList()

                if (createdBy.isNotEmpty()) {
                    createdBy.add(0, ConversationAdapterItem.Separator(R.string.created_from))
                }

                LoadResult.Page(
                    data = createdBy + followUp + main + linked,
                    prevKey = null,
                    nextKey = null
                )

            } catch (e: Throwable) {
                LoadResult.Error(e)
            }

        private fun isEnabledAndNotSelf(conversation: FollowUpConversation) =
            conversation.channel.isEnabled() && conversation.conversationId != conversationId

        // Most recent activity first
        private fun followUpSortKey(conversation: FollowUpConversation): OffsetDateTime? =
            conversation.updatedAt ?: conversation.createdAt

        private fun toAdapterItem(conversation: FollowUpConversation): ConversationAdapterItem {
            return conversation.toConversationUi()
        }

        private fun FollowUpConversation.toConversationUi(): FollowUpConversationUi {
            return FollowUpConversationUi(
                id = conversationId,
                timestamp = updatedAt ?: createdAt,
                channel = channel,
                status = status,
                customerName = customerDisplayName,
                topic = topic,
                agentId = agentId
            )
        }
    }
}
