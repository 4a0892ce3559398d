/*
 * Both helpers use the task executor's serial executor, so plain commands and coroutines
 * dispatched here run on that same executor.
 */
package unnamed;

import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;

public abstract class TaskExecutorUtils {
   public static void executeSerial(TaskExecutor receiver, Runnable command) {
      receiver.getSerialTaskExecutor().execute(command);
   }

   public static CoroutineDispatcher asCoroutineDispatcher(TaskExecutor receiver) {
      return ExecutorsKt.from(receiver.getSerialTaskExecutor());
   }
}
