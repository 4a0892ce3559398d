/*
 * Immutable holder of the four values needed to join a room; every field is final and set once in
 * the constructor.
 */
package com.brarotro.webrtc.sdk.api.request;

import android.content.Context;

import androidx.annotation.NonNull;

import com.brarotro.webrtc.sdk.api.event.listener.RoomCallEventListener;

/**
 * A request to join a room: the access token, the context, the room's name and the listener of the
 * room call's events.
 */
public class RoomRequest {
    @NonNull
    private final String token;
    @NonNull
    private final Context context;
    @NonNull
    private final String roomName;
    @NonNull
    private final RoomCallEventListener roomCallEventListener;

    /**
     * NonNull is an AndroidX lint annotation, not a runtime check, so null arguments are stored as
     * they come and only fail where a getter's result is used.
     */
    public RoomRequest(@NonNull String token, @NonNull Context context, @NonNull String roomName,
                       @NonNull RoomCallEventListener roomCallEventListener) {
        this.token = token;
        this.context = context;
        this.roomName = roomName;
        this.roomCallEventListener = roomCallEventListener;
    }

    @NonNull
    public String getToken() {
        return token;
    }

    @NonNull
    public Context getContext() {
        return context;
    }

    @NonNull
    public String getRoomName() {
        // Returned as given; nothing here trims or validates the name.
        return roomName;
    }

    @NonNull
    public RoomCallEventListener getRoomCallEventListener() {
        return roomCallEventListener;
    }
}
