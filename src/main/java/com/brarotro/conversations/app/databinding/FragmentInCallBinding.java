/*
 * Gives typed, non-null references to the child views of the in-call screen layout, so callers
 * need no per-view lookups. A caller gets an instance from one of the inflate methods, which
 * inflate R.layout.fragment_in_call and pass the new root to bind. A caller can also call bind
 * directly on a view tree that is already inflated. bind looks up every required child by its R.id
 * value and either builds the binding through the private constructor or throws, naming the first
 * ID that is absent. Once built, the instance holds only final references, and getRoot returns the
 * root ConstraintLayout.
 */
package com.brarotro.conversations.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarotro.conversations.app.R;
import com.brarotro.conversations.app.ui.views.CallAlert;
import com.brarotro.conversations.app.ui.views.CircleImageButton;
import com.brarotro.webrtc.sdk.api.model.video.VideoRenderer;

/**
 * Instances are immutable: every field is final and is set once by the private constructor, so a
 * binding stays tied to the one view tree it was built from. Inflate or bind again to get
 * references into a different tree.
 */
public final class FragmentInCallBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot. It is the same object that was passed to
     * bind, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView avatar;

    /**
     * A ConstraintLayout Flow helper: it arranges the views it references instead of drawing
     * content of its own.
     */
    @NonNull
    public final Flow buttonsFlow;

    @NonNull
    public final ImageView collapseCall;

    @NonNull
    public final CallAlert connectionAlert;

    /**
     * A ConstraintLayout Group: visibility or elevation set on it is applied to each view it
     * references, so one call shows or hides those views together. The other Group fields below
     * behave the same way.
     */
    @NonNull
    public final Group dialpad;

    @NonNull
    public final CircleImageButton dialpadButton;

    @NonNull
    public final TextView dialpadLabel;

    @NonNull
    public final TextView elapsedOnHoldTime;

    @NonNull
    public final TextView elapsedTimeVideo;

    @NonNull
    public final TextView elapsedTimeVoice;

    @NonNull
    public final Group flipCam;

    @NonNull
    public final CircleImageButton flipCamButton;

    @NonNull
    public final TextView flipCamLabel;

    @NonNull
    public final CircleImageButton hangupButton;

    @NonNull
    public final VideoRenderer localVideo;

    /**
     * A Barrier takes its position from the edges of the views it references and is not drawn.
     * Other views can constrain to it, so it moves as those views change size or visibility.
     */
    @NonNull
    public final Barrier localVideoBarrier;

    @NonNull
    public final Group mute;

    @NonNull
    public final CircleImageButton muteButton;

    @NonNull
    public final TextView muteLabel;

    @NonNull
    public final CallAlert mutedMicrophoneAlert;

    @NonNull
    public final View nameDivider;

    @NonNull
    public final TextView nameInPip;

    @NonNull
    public final TextView nameInVideo;

    @NonNull
    public final TextView nameInVoice;

    @NonNull
    public final Group onHold;

    @NonNull
    public final CircleImageButton onHoldButton;

    @NonNull
    public final TextView onHoldLabel;

    @NonNull
    public final ImageView peerMuteIndicatorInVideo;

    @NonNull
    public final ImageView peerMuteIndicatorInVoice;

    @NonNull
    public final Group pipGroup;

    @NonNull
    public final VideoRenderer remoteVideo;

    @NonNull
    public final RelativeLayout remoteVideoWrapper;

    @NonNull
    public final Group speaker;

    @NonNull
    public final CircleImageButton speakerButton;

    @NonNull
    public final TextView speakerLabel;

    @NonNull
    public final Barrier timeBarrier;

    @NonNull
    public final TextView timeInPip;

    @NonNull
    public final View toolbarBackground;

    /**
     * A Guideline is an invisible anchor line inside the ConstraintLayout. It has no content and
     * exists only as a target for other views' constraints.
     */
    @NonNull
    public final Guideline topQuarterGuideline;

    @NonNull
    public final Group transfer;

    @NonNull
    public final CircleImageButton transferButton;

    @NonNull
    public final TextView transferLabel;

    @NonNull
    public final Group video;

    @NonNull
    public final CircleImageButton videoButton;

    @NonNull
    public final Group videoGroup;

    @NonNull
    public final TextView videoLabel;

    @NonNull
    public final Group voiceGroup;

    /**
     * Private, so instances come only from bind, which has already checked every argument against
     * null. The constructor only stores the arguments; it does no further checks.
     */
    private FragmentInCallBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
            @NonNull Flow buttonsFlow, @NonNull ImageView collapseCall,
            @NonNull CallAlert connectionAlert, @NonNull Group dialpad,
            @NonNull CircleImageButton dialpadButton, @NonNull TextView dialpadLabel,
            @NonNull TextView elapsedOnHoldTime, @NonNull TextView elapsedTimeVideo,
            @NonNull TextView elapsedTimeVoice, @NonNull Group flipCam,
            @NonNull CircleImageButton flipCamButton, @NonNull TextView flipCamLabel,
            @NonNull CircleImageButton hangupButton, @NonNull VideoRenderer localVideo,
            @NonNull Barrier localVideoBarrier, @NonNull Group mute,
            @NonNull CircleImageButton muteButton, @NonNull TextView muteLabel,
            @NonNull CallAlert mutedMicrophoneAlert, @NonNull View nameDivider,
            @NonNull TextView nameInPip, @NonNull TextView nameInVideo,
            @NonNull TextView nameInVoice, @NonNull Group onHold,
            @NonNull CircleImageButton onHoldButton, @NonNull TextView onHoldLabel,
            @NonNull ImageView peerMuteIndicatorInVideo,
            @NonNull ImageView peerMuteIndicatorInVoice, @NonNull Group pipGroup,
            @NonNull VideoRenderer remoteVideo, @NonNull RelativeLayout remoteVideoWrapper,
            @NonNull Group speaker, @NonNull CircleImageButton speakerButton,
            @NonNull TextView speakerLabel, @NonNull Barrier timeBarrier,
            @NonNull TextView timeInPip, @NonNull View toolbarBackground,
            @NonNull Guideline topQuarterGuideline, @NonNull Group transfer,
            @NonNull CircleImageButton transferButton, @NonNull TextView transferLabel,
            @NonNull Group video, @NonNull CircleImageButton videoButton, @NonNull Group videoGroup,
            @NonNull TextView videoLabel, @NonNull Group voiceGroup) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.buttonsFlow = buttonsFlow;
        this.collapseCall = collapseCall;
        this.connectionAlert = connectionAlert;
        this.dialpad = dialpad;
        this.dialpadButton = dialpadButton;
        this.dialpadLabel = dialpadLabel;
        this.elapsedOnHoldTime = elapsedOnHoldTime;
        this.elapsedTimeVideo = elapsedTimeVideo;
        this.elapsedTimeVoice = elapsedTimeVoice;
        this.flipCam = flipCam;
        this.flipCamButton = flipCamButton;
        this.flipCamLabel = flipCamLabel;
        this.hangupButton = hangupButton;
        this.localVideo = localVideo;
        this.localVideoBarrier = localVideoBarrier;
        this.mute = mute;
        this.muteButton = muteButton;
        this.muteLabel = muteLabel;
        this.mutedMicrophoneAlert = mutedMicrophoneAlert;
        this.nameDivider = nameDivider;
        this.nameInPip = nameInPip;
        this.nameInVideo = nameInVideo;
        this.nameInVoice = nameInVoice;
        this.onHold = onHold;
        this.onHoldButton = onHoldButton;
        this.onHoldLabel = onHoldLabel;
        this.peerMuteIndicatorInVideo = peerMuteIndicatorInVideo;
        this.peerMuteIndicatorInVoice = peerMuteIndicatorInVoice;
        this.pipGroup = pipGroup;
        this.remoteVideo = remoteVideo;
        this.remoteVideoWrapper = remoteVideoWrapper;
        this.speaker = speaker;
        this.speakerButton = speakerButton;
        this.speakerLabel = speakerLabel;
        this.timeBarrier = timeBarrier;
        this.timeInPip = timeInPip;
        this.toolbarBackground = toolbarBackground;
        this.topQuarterGuideline = topQuarterGuideline;
        this.transfer = transfer;
        this.transferButton = transferButton;
        this.transferLabel = transferLabel;
        this.video = video;
        this.videoButton = videoButton;
        this.videoGroup = videoGroup;
        this.videoLabel = videoLabel;
        this.voiceGroup = voiceGroup;
    }

    /**
     * Returns the exact root view that bind received, not a copy, so attaching or comparing it
     * affects the real inflated tree.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so layout attributes on the layout's root that need a parent to
     * turn into LayoutParams are not applied. Use the three-argument form when a container's
     * params matter.
     */
    @NonNull
    public static FragmentInCallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent requires a non-null parent, because parent.addView is called on it directly.
     * Passing true with a null parent throws NullPointerException.
     */
    @NonNull
    public static FragmentInCallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching. The parent still supplies the
        // root's LayoutParams, and inflate returns the layout's own root rather than the parent,
        // which is the view bind must receive. The attach is then done by hand below.
        View root = inflater.inflate(R.layout.fragment_in_call, parent, false);
        // When attachToParent is false, the root comes back unattached and the caller is
        // responsible for adding it to a container.
        if (attachToParent) {
            parent.addView(root);
        }
        // The add above happens before bind. If bind then throws because a child is missing, the
        // root has already been added to parent.
        return bind(root);
    }

    /**
     * Binds a view tree that is already inflated. rootView must be a ConstraintLayout, because it
     * is cast to one when the binding is built. Any other type throws ClassCastException, but only
     * after all the child lookups succeed.
     */
    @NonNull
    public static FragmentInCallBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its ID.
        int id;
        // A labeled block stands in for nested ifs. Each failed lookup breaks past the return and
        // leaves id holding the ID that was just tried, so the code after the block knows which
        // view was missing.
        missingId: {
            id = R.id.avatar;
            // ViewBindings.findChildViewById searches the root's children and their descendants,
            // not the root itself, and returns null when no view has that ID. The result is
            // assigned through a generic unchecked cast, so a view with this ID but a different
            // class fails here with ClassCastException instead of being reported as missing.
            ImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.buttonsFlow;
            Flow buttonsFlow = ViewBindings.findChildViewById(rootView, id);
            if (buttonsFlow == null) {
                break missingId;
            }

            id = R.id.collapseCall;
            ImageView collapseCall = ViewBindings.findChildViewById(rootView, id);
            if (collapseCall == null) {
                break missingId;
            }

            id = R.id.connectionAlert;
            CallAlert connectionAlert = ViewBindings.findChildViewById(rootView, id);
            if (connectionAlert == null) {
                break missingId;
            }

            id = R.id.dialpad;
            Group dialpad = ViewBindings.findChildViewById(rootView, id);
            if (dialpad == null) {
                break missingId;
            }

            id = R.id.dialpadButton;
            CircleImageButton dialpadButton = ViewBindings.findChildViewById(rootView, id);
            if (dialpadButton == null) {
                break missingId;
            }

            id = R.id.dialpadLabel;
            TextView dialpadLabel = ViewBindings.findChildViewById(rootView, id);
            if (dialpadLabel == null) {
                break missingId;
            }

            id = R.id.elapsedOnHoldTime;
            TextView elapsedOnHoldTime = ViewBindings.findChildViewById(rootView, id);
            if (elapsedOnHoldTime == null) {
                break missingId;
            }

            id = R.id.elapsedTimeVideo;
            TextView elapsedTimeVideo = ViewBindings.findChildViewById(rootView, id);
            if (elapsedTimeVideo == null) {
                break missingId;
            }

            id = R.id.elapsedTimeVoice;
            TextView elapsedTimeVoice = ViewBindings.findChildViewById(rootView, id);
            if (elapsedTimeVoice == null) {
                break missingId;
            }

            id = R.id.flipCam;
            Group flipCam = ViewBindings.findChildViewById(rootView, id);
            if (flipCam == null) {
                break missingId;
            }

            id = R.id.flipCamButton;
            CircleImageButton flipCamButton = ViewBindings.findChildViewById(rootView, id);
            if (flipCamButton == null) {
                break missingId;
            }

            id = R.id.flipCamLabel;
            TextView flipCamLabel = ViewBindings.findChildViewById(rootView, id);
            if (flipCamLabel == null) {
                break missingId;
            }

            id = R.id.hangupButton;
            CircleImageButton hangupButton = ViewBindings.findChildViewById(rootView, id);
            if (hangupButton == null) {
                break missingId;
            }

            id = R.id.localVideo;
            VideoRenderer localVideo = ViewBindings.findChildViewById(rootView, id);
            if (localVideo == null) {
                break missingId;
            }

            id = R.id.localVideoBarrier;
            Barrier localVideoBarrier = ViewBindings.findChildViewById(rootView, id);
            if (localVideoBarrier == null) {
                break missingId;
            }

            id = R.id.mute;
            Group mute = ViewBindings.findChildViewById(rootView, id);
            if (mute == null) {
                break missingId;
            }

            id = R.id.muteButton;
            CircleImageButton muteButton = ViewBindings.findChildViewById(rootView, id);
            if (muteButton == null) {
                break missingId;
            }

            id = R.id.muteLabel;
            TextView muteLabel = ViewBindings.findChildViewById(rootView, id);
            if (muteLabel == null) {
                break missingId;
            }

            // Checks run in constructor-parameter order, so muteLabel is tried before
            // mutedMicrophoneAlert. If both were absent, only muteLabel's ID would appear in the
            // message.
            id = R.id.mutedMicrophoneAlert;
            CallAlert mutedMicrophoneAlert = ViewBindings.findChildViewById(rootView, id);
            if (mutedMicrophoneAlert == null) {
                break missingId;
            }

            id = R.id.nameDivider;
            View nameDivider = ViewBindings.findChildViewById(rootView, id);
            if (nameDivider == null) {
                break missingId;
            }

            id = R.id.nameInPip;
            TextView nameInPip = ViewBindings.findChildViewById(rootView, id);
            if (nameInPip == null) {
                break missingId;
            }

            id = R.id.nameInVideo;
            TextView nameInVideo = ViewBindings.findChildViewById(rootView, id);
            if (nameInVideo == null) {
                break missingId;
            }

            id = R.id.nameInVoice;
            TextView nameInVoice = ViewBindings.findChildViewById(rootView, id);
            if (nameInVoice == null) {
                break missingId;
            }

            id = R.id.onHold;
            Group onHold = ViewBindings.findChildViewById(rootView, id);
            if (onHold == null) {
                break missingId;
            }

            id = R.id.onHoldButton;
            CircleImageButton onHoldButton = ViewBindings.findChildViewById(rootView, id);
            if (onHoldButton == null) {
                break missingId;
            }

            id = R.id.onHoldLabel;
            TextView onHoldLabel = ViewBindings.findChildViewById(rootView, id);
            if (onHoldLabel == null) {
                break missingId;
            }

            id = R.id.peerMuteIndicatorInVideo;
            ImageView peerMuteIndicatorInVideo = ViewBindings.findChildViewById(rootView, id);
            if (peerMuteIndicatorInVideo == null) {
                break missingId;
            }

            id = R.id.peerMuteIndicatorInVoice;
            ImageView peerMuteIndicatorInVoice = ViewBindings.findChildViewById(rootView, id);
            if (peerMuteIndicatorInVoice == null) {
                break missingId;
            }

            id = R.id.pipGroup;
            Group pipGroup = ViewBindings.findChildViewById(rootView, id);
            if (pipGroup == null) {
                break missingId;
            }

            id = R.id.remoteVideo;
            VideoRenderer remoteVideo = ViewBindings.findChildViewById(rootView, id);
            if (remoteVideo == null) {
                break missingId;
            }

            id = R.id.remoteVideoWrapper;
            RelativeLayout remoteVideoWrapper = ViewBindings.findChildViewById(rootView, id);
            if (remoteVideoWrapper == null) {
                break missingId;
            }

            id = R.id.speaker;
            Group speaker = ViewBindings.findChildViewById(rootView, id);
            if (speaker == null) {
                break missingId;
            }

            id = R.id.speakerButton;
            CircleImageButton speakerButton = ViewBindings.findChildViewById(rootView, id);
            if (speakerButton == null) {
                break missingId;
            }

            id = R.id.speakerLabel;
            TextView speakerLabel = ViewBindings.findChildViewById(rootView, id);
            if (speakerLabel == null) {
                break missingId;
            }

            id = R.id.timeBarrier;
            Barrier timeBarrier = ViewBindings.findChildViewById(rootView, id);
            if (timeBarrier == null) {
                break missingId;
            }

            id = R.id.timeInPip;
            TextView timeInPip = ViewBindings.findChildViewById(rootView, id);
            if (timeInPip == null) {
                break missingId;
            }

            id = R.id.toolbarBackground;
            View toolbarBackground = ViewBindings.findChildViewById(rootView, id);
            if (toolbarBackground == null) {
                break missingId;
            }

            id = R.id.topQuarterGuideline;
            Guideline topQuarterGuideline = ViewBindings.findChildViewById(rootView, id);
            if (topQuarterGuideline == null) {
                break missingId;
            }

            id = R.id.transfer;
            Group transfer = ViewBindings.findChildViewById(rootView, id);
            if (transfer == null) {
                break missingId;
            }

            id = R.id.transferButton;
            CircleImageButton transferButton = ViewBindings.findChildViewById(rootView, id);
            if (transferButton == null) {
                break missingId;
            }

            id = R.id.transferLabel;
            TextView transferLabel = ViewBindings.findChildViewById(rootView, id);
            if (transferLabel == null) {
                break missingId;
            }

            id = R.id.video;
            Group video = ViewBindings.findChildViewById(rootView, id);
            if (video == null) {
                break missingId;
            }

            id = R.id.videoButton;
            CircleImageButton videoButton = ViewBindings.findChildViewById(rootView, id);
            if (videoButton == null) {
                break missingId;
            }

            id = R.id.videoGroup;
            Group videoGroup = ViewBindings.findChildViewById(rootView, id);
            if (videoGroup == null) {
                break missingId;
            }

            id = R.id.videoLabel;
            TextView videoLabel = ViewBindings.findChildViewById(rootView, id);
            if (videoLabel == null) {
                break missingId;
            }

            // This is the last required lookup; getting past this check means every earlier lookup
            // returned a view.
            id = R.id.voiceGroup;
            Group voiceGroup = ViewBindings.findChildViewById(rootView, id);
            if (voiceGroup == null) {
                break missingId;
            }

            // Reached only when every lookup returned non-null, which is what lets each
            // constructor parameter be declared @NonNull.
            return new FragmentInCallBinding((ConstraintLayout) rootView, avatar, buttonsFlow,
                    collapseCall, connectionAlert, dialpad, dialpadButton, dialpadLabel,
                    elapsedOnHoldTime, elapsedTimeVideo, elapsedTimeVoice, flipCam, flipCamButton,
                    flipCamLabel, hangupButton, localVideo, localVideoBarrier, mute, muteButton,
                    muteLabel, mutedMicrophoneAlert, nameDivider, nameInPip, nameInVideo,
                    nameInVoice, onHold, onHoldButton, onHoldLabel, peerMuteIndicatorInVideo,
                    peerMuteIndicatorInVoice, pipGroup, remoteVideo, remoteVideoWrapper, speaker,
                    speakerButton, speakerLabel, timeBarrier, timeInPip, toolbarBackground,
                    topQuarterGuideline, transfer, transferButton, transferLabel, video,
                    videoButton, videoGroup, videoLabel, voiceGroup);
        }
        // Reached only through a break. For example, if avatar is found but buttonsFlow is not, id
        // still holds R.id.buttonsFlow. getResourceName then gives its package-qualified form,
        // package:id/buttonsFlow, which ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing rather than returning null keeps bind's @NonNull result true. A layout missing
        // any of these views fails at bind time instead of when a field is first used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
