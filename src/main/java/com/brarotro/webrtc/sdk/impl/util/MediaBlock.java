/*
 * One SDP media section: the media line, the connection line and its attribute lines, all kept
 * exactly as given and joined back into text with CRLF line breaks.
 */
package com.brarotro.webrtc.sdk.impl.util;

import java.util.List;

/**
 * Media section of an SDP session description.
 */

public class MediaBlock {

    private final String m;
    private final String c;
    private final List<LineAttribute> attributes;

    public MediaBlock(final String m, final String c, final List<LineAttribute> attributes) {
        this.m = m;
        this.c = c;
        this.attributes = attributes;
    }

    public List<LineAttribute> getAttributes() {
        return attributes;
    }

    public String getC() {
        return c;
    }

    public String getM() {
        return m;
    }

    /**
     * m and c are appended as stored, with no prefix added, so they must already be complete
     * lines; a null one prints as null.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(m).append("\r\n");
        sb.append(c).append("\r\n");
        List<String> attributeStrings = ListUtility.map(attributes, LineAttribute::toString);
        // Attribute lines follow the connection line, each rendered through
        // LineAttribute.toString.
        sb.append(ListUtility.join("\r\n", attributeStrings));
        return sb.toString();
    }
}
