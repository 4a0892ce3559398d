/*
 * Immutable RolloutAssignment holding five values that the constructor sets once and the getters
 * expose. equals accepts any RolloutAssignment and compares it through its getters, and hashCode
 * mixes the same five values, so equal objects hash alike. toString lists the fields in
 * constructor-parameter order.
 */
package unnamed;

import com.google.firebase.remoteconfig.interop.rollouts.RolloutAssignment;

public final class RolloutAssignmentValue extends RolloutAssignment {
    public final long templateVersion;
    public final String parameterValue;
    public final String variantId;
    public final String parameterKey;
    public final String rolloutId;

    /**
     * The parameter order (rolloutId, variantId, parameterKey, parameterValue, templateVersion)
     * differs from the field declaration order, so positional callers must follow the parameters.
     */
    public RolloutAssignmentValue(
            final String rolloutId,
            final String variantId,
            final String parameterKey,
            final String parameterValue, final long templateVersion
    ) {
        super();
        this.rolloutId = rolloutId;
        this.variantId = variantId;
        this.parameterKey = parameterKey;
        this.parameterValue = parameterValue;
        this.templateVersion = templateVersion;
    }

    public final String toString() {
        final StringBuilder value = new StringBuilder();
        value.append("RolloutAssignment{rolloutId=");
        value.append(this.rolloutId);
        value.append(", variantId=");
        value.append(this.variantId);
        value.append(", parameterKey=");
        value.append(this.parameterKey);
        value.append(", parameterValue=");
        value.append(this.parameterValue);
        value.append(", templateVersion=");

        final long version = this.templateVersion;

        value.append(version);
        value.append("}");
        return value.toString();
    }

    public final String getParameterKey() {
        return this.parameterKey;
    }

    public final String getParameterValue() {
        return this.parameterValue;
    }

    public final String getRolloutId() {
        return this.rolloutId;
    }

    public final long getTemplateVersion() {
        return this.templateVersion;
    }

    public final String getVariantId() {
        return this.variantId;
    }

    public final boolean equals(final Object o) {
        boolean b = true;
        if (o == this) {
            return true;
        }
        // Comparing through getters lets another RolloutAssignment implementation with the same
        // values count as equal. All four strings must be non-null, or equals throws
        // NullPointerException.
        if (o instanceof RolloutAssignment) {
            final RolloutAssignment rolloutAssignment = (RolloutAssignment)o;

            String otherRolloutId = rolloutAssignment.getRolloutId();

            // Any single differing field, including a different templateVersion compared as a
            // primitive long, makes the objects unequal.
            if (!this.rolloutId.equals(otherRolloutId) || !this.variantId.equals(rolloutAssignment.getVariantId()) || !this.parameterKey.equals(rolloutAssignment.getParameterKey()) || !this.parameterValue.equals(rolloutAssignment.getParameterValue()) || this.templateVersion != rolloutAssignment.getTemplateVersion()) {
                return false;
            }
        }
        else {
            b = false;
        }
        return b;
    }

    public final int hashCode() {
        // Each step multiplies the running value by 1000003 and XORs in the next string's hash;
        // 0xF4243 is 1000003 written in hex, so the seed is the same prime.
        final int hashCode = (((this.rolloutId.hashCode() ^ 0xF4243) * 1000003 ^ this.variantId.hashCode()) * 1000003 ^ this.parameterKey.hashCode()) * 1000003 ^ this.parameterValue.hashCode();
        final long templateVersion = this.templateVersion;
        // The long is folded to an int by XORing its high and low halves; for version (1L << 32) |
        // 5, the high half 1 XOR the low half 5 gives 4.
        return ((hashCode * 1000003) ^ (int)(templateVersion >>> 32 ^ templateVersion));
    }
}
