/*
 * Value object for event store limits: maximum storage size, load batch size, critical-section
 * timeout, cleanup age and maximum blob size per row. Equality, hashing and the text form all
 * cover these five fields.
 */
package unnamed;

public final class StoreConfig extends BaseEventStoreConfig {
    public final long maxStorageSizeInBytes;
    public final int loadBatchSize;
    public final int criticalSectionEnterTimeoutMs;
    public final long eventCleanUpAge;
    public final int maxBlobByteSizePerRow;

    /**
     * The constructor takes maxBlobByteSizePerRow before eventCleanUpAge, so callers must pass the
     * int fourth and the long fifth.
     */
    public StoreConfig(long maxStorageSizeInBytes, int loadBatchSize, int criticalSectionEnterTimeoutMs,
                       int maxBlobByteSizePerRow, long eventCleanUpAge) {
        this.maxStorageSizeInBytes = maxStorageSizeInBytes;
        this.loadBatchSize = loadBatchSize;
        this.criticalSectionEnterTimeoutMs = criticalSectionEnterTimeoutMs;
        this.eventCleanUpAge = eventCleanUpAge;
        this.maxBlobByteSizePerRow = maxBlobByteSizePerRow;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof BaseEventStoreConfig) {
            BaseEventStoreConfig config = (BaseEventStoreConfig) o;
            // Equality requires all five fields to match.
            if (maxStorageSizeInBytes == ((StoreConfig) config).maxStorageSizeInBytes && loadBatchSize == ((StoreConfig) config).loadBatchSize && criticalSectionEnterTimeoutMs == ((StoreConfig) config).criticalSectionEnterTimeoutMs && eventCleanUpAge == ((StoreConfig) config).eventCleanUpAge && maxBlobByteSizePerRow == ((StoreConfig) config).maxBlobByteSizePerRow) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long j = this.maxStorageSizeInBytes;
        // Each long is first folded to an int by XORing its high and low halves. The fields are
        // then combined in order, each step multiplying by 1000003 and XORing in the next field,
        // with 1000003 also XORed into the first field.
        return ((((((((((int) (j ^ (j >>> 32))) ^ 1000003) * 1000003) ^ this.loadBatchSize) * 1000003) ^ this.criticalSectionEnterTimeoutMs) * 1000003) ^ ((int) (this.eventCleanUpAge ^ (this.eventCleanUpAge >>> 32)))) * 1000003) ^ this.maxBlobByteSizePerRow;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // The label printed is EventStoreConfig, not this class's name.
        sb.append("EventStoreConfig{maxStorageSizeInBytes=");
        sb.append(this.maxStorageSizeInBytes);
        sb.append(", loadBatchSize=");
        sb.append(this.loadBatchSize);
        sb.append(", criticalSectionEnterTimeoutMs=");
        sb.append(this.criticalSectionEnterTimeoutMs);
        sb.append(", eventCleanUpAge=");
        sb.append(this.eventCleanUpAge);
        sb.append(", maxBlobByteSizePerRow=");
        // The helper appends the last field and the closing brace and returns the finished string.
        return ComposeUtils.appendIntString(sb, this.maxBlobByteSizePerRow, "}");
    }
}
