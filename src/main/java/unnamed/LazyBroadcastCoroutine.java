/*
 * A broadcast coroutine that runs its block only once it is started, either explicitly or by the
 * first openSubscription call.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.channels.BroadcastChannel;
import kotlinx.coroutines.channels.ReceiveChannel;
import kotlinx.coroutines.channels.BroadcastCoroutine;
import kotlinx.coroutines.intrinsics.CancellableKt;

public final class LazyBroadcastCoroutine extends BroadcastCoroutine {
   public final Continuation coroutine;

   public LazyBroadcastCoroutine(CoroutineContext context, BroadcastChannel channel, Function2 block) {
      // Passing false creates the coroutine inactive, so the block built below does not run until
      // onStart.
      super(context, channel, false);
      this.coroutine = IntrinsicsKt.createCoroutineUnintercepted(block, this, this);
   }

   @Override
   public final void onStart() {
      CancellableKt.startCoroutineCancellable(this.coroutine, this);
   }

   @Override
   public final ReceiveChannel openSubscription() {
      // Subscribing before start lets this subscriber receive the block's first elements, because
      // a broadcast channel delivers only elements sent after subscription.
      ReceiveChannel channel = this.a.openSubscription();
      this.start();
      return channel;
   }
}
