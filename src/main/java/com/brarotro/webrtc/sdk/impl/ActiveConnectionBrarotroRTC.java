/*
 * Builds a DefaultBrarotroRTC that sets its context and incoming-call listeners and then connects
 * with the given token, all inside the constructor. The two shorter constructors take one listener
 * type and pass null for the other to the four-argument constructor.
 */
package com.brarotro.webrtc.sdk.impl;

import android.content.Context;

import com.brarotro.webrtc.sdk.api.event.listener.IncomingApplicationCallEventListener;
import com.brarotro.webrtc.sdk.api.event.listener.IncomingCallEventListener;
import com.brarotro.webrtc.sdk.impl.util.AccessToken;

/**
 * An extension of the DefaultBrarotroRTC that connects with the given token when constructed.
 */
public class ActiveConnectionBrarotroRTC extends DefaultBrarotroRTC {

    public ActiveConnectionBrarotroRTC(String token, Context context, IncomingApplicationCallEventListener incomingApplicationCallEventListener) {
        this(token, context, incomingApplicationCallEventListener, null);
    }

    public ActiveConnectionBrarotroRTC(String token, Context context, IncomingCallEventListener incomingCallEventListener) {
        this(token, context, null, incomingCallEventListener);
    }

    public ActiveConnectionBrarotroRTC(String token,
                                      Context context,
                                      IncomingApplicationCallEventListener incomingApplicationCallEventListener,
                                      IncomingCallEventListener incomingCallEventListener) {

        // The context and listeners are assigned before connect, so anything connect reaches
        // through these fields already sees the new values.
        setContext(context);
        this.incomingApplicationCallEventListener = incomingApplicationCallEventListener;
        this.incomingCallEventListener = incomingCallEventListener;
        connect(new AccessToken(token));
    }
}
