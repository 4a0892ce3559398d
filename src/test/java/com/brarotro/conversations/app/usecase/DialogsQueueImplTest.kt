/*
 * Checks that the dialog queue shows dialogs one at a time in enqueue order, moves on when the
 * shown one is cancelled, and does nothing when empty. The test collects the queue's flow in its
 * own coroutine.
 */
package com.brarotro.conversations.app.usecase

import android.app.Dialog
import android.os.Looper
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DialogsQueueImplTest {

    @Test
    fun showsQueuedDialogsInOrderAndCancelMovesToTheNext() = runBlocking {
        val queue = DialogsQueueImpl_Factory.create().get()
        val context = RuntimeEnvironment.getApplication()
        val first = Dialog(context)
        val second = Dialog(context)
        queue.enqueue(first)
        queue.enqueue(second)

        val shown = mutableListOf<Dialog>()
        // Unconfined with UNDISPATCHED starts collecting at once, before showNext, so no emission
        // is missed.
        val job = launch(Dispatchers.Unconfined, start = CoroutineStart.UNDISPATCHED) { queue.asFlow().collect { shown += it } }

        queue.showNext()
        // yield gives the collector its turn after each emission.
        yield()
        assertEquals(listOf(first), shown)

        // cancelling the shown dialog signals the queue to show the next one
        first.cancel()
        // Dialog delivers its cancel callback through the main looper, so the looper is idled
        // before the queue can react.
        shadowOf(Looper.getMainLooper()).idle()
        yield()
        assertEquals(listOf(first, second), shown)

        // an empty queue shows nothing
        queue.showNext()
        yield()
        assertEquals(2, shown.size)
        // collect never ends on its own and runBlocking waits for its children, so the job is
        // cancelled to let the test finish.
        job.cancel()
    }
}
