/*
 * A Play services task continuation over a fixed task collection. Kind 0 returns each task's
 * result in iteration order, and other kinds return an already completed task holding a copied
 * list of the tasks.
 */
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collection;

public final class TaskCollectionContinuation implements Continuation {
   public final int kind;
   public final Collection tasks;

   public TaskCollectionContinuation(Collection collection, int i) {
      this.kind = i;
      this.tasks = collection;
   }

   @Override
   public final Object then(Task antecedent) {
      switch (this.kind) {
         case 0:
            ArrayList<Object> results = new ArrayList<>();
            for (Task task : (Collection<Task>)this.tasks) {
               // getResult throws if a task has not completed successfully, so this kind must run
               // only after every task has succeeded.
               results.add(task.getResult());
            }

            return results;
         default:
            ArrayList<Task> allTasks = new ArrayList<>();
            allTasks.addAll(this.tasks);
            return Tasks.forResult(allTasks);
      }
   }
}
