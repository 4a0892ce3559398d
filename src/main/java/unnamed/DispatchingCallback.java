/*
 * A single adapter that implements many callback interfaces and forwards each callback to a
 * helper, with target as the receiver or argument. Where several roles share one method, kind
 * selects the branch: execute uses 8, 9 and 10, onComplete uses 7, 13 and 14, and then uses 2, and
 * each of these methods has a default branch. The other methods ignore kind and cast target to the
 * type they need. An instance therefore only works for the callbacks that match the object it was
 * built with, and a mismatched call throws ClassCastException.
 */
package unnamed;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.core.os.CancellationSignal;
import androidx.core.view.accessibility.AccessibilityManagerCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.SpecialEffectsController;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.work.impl.WorkDatabase;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.animation.AnimatableView;
import com.google.android.material.search.SearchBar;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.brarotro.conversations.app.ui.base.MessageFactory;
import com.brarotro.conversations.app.ui.call.wrapup.WrapUpActivity;
import com.brarotro.conversations.sdk.ui.chat.input.location.LongClickFlowProducer;
import com.brarotro.conversations.sdk.ui.chat.list.adapter.internal.ChatItemListenerContainer;
import com.brarotro.conversations.sdk.ui.chat.list.model.ChatItem;
import com.brarotro.conversations.sdk.ui.chat.social.SocialChatView;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ScheduledFuture;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.tasks.TasksKt;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.internal.Util;

public final class DispatchingCallback implements AccessibilityManagerCompat.TouchExplorationStateChangeListener, AnimatableView.Listener, Continuation, ChatItemListenerContainer.ImageClickListener, ChatItemListenerContainer.DirectMessageClickListener, ChatItemListenerContainer.EditClickListener, CancellationSignal.OnCancelListener, OnCompleteListener, SynchronizationGuard.CriticalSection, EventListener.Factory, SupportSQLiteOpenHelper.Factory, MessageFactory.MessageView, ActivityResultCallback, GoogleMap.OnMapLongClickListener {
    /**
     * Selects the branch in execute, onComplete and then. Any value not listed in a switch falls
     * through to that switch's default.
     */
    public final int kind;
    /**
     * The object every callback acts on. Its required type depends on which callback is invoked.
     */
    public final Object target;

    /**
     * Argument order is target first, then kind.
     */
    public DispatchingCallback(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // androidx.sqlite.db.SupportSQLiteOpenHelper.Factory
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        // Builds the SQLite open helper, using target as the Context together with the supplied
        // configuration.
        return ((WorkDatabase.Companion) null).a((Context) this.target, configuration);
    }

    @Override
    public void dismiss() {
        // Dismisses target as an AlertDialog through the wrap-up activity's helper.
        WrapUpActivity.dismissDialog$lambda$2$lambda$1((AlertDialog) this.target);
    }

    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public Object execute() {
        // Runs one persistence or scheduling task inside the synchronization guard and returns its
        // result. Kind 8 cleans up the event store, 9 loads client health metrics, 10 calls into
        // the uploader, and any other kind calls into the work initializer.
        switch (this.kind) {
            case 8:
                return ((EventStore) this.target).cleanUp();
            case 9:
                return ((ClientHealthMetricsStore) this.target).loadClientMetrics();
            case 10:
                return Uploader.c((Uploader) this.target);
            default:
                return WorkInitializer.a((WorkInitializer) this.target);
        }
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        ActivityResultFragment activityResultFragment = (ActivityResultFragment) this.target;
        // The deferred is completed first, with the SDK's own ActivityResult model carrying the
        // result code and data intent. The awaiting caller therefore gets the result even if
        // removing the fragment later fails.
        activityResultFragment.resultDeferred.complete(new com.brarotro.conversations.sdk.models.ActivityResult(activityResult.getResultCode(), activityResult.getData()));
        FragmentActivity activity = activityResultFragment.getActivity();
        // Every null check below returns quietly. If the fragment is detached, or any step of the
        // transaction chain yields null, the fragment stays attached.
        if (activity == null) {
            return;
        }
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        if (supportFragmentManager == null) {
            return;
        }
        FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
        if (beginTransaction == null) {
            return;
        }
        FragmentTransaction remove = beginTransaction.remove(activityResultFragment);
        if (remove == null) {
            return;
        }
        // commit schedules the removal to run asynchronously rather than executing it immediately.
        remove.commit();
    }

    /**
     * When the animatable view finishes, target is started as the next Animator.
     */
    @Override // com.google.android.material.animation.AnimatableView.Listener
    public void onAnimationEnd() {
        ((Animator) this.target).start();
    }

    @Override // androidx.core.os.CancellationSignal.OnCancelListener
    public void onCancel() {
        // Forwards cancellation to the special-effects operation held in target.
        SpecialEffectsController.Operation.a((SpecialEffectsController.Operation) this.target);
    }

    @Override
    public void onDirectMessageClicked(ChatItem.Message message) {
        // Each chat click handler passes the message, or the image string, to the listener in
        // target through SocialChatView's static notify helpers.
        SocialChatView.notifyDirectMessageClicked((SocialChatView.MessageDirectMessageClickListener) this.target, message);
    }

    @Override
    public void onEditClicked(ChatItem.Message message) {
        SocialChatView.notifyMessageEditClicked((SocialChatView.MessageEditClickListener) this.target, message);
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(Task task) {
        // Kind 7 completes a coroutine deferred from the task, 13 completes the intent held in
        // target, 14 sets a null result on a task source without checking the task's outcome, and
        // any other kind cancels a scheduled future.
        switch (this.kind) {
            case 7:
                TasksKt.b((CompletableDeferred) this.target, task);
                return;
            case 13:
                IntentTaskHelper.completeIntent((Intent) this.target);
                return;
            // trySetResult leaves an already completed source unchanged instead of throwing.
            case 14:
                ((TaskResultHolder) this.target).resultSource.trySetResult(null);
                return;
            // cancel(false) does not interrupt a run that is already in progress. It only stops
            // runs that have not started yet.
            default:
                ((ScheduledFuture) this.target).cancel(false);
                return;
        }
    }

    @Override
    public void onImageClicked(String str) {
        SocialChatView.notifyMessageImageClicked((SocialChatView.MessageImageClickListener) this.target, str);
    }

    @Override // com.google.android.gms.maps.GoogleMap.OnMapLongClickListener
    public void onMapLongClick(LatLng latLng) {
        // Sends the long-pressed map position into the producer scope of a flow.
        LongClickFlowProducer.sendLongClick$lambda$2((ProducerScope) this.target, latLng);
    }

    @Override // androidx.core.view.accessibility.AccessibilityManagerCompat.TouchExplorationStateChangeListener
    public void onTouchExplorationStateChanged(boolean z) {
        // Passes the new touch-exploration flag to the search bar held in target.
        SearchBar.a((SearchBar) this.target, z);
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        // Kind 2 hands the task to the crash-report session coordinator. Any other kind passes the
        // latch in target, together with the task, to the Crashlytics Utils helper.
        switch (this.kind) {
            case 2:
                return SessionReportingCoordinator.b((SessionReportingCoordinator) this.target, task);
            default:
                return Utils.b((CountDownLatch) this.target, task);
        }
    }

    @Override // okhttp3.EventListener.Factory
    public EventListener create(Call call) {
        // Builds a per-call event listener from the single listener held in target, once for each
        // call.
        return Util.a((EventListener) this.target, call);
    }
}
