/*
 * Static pass-through methods over the framework PlaybackState, its Builder and CustomAction
 * types. Each method forwards exactly one call and returns that call's result unchanged.
 * DoNotInline asks the shrinker to keep each call in its own method rather than inline it into
 * callers. A typical sequence is newPlaybackStateBuilder, then the setters, then
 * buildPlaybackState, and likewise for custom actions.
 */
package unnamed;

import android.media.session.PlaybackState;
import android.os.Bundle;

import androidx.annotation.DoNotInline;

import java.util.List;

/**
 * The class is abstract only so it cannot be instantiated; every member is static.
 */
public abstract class PlaybackStateApi21 {
    @DoNotInline
    public static void addCustomAction(PlaybackState.Builder builder, PlaybackState.CustomAction customAction) {
        builder.addCustomAction(customAction);
    }

    @DoNotInline
    public static PlaybackState.CustomAction buildCustomAction(PlaybackState.CustomAction.Builder builder) {
        return builder.build();
    }

    @DoNotInline
    public static PlaybackState buildPlaybackState(PlaybackState.Builder builder) {
        return builder.build();
    }

    @DoNotInline
    public static PlaybackState.Builder newPlaybackStateBuilder() {
        return new PlaybackState.Builder();
    }

    @DoNotInline
    public static PlaybackState.CustomAction.Builder newCustomActionBuilder(String string, CharSequence charSequence, int n) {
        return new PlaybackState.CustomAction.Builder(string, charSequence, n);
    }

    @DoNotInline
    public static String getActionId(PlaybackState.CustomAction customAction) {
        return customAction.getAction();
    }

    @DoNotInline
    public static long getActions(PlaybackState playbackState) {
        return playbackState.getActions();
    }

    @DoNotInline
    public static long getActiveQueueItemId(PlaybackState playbackState) {
        return playbackState.getActiveQueueItemId();
    }

    @DoNotInline
    public static long getBufferedPosition(PlaybackState playbackState) {
        return playbackState.getBufferedPosition();
    }

    @DoNotInline
    public static List<PlaybackState.CustomAction> getCustomActions(PlaybackState playbackState) {
        return playbackState.getCustomActions();
    }

    @DoNotInline
    public static CharSequence getErrorMessage(PlaybackState playbackState) {
        return playbackState.getErrorMessage();
    }

    @DoNotInline
    public static Bundle getCustomActionExtras(PlaybackState.CustomAction customAction) {
        return customAction.getExtras();
    }

    @DoNotInline
    public static int getCustomActionIcon(PlaybackState.CustomAction customAction) {
        return customAction.getIcon();
    }

    @DoNotInline
    public static long getLastPositionUpdateTime(PlaybackState playbackState) {
        return playbackState.getLastPositionUpdateTime();
    }

    @DoNotInline
    public static CharSequence getCustomActionName(PlaybackState.CustomAction customAction) {
        return customAction.getName();
    }

    @DoNotInline
    public static float getPlaybackSpeed(PlaybackState playbackState) {
        return playbackState.getPlaybackSpeed();
    }

    @DoNotInline
    public static long getPosition(PlaybackState playbackState) {
        return playbackState.getPosition();
    }

    @DoNotInline
    public static int getState(PlaybackState playbackState) {
        return playbackState.getState();
    }

    @DoNotInline
    public static void setActions(PlaybackState.Builder builder, long l) {
        builder.setActions(l);
    }

    @DoNotInline
    public static void setActiveQueueItemId(PlaybackState.Builder builder, long l) {
        builder.setActiveQueueItemId(l);
    }

    @DoNotInline
    public static void setBufferedPosition(PlaybackState.Builder builder, long l) {
        builder.setBufferedPosition(l);
    }

    @DoNotInline
    public static void setErrorMessage(PlaybackState.Builder builder, CharSequence charSequence) {
        builder.setErrorMessage(charSequence);
    }

    @DoNotInline
    public static void setCustomActionExtras(PlaybackState.CustomAction.Builder builder, Bundle bundle) {
        builder.setExtras(bundle);
    }

    @DoNotInline
    public static void setState(PlaybackState.Builder builder, int n, long l, float f, long l2) {
        builder.setState(n, l, f, l2);
    }
}
