// Stand-in for androidx.room.paging.LimitOffsetPagingSource of androidx.room:room-paging 2.6, which is
// not served here. Same shape as the library class: a PagingSource over a Room query that pages with
// LIMIT/OFFSET and invalidates itself when one of the observed tables changes. Subclasses turn a
// page's cursor into rows through convertRows.
package androidx.room.paging

import android.database.Cursor
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.max

abstract class LimitOffsetPagingSource<Value : Any>(
    private val sourceQuery: RoomSQLiteQuery,
    private val db: RoomDatabase,
    vararg tables: String,
) : PagingSource<Int, Value>() {

    /** Rows the source query matched at the last load; -1 until the first load. */
    @Volatile
    private var itemCount: Int = -1

    private val registered = AtomicBoolean(false)

    private val observer = object : InvalidationTracker.Observer(arrayOf(*tables)) {
        override fun onInvalidated(tables: Set<String>) {
            invalidate()
        }
    }

    init {
        registerInvalidatedCallback { db.invalidationTracker.removeObserver(observer) }
    }

    override val jumpingSupported: Boolean
        get() = true

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Value> =
        withContext(db.queryExecutor.asCoroutineDispatcher()) {
            if (registered.compareAndSet(false, true)) {
                db.invalidationTracker.addObserver(observer)
            }
            // Bring the tracker up to date so a write made before this load is seen now.
            db.invalidationTracker.refreshVersionsSync()
            val page = db.runInTransaction(Callable { loadPage(params) })
            if (invalid) LoadResult.Invalid() else page
        }

    private fun loadPage(params: LoadParams<Int>): LoadResult<Int, Value> {
        // Every load recounts the matched rows here, inside the same transaction as the page.
        // Room's class counts only on its first load and reuses the stored count for later loads
        // until the source is invalidated; this stub writes itemCount but never reads it.
        val count = queryItemCount()
        itemCount = count
        val key = params.key ?: 0
        val loadSize = params.loadSize
        // A prepend near the start loads only the rows before key.
        val limit = if (params is LoadParams.Prepend && key < loadSize) key else loadSize
        val offset = when (params) {
            is LoadParams.Prepend -> if (key < loadSize) 0 else key - loadSize
            is LoadParams.Append -> key
            // A refresh past the end starts at the last full page.
            is LoadParams.Refresh -> if (key >= count) max(0, count - loadSize) else key
        }
        val rows = queryRows(limit, offset)
        val nextPosition = offset + rows.size
        val nextKey = if (rows.isEmpty() || rows.size < limit || nextPosition >= count) null else nextPosition
        val prevKey = if (rows.isEmpty() || offset <= 0) null else offset
        return LoadResult.Page(
            data = rows,
            prevKey = prevKey,
            nextKey = nextKey,
            itemsBefore = offset,
            itemsAfter = max(0, count - nextPosition),
        )
    }

    private fun queryItemCount(): Int {
        val countQuery = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM ( ${sourceQuery.sql} )", sourceQuery.argCount)
        countQuery.copyArgumentsFrom(sourceQuery)
        val cursor = db.query(countQuery)
        try {
            return if (cursor.moveToFirst()) cursor.getInt(0) else 0
        } finally {
            cursor.close()
            countQuery.release()
        }
    }

    private fun queryRows(limit: Int, offset: Int): List<Value> {
        // LIMIT and OFFSET go in as parameters after the source query's own arguments.
        val argCount = sourceQuery.argCount
        val pageQuery = RoomSQLiteQuery.acquire("SELECT * FROM ( ${sourceQuery.sql} ) LIMIT ? OFFSET ?", argCount + 2)
        pageQuery.copyArgumentsFrom(sourceQuery)
        pageQuery.bindLong(argCount + 1, limit.toLong())
        pageQuery.bindLong(argCount + 2, offset.toLong())
        val cursor = db.query(pageQuery)
        try {
            return convertRows(cursor)
        } finally {
            cursor.close()
            pageQuery.release()
        }
    }

    /** Turns the rows of one page into items; the cursor is closed by the caller. */
    protected abstract fun convertRows(cursor: Cursor): List<Value>

    override fun getRefreshKey(state: PagingState<Int, Value>): Int? {
        val anchor = state.anchorPosition ?: return null
        return max(0, anchor - state.config.initialLoadSize / 2)
    }
}
