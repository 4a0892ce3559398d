/*
 * One class implements many single-method callback interfaces: call-event delivery to
 * ApplicationCallEventListener, value mapping, a Coil event listener factory, a Task continuation,
 * a Firebase version extractor, a corner size operator and an animator view updater. Several
 * methods switch on the kind fixed at construction, each over its own values: 0 to 15 for call
 * events, 18 for then, 20 to 22 for extract, 25 for apply(Object), and 27 and 28 for the animator
 * update. Any other kind reaches that method's default branch, so an instance called through a
 * method it was not built for still runs that default. The single-argument accept, create and the
 * corner size apply ignore kind entirely.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;

import coil.EventListener;
import coil.request.ImageRequest;

import com.google.android.datatransport.Transformer;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.internal.MultiViewUpdateListener;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.messaging.FcmBroadcastProcessor;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.brarotro.webrtc.sdk.api.event.call.CallEarlyMediaEvent;
import com.brarotro.webrtc.sdk.api.event.call.CallHangupEvent;
import com.brarotro.webrtc.sdk.api.event.call.CallRingingEvent;
import com.brarotro.webrtc.sdk.api.event.call.ConferenceJoinedEvent;
import com.brarotro.webrtc.sdk.api.event.call.DialogJoinedEvent;
import com.brarotro.webrtc.sdk.api.event.call.ParticipantCameraVideoAddedEvent;
import com.brarotro.webrtc.sdk.api.event.call.ParticipantCameraVideoRemovedEvent;
import com.brarotro.webrtc.sdk.api.event.call.ParticipantDeafEvent;
import com.brarotro.webrtc.sdk.api.event.call.ParticipantJoiningEvent;
import com.brarotro.webrtc.sdk.api.event.call.ParticipantScreenShareAddedEvent;
import com.brarotro.webrtc.sdk.api.event.call.ParticipantStartedTalkingEvent;
import com.brarotro.webrtc.sdk.api.event.call.ParticipantStoppedTalkingEvent;
import com.brarotro.webrtc.sdk.api.event.call.ParticipantUndeafEvent;
import com.brarotro.webrtc.sdk.api.event.call.ReconnectedEvent;
import com.brarotro.webrtc.sdk.api.event.call.ReconnectingEvent;
import com.brarotro.webrtc.sdk.api.event.call.ScreenShareAddedEvent;
import com.brarotro.webrtc.sdk.api.event.listener.ApplicationCallEventListener;
import com.brarotro.webrtc.sdk.impl.util.BiConsumer;
import com.brarotro.webrtc.sdk.impl.util.Consumer;
import com.brarotro.webrtc.sdk.impl.util.Function;
import com.brarotro.webrtc.sdk.impl.util.LineAttribute;

public final class EventDispatcher
        implements BiConsumer,
        Consumer,
        EventListener.Factory,
        Continuation,
        LibraryVersionComponent.VersionExtractor,
        ShapeAppearanceModel.CornerSizeUnaryOperator,
        Function,
        Transformer,
        AnimatorViewUpdater {

    /**
     * Read by the switching methods; the same number means different things in different methods,
     * and an unlisted value picks each method's default branch.
     */
    public final int kind;

    public EventDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public void apply(ValueAnimator animator, View view) {
        // Kind 27 runs d, kind 28 runs a, and any other kind, for example 0, runs b with the same
        // animator and view.
        switch (this.kind) {
            case 27: {
                MultiViewUpdateListener.d(animator, view);
                return;
            }
            case 28: {
                MultiViewUpdateListener.a(animator, view);
                return;
            }
            default: {
                MultiViewUpdateListener.b(animator, view);
            }
        }
    }

    /**
     * Ignores kind, so every instance used as a single-argument Consumer tells the listener its
     * camera video was removed; the value must be an ApplicationCallEventListener or the cast
     * fails.
     */
    @Override
    public void accept(Object value) {
        ((ApplicationCallEventListener) value).onCameraVideoRemoved();
    }

    /**
     * The target is cast to the listener, and the event is cast to the type of the method kind
     * selects. For example, kind 0 with a CallHangupEvent throws ClassCastException before any
     * listener method runs.
     */
    @Override
    public void accept(Object target, Object event) {
        ApplicationCallEventListener l = (ApplicationCallEventListener) target;
        switch (kind) {
            case 0: {
                l.onDialogJoined((DialogJoinedEvent) event);
                break;
            }
            case 1: {
                l.onParticipantCameraVideoRemoved((ParticipantCameraVideoRemovedEvent) event);
                break;
            }
            case 2: {
                l.onParticipantCameraVideoAdded((ParticipantCameraVideoAddedEvent) event);
                break;
            }
            case 3: {
                l.onParticipantJoining((ParticipantJoiningEvent) event);
                break;
            }
            case 5: {
                l.onParticipantStartedTalking((ParticipantStartedTalkingEvent) event);
                break;
            }
            case 6: {
                l.onConferenceJoined((ConferenceJoinedEvent) event);
                break;
            }
            case 7: {
                l.onScreenShareAdded((ScreenShareAddedEvent) event);
                break;
            }
            case 8: {
                l.onEarlyMedia((CallEarlyMediaEvent) event);
                break;
            }
            case 9: {
                l.onParticipantDeaf((ParticipantDeafEvent) event);
                break;
            }
            case 10: {
                l.onParticipantUndeaf((ParticipantUndeafEvent) event);
                break;
            }
            case 11: {
                l.onReconnecting((ReconnectingEvent) event);
                break;
            }
            case 12: {
                l.onParticipantStoppedTalking((ParticipantStoppedTalkingEvent) event);
                break;
            }
            case 13: {
                l.onParticipantScreenShareAdded((ParticipantScreenShareAddedEvent) event);
                break;
            }
            case 14: {
                l.onRinging((CallRingingEvent) event);
                break;
            }
            case 15: {
                l.onHangup((CallHangupEvent) event);
                break;
            }
            // Reached for kind 4, for kinds above 15 and for negative kinds, all of which deliver
            // onReconnected.
            default: {
                l.onReconnected((ReconnectedEvent) event);
                break;
            }
        }
    }

    /**
     * Kind 25 returns the LineAttribute's toString text. Every other kind casts the value to
     * MessagingClientEventExtension and returns its byte array.
     */
    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 25: {
                LineAttribute la = (LineAttribute) value;
                return la.toString();
            }
            default: {
                MessagingClientEventExtension mcee = (MessagingClientEventExtension) value;
                return mcee.toByteArray();
            }
        }
    }

    /**
     * Ignores kind and lets EventListenerProvider build the listener for the given image request.
     */
    @Override
    public EventListener create(ImageRequest coilRequest) {
        return EventListenerProvider.create(coilRequest);
    }

    /**
     * The argument must be an Android Context. Kinds 20, 21 and 22 use FirebaseCommonRegistrar's
     * c, b and d, and any other kind uses a to produce the string.
     */
    @Override
    public String extract(Object context) {
        Context androidCtx = (Context) context;
        switch (kind) {
            case 20: {
                return FirebaseCommonRegistrar.c(androidCtx);
            }
            case 21: {
                return FirebaseCommonRegistrar.b(androidCtx);
            }
            case 22: {
                return FirebaseCommonRegistrar.d(androidCtx);
            }
            default: {
                return FirebaseCommonRegistrar.a(androidCtx);
            }
        }
    }

    /**
     * Kind 18 continues the task through FcmBroadcastProcessor.d and every other kind through c;
     * the returned object becomes the result of the continuation.
     */
    @Override
    public Object then(Task task) {
        switch (kind) {
            case 18: {
                return FcmBroadcastProcessor.d(task);
            }
            default: {
                return FcmBroadcastProcessor.c(task);
            }
        }
    }

    /**
     * Ignores kind and maps each corner size through MaskableFrameLayout.a.
     */
    @Override
    public CornerSize apply(CornerSize size) {
        return MaskableFrameLayout.a(size);
    }
}
