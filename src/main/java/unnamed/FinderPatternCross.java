/*
 * Confirms alignment-pattern candidates in a QR code bit matrix and collects them. A horizontal
 * scan supplies three run lengths, light, dark and light. checkCandidate walks the centre column
 * up and down to measure the same runs vertically. It accepts a candidate only if the vertical
 * total is close to the horizontal total and every vertical run is near the module size. An
 * accepted candidate is either merged with a nearby pattern already in foundPatterns and returned,
 * or stored as new with null returned, so only a second sighting yields a result. verticalCounts
 * is overwritten by every call on the object.
 */
package unnamed;

import com.google.zxing.ResultPointCallback;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.detector.AlignmentPattern;

import java.util.ArrayList;

public final class FinderPatternCross {
    public final BitMatrix image;
    /**
     * Patterns seen once so far; 5 is only the initial capacity.
     */
    public final ArrayList foundPatterns;
    public final int startX;
    public final int startY;
    public final int width;
    public final int height;
    /**
     * The expected width of one module in pixels, the yardstick each run is measured against.
     */
    public final float moduleSize;
    public final int[] verticalCounts;
    public final ResultPointCallback resultPointCallback;

    public FinderPatternCross(BitMatrix image, int startX, int startY, int width, int height, float moduleSize, ResultPointCallback resultPointCallback) {
        this.image = image;
        this.foundPatterns = new ArrayList(5);
        this.startX = startX;
        this.startY = startY;
        this.width = width;
        this.height = height;
        this.moduleSize = moduleSize;
        this.verticalCounts = new int[3];
        this.resultPointCallback = resultPointCallback;
    }

    // True when every count is within half a module of the module size.
    public final boolean matchesModuleSize(int[] stateCount) {
        float moduleSize = (float) this.moduleSize;
        // Example: a module size of 4 gives a limit of 2, so runs of 3, 4 or 5 pass, while 2 or 6
        // fail because the difference must be strictly below the limit.
        float maxVariance = moduleSize / 2.0f;
        for (int i = 0; i < 3; i++) {
            if (Math.abs(moduleSize - stateCount[i]) >= maxVariance) {
                return false;
            }
        }
        return true;
    }

    // Cross-checks a horizontal candidate vertically and records or merges the resulting pattern.
    public final AlignmentPattern checkCandidate(int startI, int startJ, int[] stateCount) {
        int leftCount = stateCount[0];
        int middleCount = stateCount[1];
        int rightCount = stateCount[2];
        int total = (rightCount + middleCount) + leftCount;
        // startJ is taken as the end of the right light run, so stepping back over that run and
        // half the dark run lands mid-pattern. Example: startJ 20 with runs 3, 4, 3 gives 20 - 3 -
        // 2 = 15.0.
        float centerJ = (startJ - rightCount) - (middleCount / 2.0f);
        int centerColumn = (int) centerJ;
        // Any run longer than twice the horizontal dark run stops the vertical check.
        int maxCount = 2 * middleCount;
        BitMatrix bitMatrix = this.image;
        int height = bitMatrix.getHeight();
        int[] counts = this.verticalCounts;
        int index = 0;
        // Reset first because the array keeps the previous call's counts.
        counts[0] = 0;
        counts[1] = 0;
        counts[2] = 0;
        int row = startI;
        // Walks up from startI over dark pixels; startI itself counts toward the dark run.
        while (row >= 0 && bitMatrix.get(centerColumn, row) && counts[1] <= maxCount) {
            counts[1] = counts[1] + 1;
            row--;
        }
        // NaN marks rejection; only a check that passes every test replaces it.
        float centerI = Float.NaN;
        // Reaching the top edge before any light pixel rejects the candidate, as does an over-long
        // dark run.
        if (row >= 0 && counts[1] <= maxCount) {
            while (row >= 0 && !bitMatrix.get(centerColumn, row) && counts[0] <= maxCount) {
                counts[0] = counts[0] + 1;
                row--;
            }
            // The upper light run may run off the top edge; only its length is tested.
            if (counts[0] <= maxCount) {
                int downRow = startI + 1;
                // Continues the same dark run downward from the row below startI, so counts[1]
                // ends up holding the whole vertical dark run.
                while (downRow < height && bitMatrix.get(centerColumn, downRow) && counts[1] <= maxCount) {
                    counts[1] = counts[1] + 1;
                    downRow++;
                }
                // Reaching the bottom edge while still on dark pixels rejects the candidate.
                if (downRow != height && counts[1] <= maxCount) {
                    while (downRow < height && !bitMatrix.get(centerColumn, downRow) && counts[2] <= maxCount) {
                        counts[2] = counts[2] + 1;
                        downRow++;
                    }
                    // The vertical total must differ from the horizontal total by under 40 percent
                    // (5 times the difference below 2 times the total). With a total of 10, a
                    // difference of 3 passes (15 < 20) and 4 fails (20 < 20 is false).
                    if (counts[2] <= maxCount && Math.abs(((counts[0] + counts[1]) + counts[2]) - total) * 5 < total * 2 && matchesModuleSize(counts)) {
                        // downRow sits just past the lower light run, so backing off that run and
                        // half the dark run gives the centre row, mirroring centerJ.
                        centerI = (downRow - counts[2]) - (counts[1] / 2.0f);
                    }
                }
            }
        }
        if (!Float.isNaN(centerI)) {
            // The module size is estimated from the horizontal runs: 3, 4, 3 gives 10 / 3, about
            // 3.33.
            float estimatedModuleSize = (stateCount[0] + stateCount[1] + stateCount[2]) / 3.0f;
            ArrayList patterns = this.foundPatterns;
            int size = patterns.size();
            while (true) {
                if (index >= size) {
                    // A first sighting is recorded and reported to the callback, but null is
                    // returned.
                    AlignmentPattern alignmentPattern = new AlignmentPattern(centerJ, centerI, estimatedModuleSize);
                    patterns.add(alignmentPattern);
                    ResultPointCallback resultPointCallback = this.resultPointCallback;
                    if (resultPointCallback != null) {
                        resultPointCallback.foundPossibleResultPoint(alignmentPattern);
                    }
                    break;
                }
                Object obj = patterns.get(index);
                // The first close match wins; its combined estimate is returned, and the list is
                // not updated here.
                if (((AlignmentPattern) obj).aboutEquals(estimatedModuleSize, centerI, centerJ)) {
                    return ((AlignmentPattern) obj).combineEstimate(centerI, centerJ, estimatedModuleSize);
                }
                index++;
            }
        }
        return null;
    }
}
