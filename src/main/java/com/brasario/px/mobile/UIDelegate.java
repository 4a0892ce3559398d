/*
 * Contract for the UI layer: it reports user gestures to an InteractionReport, builds view trees
 * on request, finds the view at a screen point, and locates a view's frame from a JSON hint.
 */
package com.brasario.px.mobile;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.Rect;

import java.util.List;

import org.json.JSONObject;

public interface UIDelegate {
    void startTrackingUserInteractions(InteractionReport listener, Activity activity);

    void startDomBuilder(Callback<JSONObject> listener);

    void stopDomBuilder();

    void getViewAtPosition(Point atPoint, Callback<TreeBuilder> onResponse);

    void getViewPosition(JSONObject hint, Callback<Rect> callback);

    interface TreeBuilder {
        String getTopViewClass();

        Rect getFrame();

        List<ValueMap> build();
    }

    interface InteractionReport {
        String TAP = "TAP";

        void onInteractionHappened(String gesture, TreeBuilder viewTreeBuilder, int obstructors);
    }

    /**
     * Asynchronous results arrive through onResponse, or through onError with the cause of the
     * failure.
     */
    interface Callback<T> {
        void onResponse(T response);

        void onError(Exception cause);
    }

    String getContainerViewClass();
}
