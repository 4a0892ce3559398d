/*
 * Chooses how a carousel's space is split among small, medium and large items. findBest walks
 * every combination of the given counts, builds an arrangement for each, and keeps the cheapest.
 * The constructor does the fitting: it moves the sizes away from their targets until they fill the
 * space, then scores the result. The size fields and the small and medium count fields can still
 * change after construction, while cost, priority and largeCount are fixed.
 */
package unnamed;

import androidx.core.math.MathUtils;

/**
 * One candidate layout of small, medium and large items that fills a given space. Cost is how far
 * the large size drifts from its target, scaled by priority.
 */
public final class CarouselArrangement {
    public final float cost;
    public final int priority;
    public float smallSize;
    public int smallCount;
    public float mediumSize;
    public int mediumCount;
    public float largeSize;
    public final int largeCount;

    @Override
    public String toString() {
        final StringBuilder stringHelper = new StringBuilder();
        stringHelper.append("Arrangement [priority=");
        stringHelper.append(this.priority);
        stringHelper.append(", smallCount=");
        stringHelper.append(this.smallCount);
        stringHelper.append(", smallSize=");
        stringHelper.append(this.smallSize);
        stringHelper.append(", mediumCount=");
        stringHelper.append(this.mediumCount);
        stringHelper.append(", mediumSize=");
        stringHelper.append(this.mediumSize);
        stringHelper.append(", largeCount=");
        stringHelper.append(this.largeCount);
        stringHelper.append(", largeSize=");
        stringHelper.append(this.largeSize);
        stringHelper.append(", cost=");

        final float helper = this.cost;

        stringHelper.append(helper);
        stringHelper.append("]");
        return stringHelper.toString();
    }

    /**
     * The loops nest large, then medium, then small counts, so priority climbs fastest with the
     * small count. Example: largeCounts {1}, mediumCounts {1, 2} and smallCounts {1, 2} give
     * priorities 1 and 2 for medium 1, and 3 and 4 for medium 2.
     */
    public static CarouselArrangement findBest(
            final float availableSpace,
            final float targetSmallSize,
            float minSmallSize,
            float maxSmallSize,
            int[] smallCounts,
            float targetMediumSize,
            int[] mediumCounts,
            float targetLargeSize,
            int[] largeCounts
    ) {
        // Priority counts combinations from 1 in loop order, so with equal size error earlier
        // choices cost less. On a tie the earlier one is kept.
        int priority = 1;
        CarouselArrangement bestArrangement = null;

        // If any count array is empty, no candidate is built and the result is null.
        for (int largeCountChoice : largeCounts) {
            final int[] mediumCountChoices = mediumCounts;

            for (int mediumCount : mediumCountChoices) {
                final int[] smallCountChoices = smallCounts;

                for (int smallCountChoice : smallCountChoices) {
                    final CarouselArrangement arrangement = new CarouselArrangement(priority, targetSmallSize, minSmallSize, maxSmallSize, smallCountChoice, targetMediumSize, mediumCount, targetLargeSize, largeCountChoice, availableSpace);
                    final float cost = arrangement.cost;

                    // When there is no best yet, the first candidate is taken whatever its cost,
                    // so a result is returned even when every candidate scored Float.MAX_VALUE.
                    if (bestArrangement == null || cost < bestArrangement.cost) {
                        // Zero cost cannot be beaten, so the search stops at the first one found.
                        if (cost == 0.0f) {
                            return arrangement;
                        }

                        bestArrangement = arrangement;
                    }

                    // Priority rises for every candidate built, whether or not it became the best.
                    ++priority;
                }
            }
        }

        return bestArrangement;
    }

    /**
     * weight is the space to fill. mediumSize and largeSize arrive as targets. The parameter
     * largeSize stays the target that the cost is measured against, while the fields hold the
     * fitted sizes.
     */
    public CarouselArrangement(
            final int priority,
            final float targetSmallSize,
            final float minSmallSize,
            final float maxSmallSize,
            final int smallCount,
            final float mediumSize,
            final int mediumCount,
            final float largeSize,
            final int largeCount,
            final float weight
    ) {
        super();
        this.priority = priority;
        this.smallSize = MathUtils.clamp(targetSmallSize, minSmallSize, maxSmallSize);
        this.smallCount = smallCount;
        this.mediumSize = mediumSize;
        this.mediumCount = mediumCount;
        this.largeSize = largeSize;
        this.largeCount = largeCount;
        // This is the space left after placing every item at its target size; it is negative when
        // the targets overflow.
        float han = weight - (this.smallSize * smallCount + (mediumSize * mediumCount + largeSize * largeCount));

        // Small items absorb the leftover only within [min, max], and the rest falls on the large
        // items below. Example: space 100, one small item at 10 (range 8..12) and one large item
        // at 80. The leftover is 10, so the small item grows by 2 to 12.
        if (smallCount > 0 && han > 0.0f) {
            this.smallSize += Math.min(han / smallCount, maxSmallSize - this.smallSize);
        } else if (smallCount > 0 && han < 0.0f) {
            // Shrinking stops at minSmallSize. Example: a leftover of -6 over two small items at
            // 10 with min 8 gives max(-3, -2) = -2, so each becomes 8 and the remaining overflow
            // falls on the large items.
            this.smallSize += Math.max(han / smallCount, minSmallSize - this.smallSize);
        }

        if (this.smallCount <= 0) {
            this.smallSize = 0.0f;
        }

        // A medium item counts as half small plus half large, so small*s + medium*(s+l)/2 +
        // large*l fills the space exactly. In the example the large item gets 100 - 12 = 88.
        float spaceForLarge = weight - (this.smallCount + this.mediumCount / 2.0f) * (this.smallCount > 0 ? this.smallSize : 0.0f);
        // Example: space 100 with one small item at 12, one medium and one large gives large =
        // (100 - 1.5 * 12) / 1.5 = 54.67 and medium = (12 + 54.67) / 2 = 33.33, and 12 + 33.33 +
        // 54.67 = 100.
        this.largeSize = spaceForLarge / (largeCount + this.mediumCount / 2.0f);
        this.mediumSize = (this.smallSize + this.largeSize) / 2.0f;

        // Moves at most 10% of the total medium space between medium and large toward the large
        // target. The overall total stays unchanged.
        if (this.mediumCount > 0 && this.largeSize != largeSize) {
            // The shift is the smaller of the whole large-size gap and 10% of the medium total.
            // Continuing the example with a large target of 60: min(5.33, 3.33) = 3.33, so medium
            // falls to 30 and large rises to 58.
            final float min = Math.min(Math.abs((largeSize - this.largeSize) * largeCount), 0.1f * this.mediumSize * this.mediumCount);

            if (largeSize > this.largeSize) {
                this.mediumSize -= min / this.mediumCount;
                this.largeSize += min / largeCount;
            } else {
                this.mediumSize += min / this.mediumCount;
                this.largeSize -= min / largeCount;
            }
        }

        // Sizes must rise strictly from small to medium to large, or the candidate is ruled out
        // with the largest cost. The example costs priority * |80 - 88| = 8 * priority.
        if (largeCount > 0 && this.smallCount > 0 && this.mediumCount > 0) {
            if (this.largeSize > this.mediumSize && this.mediumSize > this.smallSize) {
                // In the example 12 < 30 < 58 holds, so the cost is priority * |60 - 58| = 2 *
                // priority.
                this.cost = priority * Math.abs(largeSize - this.largeSize);
            } else {
                this.cost = Float.MAX_VALUE;
            }
        } else if (largeCount > 0 && this.smallCount > 0 && !(this.largeSize > this.smallSize)) {
            // Without medium items, the only rule is that large must be bigger than small.
            this.cost = Float.MAX_VALUE;
        } else {
            // With no large items or no small items, no order rule applies and only the drift of
            // the large size counts.
            this.cost = priority * Math.abs(largeSize - this.largeSize);
        }
    }
}
