/*
 * Implements many single-method callback interfaces in one class, so one object can be registered
 * with task, navigation, tab, refresh, cancellation, event-store and event-listener APIs. Each
 * callback casts the two stored objects to the types it needs and forwards them, with the
 * callback's own argument, to a static handler. kind matters only inside execute and onRefresh,
 * where it picks between handlers. Whoever builds an instance must pair the stored objects with
 * the interface it is registered under; invoking any other callback fails its casts with
 * ClassCastException.
 */
package unnamed;

import android.animation.Animator;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.core.os.CancellationSignal;
import androidx.fragment.app.DefaultSpecialEffectsController;
import androidx.fragment.app.SpecialEffectsController;
import androidx.navigation.NavController;
import androidx.navigation.ui.NavigationUI;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.messaging.EnhancedIntentService;
import com.brarotro.conversations.app.databinding.DialogAutocompleteBinding;
import com.brarotro.conversations.app.databinding.DialogTextInputBinding;
import com.brarotro.conversations.app.databinding.FragmentCallTransferListBinding;
import com.brarotro.conversations.app.databinding.FragmentConversationsListBinding;
import com.brarotro.conversations.app.ui.call.transfer.BaseCallTransferFragment;
import com.brarotro.conversations.app.ui.compose.screens.conversation.navigation.NavDrawerView;
import com.brarotro.conversations.app.ui.conversations.BaseConversationsListFragment;
import com.brarotro.conversations.app.ui.conversations.search.ConversationsSearchFragment;
import com.brarotro.conversations.app.ui.views.autocomplete.AutocompleteDialogFragment;
import com.brarotro.conversations.app.ui.views.input.TextInputDialogFragment;
import com.brarotro.conversations.app.usecase.call.webrtc.WebRTCPushImpl;
import com.brarotro.webrtc.sdk.api.event.listener.EventListener;
import com.brarotro.webrtc.sdk.api.model.push.EnablePushNotificationResult;

import java.util.HashMap;

public final class DelegatingCallback implements SwipeRefreshLayout.OnRefreshListener, TabLayoutMediator.TabConfigurationStrategy, CancellationSignal.OnCancelListener, OnCompleteListener, NavigationView.OnNavigationItemSelectedListener, Deferred.DeferredHandler, Continuation, TaskCallback, Toolbar.OnMenuItemClickListener, SynchronizationGuard.CriticalSection, EventListener {
    public final int kind;

    /**
     * Receiver or first argument of the forwarded call. Its type differs per callback: for example
     * an Uploader, a view binding, a NavController or a LockedMap.
     */
    public final Object first;

    /**
     * Second argument of the forwarded call, such as a String key, an Intent, an adapter or a
     * fragment.
     */
    public final Object second;

    public DelegatingCallback(final Object first, final Object second, final int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object apply(final Object o) {
        // Forwards the stored event store and string, plus the SQLiteDatabase supplied by the
        // caller, to SQLiteEventStore.g and returns its result unchanged.
        return SQLiteEventStore.g((SQLiteEventStore)this.first, (String)this.second, (SQLiteDatabase)o);
    }

    @Override
    public final Object execute() {
        switch (this.kind) {
            // kind 11 hands the stored Iterable to Uploader.e; any other kind treats the second
            // object as a HashMap and calls Uploader.h.
            case 11: {
                return Uploader.e((Uploader)this.first, (Iterable)this.second);
            }
            default: {
                return Uploader.h((Uploader)this.first, (HashMap)this.second);
            }
        }
    }

    @Override
    public final void handle(final Provider provider) {
        // Both handlers receive the same provider, the first and then the second, so the first has
        // finished before the second starts. An exception thrown by the first stops the second
        // from being called.
        final Deferred.DeferredHandler deferredHandler = (Deferred.DeferredHandler)this.first;
        final Deferred.DeferredHandler deferredHandler2 = (Deferred.DeferredHandler)this.second;
        deferredHandler.handle(provider);
        deferredHandler2.handle(provider);
    }

    @Override
    public final void onCancel() {
        // When the cancellation signal fires, passes the stored Animator and fragment effect
        // operation to DefaultSpecialEffectsController.e.
        DefaultSpecialEffectsController.e((Animator)this.first, (SpecialEffectsController.Operation)this.second);
    }

    @Override
    public final void onComplete(final Task task) {
        EnhancedIntentService.b((EnhancedIntentService)this.first, (Intent)this.second, task);
    }

    @Override
    public final void onConfigureTab(final TabLayout.Tab tab, final int n) {
        ConversationsSearchFragment.configureTab((ConversationsSearchFragment)this.first, (NavDrawerView)this.second, tab, n);
    }

    @Override
    public final void onEvent(final Object o) {
        WebRTCPushImpl.onEnablePushResult((WebRTCPushImpl)this.first, (String)this.second, (EnablePushNotificationResult)o);
    }

    @Override
    public final boolean onMenuItemClick(final MenuItem menuItem) {
        return TextInputDialogFragment.onToolbarMenuItemClick((TextInputDialogFragment)this.first, (DialogTextInputBinding)this.second, menuItem);
    }

    @Override
    public final boolean onNavigationItemSelected(final MenuItem menuItem) {
        // The boolean from NavigationUI.a becomes the listener result, which NavigationView takes
        // as whether to show the item as selected.
        return NavigationUI.a((NavController)this.first, (NavigationView)this.second, menuItem);
    }

    @Override
    public final void onRefresh() {
        // kind 0 refreshes an autocomplete dialog, 1 a call-transfer list, and every other value a
        // conversations list. In each case the binding is the first object and the adapter or
        // fragment is the second.
        switch (this.kind) {
            case 0: {
                AutocompleteDialogFragment.startRefresh((DialogAutocompleteBinding)this.first, (RecyclerView.Adapter)this.second);
                return;
            }
            case 1: {
                BaseCallTransferFragment.startRefreshOnCreate((FragmentCallTransferListBinding)this.first, (BaseCallTransferFragment)this.second);
                return;
            }
            default: {
                BaseConversationsListFragment.refreshConversations((FragmentConversationsListBinding)this.first, (BaseConversationsListFragment)this.second);
                return;
            }
        }
    }

    @Override
    public final Object then(final Task task) {
        // The removal runs while holding the LockedMap's monitor, so it cannot interleave with
        // other code that synchronizes on the same map. The task is returned as is, so the
        // continuation's result is the original task and its outcome passes straight through.
        final LockedMap lockedMap = (LockedMap)this.first;
        final String s = (String)this.second;
        synchronized (lockedMap) {
            lockedMap.pending.remove(s);
            return task;
        }
    }
}
