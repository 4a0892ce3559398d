/*
 * Keeps an ordered queue of strings that is stored in SharedPreferences as one separator-joined
 * string. create loads the queue from preferences. add and remove change it while holding the
 * deque's monitor and then hand a task to the executor. When the object is built from an
 * AppContext, the same five fields instead hold chained providers, and zza reads the last of them.
 */
package unnamed;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.internal.zzad;
import com.google.android.play.core.appupdate.internal.zzaf;
import com.google.android.play.core.appupdate.zza;
import com.google.android.play.core.appupdate.zzd;
import com.google.android.play.core.appupdate.zzh;
import com.google.android.play.core.appupdate.zzj;
import com.google.android.play.core.appupdate.zzk;
import com.google.android.play.core.appupdate.zzs;
import com.google.android.play.core.appupdate.zzu;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class PersistentTopicQueue implements zza {
   // The AppContext constructor stores its providers in these same fields.
   public final Object queue;
   public final Object preferences;
   public final Object queueKey;
   public final Object separator;
   public final Object executor;

   /**
    * The wiring order matters because each provider takes earlier ones. The key provider needs the
    * preferences provider, and the queue provider needs the key and separator providers. The
    * executor field's provider needs the queue provider. Each provider is passed through zzad.zzb
    * before it is stored.
    */
   public PersistentTopicQueue(AppContext context) {
      zzk module = new zzk(context);
      this.preferences = zzad.zzb(new zzu(module));
      this.queueKey = zzad.zzb(new zzs(module, (zzaf) this.preferences));
      this.separator = zzad.zzb(new zzd(module));
      this.queue = zzad.zzb(new zzh((zzaf) this.queueKey, (zzaf) this.separator, module));
      this.executor = zzad.zzb(new zzj((zzaf) this.queue));
   }

   public static PersistentTopicQueue create(SharedPreferences preferences, Executor executor) {
      PersistentTopicQueue topicQueue = new PersistentTopicQueue(preferences, executor);
      // The deque itself is the lock, and peek, add and remove synchronise on the same object, so
      // loading cannot interleave with changes.
      ArrayDeque lock = (ArrayDeque) topicQueue.queue;
      synchronized (lock) {
         ((ArrayDeque) topicQueue.queue).clear();
         String stored = ((SharedPreferences) topicQueue.preferences).getString((String) topicQueue.queueKey, "");
         // A stored string without the separator is not loaded. For example, "a" alone yields an
         // empty queue, while "a," yields the single item "a".
         if (!TextUtils.isEmpty(stored) && stored.contains((String) topicQueue.separator)) {
            // A limit of -1 keeps trailing empty pieces. For example, "a,,b," splits into "a", "",
            // "b" and "". The empty check below then leaves a and b in order.
            String[] items = stored.split((String) topicQueue.separator, -1);
            if (items.length == 0) {
               Log.e("FirebaseMessaging",
                     "Corrupted queue. Please check the queue contents and item separator provided");
            }
            for (String item : items) {
               if (!TextUtils.isEmpty(item)) {
                  ((ArrayDeque) topicQueue.queue).add(item);
               }
            }
         }
      }
      return topicQueue;
   }

   public boolean add(String item) {
      // Empty items and items containing the separator are rejected, because they could not be
      // split back into the same item when the queue is reloaded.
      if (!TextUtils.isEmpty(item) && !item.contains((String) this.separator)) {
         synchronized ((ArrayDeque) this.queue) {
            boolean added = ((ArrayDeque) this.queue).add(item);
            if (added) {
               // A SwitchingRunnable built from this queue is queued on the executor only after a
               // real change, and it runs outside the lock.
               SwitchingRunnable task = new SwitchingRunnable(this, 5);
               ((Executor) this.executor).execute(task);
            }
            return added;
         }
      }
      return false;
   }

   public String peek() {
      synchronized ((ArrayDeque) this.queue) {
         // Returns the head without removing it, or null when the queue is empty.
         return (String) ((ArrayDeque) this.queue).peek();
      }
   }

   public boolean remove(Object item) {
      synchronized ((ArrayDeque) this.queue) {
         // Removes the first equal occurrence only. The executor task is queued only when
         // something was removed.
         boolean removed = ((ArrayDeque) this.queue).remove(item);
         if (removed) {
            SwitchingRunnable task = new SwitchingRunnable(this, 5);
            ((Executor) this.executor).execute(task);
         }
         return removed;
      }
   }

   @Override
   public AppUpdateManager zza() {
      // Reads the value of the provider held in the executor field, which holds a provider only
      // when the object is built from an AppContext.
      return (AppUpdateManager) ((zzaf) this.executor).zza();
   }

   /**
    * The preference key and separator are fixed here. The deque starts empty, and create fills it
    * from preferences.
    */
   public PersistentTopicQueue(SharedPreferences preferences, Executor executor) {
      this.queue = new ArrayDeque<>();
      this.preferences = preferences;
      this.queueKey = "topic_operation_queue";
      this.separator = ",";
      this.executor = executor;
   }
}
