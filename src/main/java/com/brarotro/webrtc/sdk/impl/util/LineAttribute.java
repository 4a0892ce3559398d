/*
 * One SDP attribute line made of a name with an optional id and value, rendered back as a=name,
 * a=name:id or a=name:id value.
 */
package com.brarotro.webrtc.sdk.impl.util;

/**
 * Attribute line of an SDP session description.
 */

public class LineAttribute {

    private final String name;
    private final String id;
    private final String value;

    public LineAttribute(final String name) {
        this(name, null, null);
    }

    public LineAttribute(final String name, final String id) {
        this(name, id, null);
    }

    public LineAttribute(final String name, final String id, final String value) {
        this.name = name;
        this.id = id;
        this.value = value;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public String toString() {
        // A value without an id is dropped: name rtcp-mux, no id and value x renders as
        // a=rtcp-mux.
        if (id != null && value != null) {
            return "a=" + name + ":" + id + " " + value;
        } else if (id != null) {
            return "a=" + name + ":" + id;
        } else {
            return "a=" + name;
        }
    }
}
