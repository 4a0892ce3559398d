/*
 * Routes Coil image-request lifecycle events for an EventListener through static helpers. Each
 * dispatchOn method forwards its arguments unchanged to the same-named on method, and each on
 * method has an empty body, so a dispatch call returns without reading or calling the listener,
 * the request or any result. Callers can therefore invoke the dispatch methods in any order and
 * with null arguments without effect. The static initializer only reads EventListener.Companion.
 */
package unnamed;

import android.graphics.Bitmap;

import coil.EventListener;
import coil.decode.DecodeResult;
import coil.decode.Decoder;
import coil.fetch.FetchResult;
import coil.fetch.Fetcher;
import coil.request.ErrorResult;
import coil.request.ImageRequest;
import coil.request.Options;
import coil.request.SuccessResult;
import coil.size.Size;
import coil.transition.Transition;

public abstract class EventListenerDispatcher {

    static {
        // Reading the static Companion field makes the JVM initialize the EventListener class as
        // part of initializing this class, before any dispatch method runs.
        EventListener.Companion companion = EventListener.Companion;
    }

    /**
     * Request-level events: the start, error, cancel, success, size, complete, bitmap and
     * transition dispatches below each make one direct call to their on counterpart.
     */
    public static void dispatchOnStart(EventListener listener, ImageRequest request) {
        onStart(listener, request);
    }

    public static void dispatchOnError(EventListener listener, ImageRequest request, ErrorResult result) {
        onError(listener, request, result);
    }

    public static void dispatchOnCancel(EventListener listener, ImageRequest request) {
        onCancel(listener, request);
    }

    public static void dispatchOnSuccess(EventListener listener, ImageRequest request, SuccessResult result) {
        onSuccess(listener, request, result);
    }

    public static void dispatchOnSizeResolved(EventListener listener, ImageRequest request, Size size) {
        onSizeResolved(listener, request, size);
    }

    public static void dispatchOnComplete(EventListener listener, ImageRequest request) {
        onComplete(listener, request);
    }

    /**
     * Bitmap and transition hooks receive the same request alongside the bitmap or Transition;
     * neither is modified since the target bodies are empty.
     */
    public static void dispatchOnBitmapResolved(EventListener listener, ImageRequest request, Bitmap bitmap) {
        onBitmapResolved(listener, request, bitmap);
    }

    public static void dispatchOnBitmapEnd(EventListener listener, ImageRequest request, Bitmap bitmap) {
        onBitmapEnd(listener, request, bitmap);
    }

    public static void dispatchOnTransitionStart(EventListener listener, ImageRequest request, Transition transition) {
        onTransitionStart(listener, request, transition);
    }

    public static void dispatchOnTransitionEnd(EventListener listener, ImageRequest request, Transition transition) {
        onTransitionEnd(listener, request, transition);
    }

    /**
     * Decode, fetch, key and map hooks have empty bodies, so Decoder, Fetcher, Options and result
     * arguments are never dereferenced and may be null.
     */
    public static void onDecodeResult(EventListener listener, ImageRequest request, Decoder decoder, Options options, DecodeResult result) {
    }

    public static void onDecodeStart(EventListener listener, ImageRequest request, Decoder decoder, Options options) {
    }

    public static void onFetchResult(EventListener listener, ImageRequest request, Fetcher fetcher, Options options, FetchResult result) {
    }

    public static void onFetchStart(EventListener listener, ImageRequest request, Fetcher fetcher, Options options) {
    }

    public static void onKeyResolved(EventListener listener, ImageRequest request, String key) {
    }

    public static void onKeyStart(EventListener listener, ImageRequest request, Object key) {
    }

    public static void onMapStart(EventListener listener, ImageRequest request, Object data) {
    }

    public static void onMapEnd(EventListener listener, ImageRequest request, Object data) {
    }

    /**
     * Targets of the request-level dispatch methods above; each body is empty, so adding logic
     * here changes what every matching dispatch call does.
     */
    public static void onStart(EventListener eventListener, ImageRequest imageRequest) {
    }

    public static void onError(EventListener eventListener, ImageRequest imageRequest, ErrorResult errorResult) {
    }

    public static void onCancel(EventListener eventListener, ImageRequest imageRequest) {
    }

    public static void onSuccess(EventListener eventListener, ImageRequest imageRequest, SuccessResult successResult) {
    }

    public static void onSizeResolved(EventListener eventListener, ImageRequest imageRequest, Size size) {
    }

    public static void onComplete(EventListener eventListener, ImageRequest imageRequest) {
    }

    public static void onBitmapResolved(EventListener eventListener, ImageRequest imageRequest, Bitmap bitmap) {
    }

    public static void onBitmapEnd(EventListener eventListener, ImageRequest imageRequest, Bitmap bitmap) {
    }

    public static void onTransitionStart(EventListener eventListener, ImageRequest imageRequest, Transition transition) {
    }

    public static void onTransitionEnd(EventListener eventListener, ImageRequest imageRequest, Transition transition) {
    }

    /**
     * Stage-level dispatches forward to the empty decode, fetch, key and map hooks above with
     * arguments in the same order.
     */
    public static void dispatchOnDecodeResult(EventListener listener, ImageRequest request, Decoder decoder, Options options, DecodeResult result) {
        onDecodeResult(listener, request, decoder, options, result);
    }

    public static void dispatchOnDecodeStart(EventListener listener, ImageRequest request, Decoder decoder, Options options) {
        onDecodeStart(listener, request, decoder, options);
    }

    public static void dispatchOnFetchResult(EventListener listener, ImageRequest request, Fetcher fetcher, Options options, FetchResult result) {
        onFetchResult(listener, request, fetcher, options, result);
    }

    public static void dispatchOnFetchStart(EventListener listener, ImageRequest request, Fetcher fetcher, Options options) {
        onFetchStart(listener, request, fetcher, options);
    }

    /**
     * The key arrives as a String when resolved but as an Object at start; both pass through
     * untouched.
     */
    public static void dispatchOnKeyResolved(EventListener listener, ImageRequest request, String key) {
        onKeyResolved(listener, request, key);
    }

    public static void dispatchOnKeyStart(EventListener listener, ImageRequest request, Object key) {
        onKeyStart(listener, request, key);
    }

    public static void dispatchOnMapStart(EventListener listener, ImageRequest request, Object data) {
        onMapStart(listener, request, data);
    }

    /**
     * Last dispatch; like the rest it returns void and reports nothing back to the caller.
     */
    public static void dispatchOnMapEnd(EventListener listener, ImageRequest request, Object data) {
        onMapEnd(listener, request, data);
    }
}
