/*
 * A single-argument function that casts its input according to kind and forwards it to one of
 * three static helpers of the conversations related data source. Kind 0 expects a Sequence, and
 * every other kind expects a FollowUpConversation, so a mismatched input throws
 * ClassCastException.
 */
package unnamed;

import com.brarotro.conversations.app.repositories.ConversationsRepoImpl;
import com.brarotro.conversations.sdk.models.conversations.FollowUpConversation;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

public final class RelatedDataSourceFunction implements Function1 {
   public final ConversationsRepoImpl.ConversationsRelatedDataSource dataSource;
   public final int kind;

   public RelatedDataSourceFunction(ConversationsRepoImpl.ConversationsRelatedDataSource dataSource, int kind) {
      this.kind = kind;
      this.dataSource = dataSource;
   }

   public final Object invoke(Object input) {
      switch (this.kind) {
         case 0:
            return ConversationsRepoImpl.ConversationsRelatedDataSource.sortedDistinctList(dataSource, (Sequence)input);
         case 1:
            return ConversationsRepoImpl.ConversationsRelatedDataSource.isEnabledAndNotSelf(dataSource, (FollowUpConversation)input);
         // Any kind other than 0 or 1 ends up here.
         default:
            return ConversationsRepoImpl.ConversationsRelatedDataSource.toAdapterItem(dataSource, (FollowUpConversation)input);
      }
   }
}
