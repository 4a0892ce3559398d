/*
 * Runs a text room over a WebRTC data channel that has its own peer connection. setup creates the
 * connection and a local channel named by the room id, then applies the gateway's offer on a
 * backend thread; SetRemoteDescriptionObserver answers it and acknowledges through the gateway.
 * When the local channel opens, a join request is sent. Messages arriving on the channel the
 * remote side opens are parsed by DataChannelMessageObserver and routed to the handle methods,
 * which keep room membership and the pending-delivery list up to date. Sends are queued on
 * DataChannelThread, which holds them until the join reply arrives and then lets at most one
 * through every 20 ms.
 */
package com.brarotro.webrtc.sdk.impl.call;

import android.os.Handler;
import android.os.Looper;

import com.brarotro.webrtc.sdk.api.call.DataChannel;
import com.brarotro.webrtc.sdk.api.event.call.ErrorEvent;
import com.brarotro.webrtc.sdk.api.event.datachannel.BroadcastTextReceivedEvent;
import com.brarotro.webrtc.sdk.api.event.datachannel.TextDeliveredEvent;
import com.brarotro.webrtc.sdk.api.event.datachannel.TextReceivedEvent;
import com.brarotro.webrtc.sdk.api.event.listener.ApplicationCallEventListener;
import com.brarotro.webrtc.sdk.api.event.listener.DataChannelEventListener;
import com.brarotro.webrtc.sdk.api.event.listener.SendTextListener;
import com.brarotro.webrtc.sdk.api.model.ErrorCode;
import com.brarotro.webrtc.sdk.api.model.endpoint.Endpoint;
import com.brarotro.webrtc.sdk.api.model.participant.Participant;
import com.brarotro.webrtc.sdk.impl.call.observer.DefaultDataChannelObserver;
import com.brarotro.webrtc.sdk.impl.call.observer.DefaultSdpObserver;
import com.brarotro.webrtc.sdk.impl.call.observer.PeerConnectionObserver;
import com.brarotro.webrtc.sdk.impl.event.RTCIceCandidateEvent;
import com.brarotro.webrtc.sdk.impl.event.datachannel.RTCSetupDataChannelEvent;
import com.brarotro.webrtc.sdk.impl.gateway.Gateway;
import com.brarotro.webrtc.sdk.impl.gateway.socket.RequestFactory;
import com.brarotro.webrtc.sdk.impl.util.Function;
import com.brarotro.webrtc.sdk.impl.util.Runner;
import com.brarotro.webrtc.sdk.impl.util.Supplier;
import com.brarotro.webrtc.sdk.logging.Logger;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Semaphore;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.IceCandidate;
import org.webrtc.MediaConstraints;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.SessionDescription;


public class DefaultDataChannel implements DataChannel {

    public static final Logger LOGGER = Logger.getLogger(DefaultDataChannel.class.getName());
    /**
     * The trailing Z parses a numeric zone offset such as +0100 in the "date" field of incoming
     * messages.
     */
    public static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ";
    /**
     * One send per 1000 / 50 = 20 ms, enforced by DataChannelThread's permit and timer.
     */
    public static final int MAX_MSGS_PER_SEC = 50;
    public final Gateway gateway;
    private final EventBus eventBus;
    public final String currentParticipantIdentity; // Identity of this client. Used for filtering self messages.
    /**
     * Maps an identity to a call participant; a null result means that identity is not known to
     * the call.
     */
    private final Function<Participant, String> participantResolver;
    /**
     * Checked on the caller's thread before queueing, so a refusal is reported at once and never
     * waits for the throttle.
     */
    private final Supplier<Boolean> canSendMessage;
    private final ApplicationCallEventListener applicationCallEventListener;
    public String textRoomId;
    /**
     * Text room members keyed by username. A member can be present with a null value when the
     * resolver did not know them. Synchronized because observer callbacks write it while the send
     * thread reads it.
     */
    private final Map<String, Participant> textRoomParticipants = Collections.synchronizedMap(new HashMap<>());
    public PeerConnection dataChannelPc;
    public org.webrtc.DataChannel dataChannel;
    private DataChannelEventListener dataChannelEventListener;
    private final DataChannelThread dataChannelThread = new DataChannelThread();
    /**
     * Transaction ids of sent messages that still await a success or error reply; ids leave the
     * list when that reply arrives.
     */
    private final List<String> undeliveredMessages = Collections.synchronizedList(new ArrayList<>());

    public DefaultDataChannel(Gateway gateway, EventBus eventBus, String currentParticipantIdentity,
                              Function<Participant, String> participantResolver,
                              Supplier<Boolean> canSendMessage,
                              ApplicationCallEventListener applicationCallEventListener) {
        this.gateway = gateway;
        this.eventBus = eventBus;
        this.currentParticipantIdentity = currentParticipantIdentity;
        this.participantResolver = participantResolver;
        this.canSendMessage = canSendMessage;
        this.applicationCallEventListener = applicationCallEventListener;
        // The thread starts here, but its handler is created only inside run, so perform works
        // only after run has assigned it.
        this.dataChannelThread.start();
    }

    @Override
    public void send(String message, SendTextListener sendTextListener) {
        // Sends without a recipient; the other overload skips all recipient checks in that case.
        send(message, null, sendTextListener);
    }

    @Override
    public void send(String message, Endpoint recipient, SendTextListener sendTextListener) {
        if (!canSendMessage.get()) {
            sendTextListener.onSendFailure(new ErrorCode(10103, "MEDIA_ERROR", "Not in conference or dialog."));
            return;
        }
        // Channel state and recipient checks are made on the data channel thread, after
        // throttling, not when send is called.
        dataChannelThread.perform(() -> {
            if (dataChannel != null && dataChannel.state().equals(org.webrtc.DataChannel.State.OPEN)) {
                String recipientIdentity = null;
                if (recipient != null) {
                    recipientIdentity = recipient.identifier();
                    Participant resolvedParticipant = participantResolver.apply(recipientIdentity);
                    if (resolvedParticipant == null) {
                        sendTextListener.onSendFailure(new ErrorCode(10103, "MEDIA_ERROR", "Recipient not found."));
                        return;
                    }
                    // A recipient has to be known to the call and also present in the text room.
                    // Example: a participant whose join was never seen fails with "Recipient's
                    // data channel not available."
                    if (textRoomParticipants.get(recipientIdentity) == null) {
                        sendTextListener.onSendFailure(new ErrorCode(10103, "MEDIA_ERROR", "Recipient's data channel not available."));
                        return;
                    }
                }
                // A random UUID identifies the message. It is recorded before sending so that a
                // success or error reply can be matched against it.
                String messageTransactionId = UUID.randomUUID().toString();
                undeliveredMessages.add(messageTransactionId);
                sendDataChannelMessage(RequestFactory.sendTextMessage(messageTransactionId, recipient, message, textRoomId));
                // Success here only means the message was handed to the channel; whether it
                // arrived is reported later through onTextDelivered.
                sendTextListener.onSendSuccess(messageTransactionId);
            } else {
                sendTextListener.onSendFailure(new ErrorCode(10103, "MEDIA_ERROR", "Data channel not available."));
            }
        });
    }

    @Override
    public DataChannelEventListener getEventListener() {
        return dataChannelEventListener;
    }

    @Override
    public void setEventListener(DataChannelEventListener eventListener) {
        dataChannelEventListener = eventListener;
    }

    public void setup(RTCSetupDataChannelEvent dataChannelEvent, PeerConnectionFactory peerConnectionFactory) {
        PeerConnection.RTCConfiguration dataChannelRtcConfig = new PeerConnection.RTCConfiguration(gateway.getConfig().getIceServers());
        // Candidates are gathered once rather than continually for this connection.
        dataChannelRtcConfig.continualGatheringPolicy = PeerConnection.ContinualGatheringPolicy.GATHER_ONCE;
        dataChannelRtcConfig.sdpSemantics = PeerConnection.SdpSemantics.UNIFIED_PLAN;
        dataChannelPc = peerConnectionFactory.createPeerConnection(dataChannelRtcConfig, dataChannelPeerConnectionObserver());
        // The room id is stored before the closed check; it becomes the channel label and is used
        // in join and send requests.
        textRoomId = dataChannelEvent.getId();
        // A null peer connection from the factory also counts as closed, so the method stops
        // before dereferencing it.
        if (isPeerConnectionClosed()) {
            LOGGER.error("[DATA CHANNEL] Cannot create data channel. Data channel peer connection closed.");
            return;
        }
        dataChannel = dataChannelPc.createDataChannel(textRoomId, new org.webrtc.DataChannel.Init());
        // The state observer is registered before the remote description is applied, so the
        // channel's opening is seen and triggers the join.
        dataChannel.registerObserver(new DataChannelStateObserver(this));
        setRemoteDescription(dataChannelEvent.getSessionDescription());
    }

    public final void handleAnnouncementMessage(JSONObject msg) throws JSONException, ParseException {
        String text = msg.getString("text");
        // A new formatter is made per message because SimpleDateFormat instances are not
        // thread-safe. A malformed date throws ParseException, which the message observer logs.
        SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT, Locale.getDefault());
        Date date = dateFormat.parse(msg.getString("date"));
        if (dataChannelEventListener != null) {
            dataChannelEventListener.onBroadcastTextReceived(new BroadcastTextReceivedEvent(text, date));
        }
    }

    public final void handleDataMessage(JSONObject msg) throws JSONException, ParseException {
        String text = msg.getString("text");
        // The sender is looked up in room membership, so a sender not in textRoomParticipants
        // gives a null sender, and no event is reported for it.
        Participant sender = textRoomParticipants.get(msg.getString("from"));
        SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT, Locale.getDefault());
        Date date = dateFormat.parse(msg.getString("date"));

        // Filter self-messages
        if (!msg.getString("from").equals(currentParticipantIdentity) && dataChannelEventListener != null && sender != null) {
            // The whisper flag is true whenever a "whisper" key is present, whatever its value.
            dataChannelEventListener.onTextReceived(new TextReceivedEvent(text, sender.getEndpoint(), date, msg.has("whisper")));
        }
    }

    /**
     * An error that carries a transaction id marks that message as not delivered. An error without
     * one is reported to the call listener as SERVICE_UNAVAILABLE.
     */
    public final void handleErrorMessage(JSONObject msg) throws JSONException {
        if (msg.has("transaction")) {
            // Iterating a synchronizedList needs a manual lock on the list; without it, a
            // concurrent add from a send could break the iteration.
            synchronized (undeliveredMessages) {
            for (Iterator<String> iterator = undeliveredMessages.iterator(); iterator.hasNext(); ) {
                String messageTransactionId = iterator.next();
                if (messageTransactionId.equals(msg.getString("transaction"))) {
                    iterator.remove();
                    if (dataChannelEventListener != null) {
                        dataChannelEventListener.onTextDelivered(new TextDeliveredEvent(messageTransactionId, new Date(), false));
                    }
                    // Transaction ids are random UUIDs, so the first match is the only one.
                    break;
                }
            }
            }
        } else {
            applicationCallEventListener.onError(new ErrorEvent(ErrorCode.SERVICE_UNAVAILABLE));
        }
    }

    public final void handleJoinMessage(JSONObject msg) throws JSONException {
        String username = msg.getString("username");
        // A null from the resolver is stored as well, so send then treats that member as
        // unavailable and handleDataMessage drops their messages.
        textRoomParticipants.put(username, participantResolver.apply(username));
    }

    public final void handleLeaveMessage(JSONObject msg) throws JSONException {
        String username = msg.getString("username");
        textRoomParticipants.remove(username);
    }

    public final void handleSuccessMessage(JSONObject msg) throws JSONException {
        // A reply listing participants answers the join request; any other success reply
        // acknowledges a sent message by its transaction id.
        if (msg.has("participants")) {
            JSONArray participants = msg.getJSONArray("participants");
            for (int i = 0; i < participants.length(); i++) {
                JSONObject p = (JSONObject) participants.get(i);
                String username = p.getString("username");
                textRoomParticipants.put(username, participantResolver.apply(username));
            }
            // Opens the gate that held queued sends until the room was joined.
            dataChannelThread.startProcessing();
        } else {
            String messageTransactionId = msg.getString("transaction");
            synchronized (undeliveredMessages) {
            for (Iterator<String> iterator = undeliveredMessages.iterator(); iterator.hasNext(); ) {
                String undeliveredMessageTransactionId = iterator.next();
                if (undeliveredMessageTransactionId.equals(messageTransactionId)) {
                    iterator.remove();
                    break;
                }
            }
            }

            if (msg.has("sent")) {
                JSONObject participantsMap = msg.getJSONObject("sent");
                // Only the first key of "sent" is read. Example: {"sent":{"bob":false}} reports
                // delivery false for that transaction.
                String recipientIdentity = (String) participantsMap.keys().next();
                if (dataChannelEventListener != null) {
                    dataChannelEventListener.onTextDelivered(new TextDeliveredEvent(messageTransactionId, new Date(), participantsMap.getBoolean(recipientIdentity)));
                }
            } else {
                // With no "sent" object, as for a room-wide message, delivery is reported as true.
                if (dataChannelEventListener != null) {
                    dataChannelEventListener.onTextDelivered(new TextDeliveredEvent(messageTransactionId, new Date(), true));
                }
            }
        }
    }

    private PeerConnection.Observer dataChannelPeerConnectionObserver() {
        // Local ICE candidates go to the event bus, and a channel opened by the remote side gets
        // the message observer.
        return new PeerConnectionObserver(this::postDataChannelIceCandidate
                , this::onDataChannel
                , eventBus);
    }

    public final boolean isPeerConnectionClosed() {
        // The field is read once so that every state check below looks at the same connection,
        // even if destroy nulls the field meanwhile.
        PeerConnection pc = this.dataChannelPc;
        return pc == null || pc.connectionState().equals(PeerConnection.PeerConnectionState.CLOSED)
                || pc.connectionState().equals(PeerConnection.PeerConnectionState.DISCONNECTED)
                || pc.connectionState().equals(PeerConnection.PeerConnectionState.FAILED);
    }

    private void setRemoteDescription(SessionDescription sessionDescription) {
        // Applying the offer happens on the backend thread, not on the caller's thread.
        Runner.runOnBackendThread(() -> {
            applyRemoteDescription(sessionDescription);
        });
    }

    private void applyRemoteDescription(SessionDescription remoteSessionDescription) {
        if (isPeerConnectionClosed()) {
            LOGGER.error("[DATA CHANNEL] Cannot set remote description. Data channel peer connection closed.");
            return;
        }
        dataChannelPc.setRemoteDescription(new SetRemoteDescriptionObserver(this), remoteSessionDescription);
    }

    private void onDataChannel(org.webrtc.DataChannel dataChannel) {
        // Incoming messages are read from the remotely opened channel; the locally created one
        // only watches its own state to send the join.
        dataChannel.registerObserver(new DataChannelMessageObserver(this));
    }

    /**
     * Releases the channel and peer connection and forgets members and pending messages. The send
     * thread is stopped only when appxHangup is false; otherwise it keeps running.
     */
    public void destroy(boolean appxHangup) {
        if (dataChannel != null) {
            dataChannel.unregisterObserver();
            dataChannel.close();
        }

        if (dataChannelPc != null) {
            dataChannelPc.close();
            dataChannelPc = null;
        }

        // Pending messages are dropped without any delivery event being reported for them.
        undeliveredMessages.clear();
        textRoomParticipants.clear();
        if (!appxHangup) {
            dataChannelThread.close();
        }
    }

    private void postDataChannelIceCandidate(IceCandidate iceCandidate) {
        // The type string tells the receiver that this candidate belongs to the data channel
        // connection rather than to the media one.
        eventBus.post(new RTCIceCandidateEvent(iceCandidate, "ice_candidate_data_channel", null));
    }

    public final void sendDataChannelMessage(String data) {
        ByteBuffer buffer = ByteBuffer.wrap(data.getBytes(StandardCharsets.UTF_8));
        // The payload is UTF-8 text, and false marks the buffer as text rather than binary.
        org.webrtc.DataChannel.Buffer b = new org.webrtc.DataChannel.Buffer(buffer, false);
        // Callers have to make sure the channel exists; send checks this and the state observer
        // fires only for an existing channel.
        dataChannel.send(b);
    }

    // dataChannelThread is used as a queue for data channel messages sending, with thread selected to be of some name
    // in order to distinguish it among all app's threads.
    // Multithreading is needed to provide the ability to check if sending messages limit is not violated
    // and delay sending if needed
    public static class DataChannelThread extends Thread {

        /**
         * Assigned inside run, on this thread, because the handler must be bound to this thread's
         * looper.
         */
        public Handler handler;
        /**
         * Fair, one permit: each send takes the permit and a timer returns it 20 ms later.
         * Example: three queued sends run at about 0, 20 and 40 ms.
         */
        final Semaphore timeThrottlingSemaphore = new Semaphore(1, true);
        /**
         * Holds run before Looper.loop, so posted sends pile up in the queue until startProcessing
         * or close counts it down.
         */
        private final CountDownLatch initialSemaphore = new CountDownLatch(1);

        public DataChannelThread() {
            super("data-channel-thread");
        }

        @Override
        public void run() {
            // A looper has to be prepared on this thread before a Handler can be created for it.
            Looper.prepare();
            handler = new DataChannelHandler(Looper.myLooper());
            try {
                initialSemaphore.await();
            } catch (InterruptedException e) {
            }
            Looper.loop();
        }


        public void perform(Runnable runnable) {
            // Sends run in the order they were posted, since one handler thread processes them.
            handler.post(() -> performWithThrottling(runnable));
        }

        private void performWithThrottling(Runnable runnable) {
            // Blocking here stalls the handler thread, so later sends stay queued until the timer
            // releases the permit.
            timeThrottlingSemaphore.acquireUninterruptibly();
            // 1000 / MAX_MSGS_PER_SEC is integer division: 1000 / 50 = 20 ms before the permit
            // comes back.
            new Timer().schedule(new MessageCollector(this), 1000 / MAX_MSGS_PER_SEC);
            runnable.run();
        }

        public void close() {
            if (handler != null) {
                handler.getLooper().quit();
                // Counting down lets run get past the await if processing never started, so it
                // reaches a looper that has already quit and returns.
                initialSemaphore.countDown();
                handler = null;
            }
        }

        public void startProcessing() {
            // Only the first countDown has any effect; later join replies leave the latch open.
            initialSemaphore.countDown();
        }
    }

    /**
     * Joins the text room once the locally created channel is open.
     */
    private static final class DataChannelStateObserver extends DefaultDataChannelObserver {
        private final DefaultDataChannel channel;

        DataChannelStateObserver(DefaultDataChannel channel) {
            this.channel = channel;
        }

        @Override
        public void onStateChange() {
            // Joining waits for the OPEN state; other state changes send nothing.
            if (channel.dataChannel != null && channel.dataChannel.state() == org.webrtc.DataChannel.State.OPEN) {
                channel.sendDataChannelMessage(RequestFactory.joinDataChannel(channel.textRoomId, channel.currentParticipantIdentity));
            }
        }
    }

    /**
     * Reads the text room's messages (JSON, named by their "textroom" field) and hands each to its
     * handler.
     */
    private static final class DataChannelMessageObserver extends DefaultDataChannelObserver {
        private final DefaultDataChannel channel;

        DataChannelMessageObserver(DefaultDataChannel channel) {
            this.channel = channel;
        }

        @Override
        public void onMessage(org.webrtc.DataChannel.Buffer buffer) {
            // Copies only the remaining bytes of the buffer before decoding them as UTF-8.
            byte[] bytes = new byte[buffer.data.remaining()];
            buffer.data.get(bytes);
            try {
                JSONObject msg = new JSONObject(new String(bytes, StandardCharsets.UTF_8));
                // Unknown "textroom" values are ignored. A missing key or bad JSON throws
                // JSONException, which is logged below together with date ParseExceptions.
                switch (msg.getString("textroom")) {
                    case "message":
                        channel.handleDataMessage(msg);
                        break;
                    case "announcement":
                        channel.handleAnnouncementMessage(msg);
                        break;
                    case "join":
                        channel.handleJoinMessage(msg);
                        break;
                    case "leave":
                        channel.handleLeaveMessage(msg);
                        break;
                    case "success":
                        channel.handleSuccessMessage(msg);
                        break;
                    case "error":
                        channel.handleErrorMessage(msg);
                        break;
                    default:
                        break;
                }
            } catch (JSONException | ParseException e) {
                LOGGER.error("[DATA CHANNEL] Could not read message: " + e.getMessage());
            }
        }
    }

    /**
     * After the gateway's offer is applied, answers it and acknowledges the setup with the answer.
     */
    private static final class SetRemoteDescriptionObserver extends DefaultSdpObserver {
        private final DefaultDataChannel channel;

        SetRemoteDescriptionObserver(DefaultDataChannel channel) {
            this.channel = channel;
        }

        @Override
        public void onSetSuccess() {
            // The connection may have closed between applying the offer and this callback, so it
            // is checked again.
            if (channel.isPeerConnectionClosed()) {
                LOGGER.error("[DATA CHANNEL] Cannot create answer. Data channel peer connection closed.");
                return;
            }
            // Both nested callbacks use this captured connection, not the field, which destroy may
            // null.
            PeerConnection peerConnection = channel.dataChannelPc;
            peerConnection.createAnswer(new DefaultSdpObserver() {
                @Override
                public void onCreateSuccess(SessionDescription answer) {
                    peerConnection.setLocalDescription(new DefaultSdpObserver() {
                        @Override
                        public void onSetSuccess() {
                            // The answer is acknowledged to the gateway only after it is set
                            // locally.
                            channel.gateway.sendMessage(RequestFactory.setupAck(answer.description, answer.type));
                        }
                    }, answer);
                }
            }, new MediaConstraints());
        }

        @Override
        public void onSetFailure(String error) {
            LOGGER.error("[DATA CHANNEL] Failed to set remote description. " + error);
        }
    }

    /**
     * The send queue's handler on the data channel thread.
     */
    private static final class DataChannelHandler extends Handler {
        /**
         * Adds no behaviour; it only binds posted work to the data channel thread's looper.
         */
        DataChannelHandler(Looper looper) {
            super(looper);
        }
    }

    /**
     * Gives the send permit back once the throttling interval has passed.
     */
    private static final class MessageCollector extends TimerTask {
        private final DataChannelThread thread;

        MessageCollector(DataChannelThread thread) {
            this.thread = thread;
        }

        @Override
        public void run() {
            // Returning the permit lets the next queued send through.
            thread.timeThrottlingSemaphore.release();
        }
    }
}
