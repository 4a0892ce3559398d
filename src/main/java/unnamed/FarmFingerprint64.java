/*
 * Computes a 64-bit hash of a byte range and returns it as a HashCode. It picks a code path by
 * length class: 0, 1–3, 4–7, 8–16, 17–32, 33–64 and over 64 bytes. Every path reads little-endian
 * 64-bit words through LongReader and ends in hashLen16. The path for inputs over 64 bytes loops
 * over blocks, using weakHashLen32WithSeeds to update two caller-owned two-element arrays.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.hash.HashCode;
import com.google.common.hash.LittleEndianByteArray;

public final class FarmFingerprint64 extends BaseHashFunction {
    /**
     * The class has no instance fields, so one shared instance serves all callers.
     */
    public static final FarmFingerprint64 INSTANCE = new FarmFingerprint64();

    /**
     * Mixes two longs into one, using the third as a multiplier. It multiplies their XOR, folds
     * the top 17 bits down with a 47-bit shift, XORs in the second input, then multiplies and
     * folds again. All products wrap modulo 2^64, as Java long arithmetic does.
     */
    public static long hashLen16(long j, long j2, long j3) {
        long j4 = (j ^ j2) * j3;
        long j5 = (j4 ^ (j4 >>> 47)) ^ j2;
        long j6 = j3 * j5;
        return (j6 ^ (j6 >>> 47)) * j3;
    }

    /**
     * Reads four little-endian longs starting at offset i, so bArr needs 32 readable bytes from i.
     * It writes two results into jArr[0] and jArr[1], so jArr needs length at least 2.
     */
    public static void weakHashLen32WithSeeds(byte[] bArr, int i, long j, long j2, long[] jArr) {
        Enum byteArray = LittleEndianByteArray.a;
        long a = ((LongReader) byteArray).readLong(i, bArr);
        long a2 = ((LongReader) byteArray).readLong(i + 8, bArr);
        long a3 = ((LongReader) byteArray).readLong(i + 16, bArr);
        long a4 = ((LongReader) byteArray).readLong(i + 24, bArr);
        long j3 = j + a;
        long rotateRight = Long.rotateRight(a4 + j2 + j3, 21);
        long j4 = j3 + a2 + a3;
        // Both outputs are written only after every read and seed has been used, so a caller may
        // pass the same array it took the seeds from.
        jArr[0] = j4 + a4;
        jArr[1] = rotateRight + j3 + Long.rotateRight(j4, 44);
    }

    @Override
    public final int bits() {
        return 64;
    }

    @Override
    public final HashCode hashBytes(byte[] bArr, int i, int i2) {
        int end = i + i2;
        // Throws IndexOutOfBoundsException unless 0 <= i <= i + i2 <= bArr.length, so a negative
        // length fails here.
        Preconditions.checkPositionIndexes(i, end, bArr.length);
        // When i2 is 0 no branch below reassigns j31, so this starting value is also the result.
        long j31 = -7286425919675154353L;
        if (i2 <= 32) {
            if (i2 <= 16) {
                // 8 to 16 bytes: reads the first and last 8 bytes, which overlap when i2 < 16. For
                // example, i2 = 10 reads offsets 0–7 and 2–9.
                if (i2 >= 8) {
                    // The length is added into the multiplier, so inputs that differ only in
                    // length still mix differently.
                    long j32 = i2 * 2 + -7286425919675154353L;
                    Enum byteArray = LittleEndianByteArray.a;
                    long a = ((LongReader) byteArray).readLong(i, bArr) + -7286425919675154353L;
                    long a2 = ((LongReader) byteArray).readLong(end - 8, bArr);
                    j31 = hashLen16(Long.rotateRight(a2, 37) * j32 + a, (Long.rotateRight(a, 25) + a2) * j32, j32);
                } else if (i2 >= 4) {
                    // 4 to 7 bytes: reads the first and last 4 bytes as unsigned ints, masked with
                    // 0xffffffffL. These overlap when i2 < 8; for example, i2 = 5 reads offsets
                    // 0–3 and 1–4.
                    j31 = hashLen16(i2 + ((LittleEndianByteArray.a(i, bArr) & 0xffffffffL) << 3),
                            LittleEndianByteArray.a(end - 4, bArr) & 0xffffffffL, i2 * 2 + -7286425919675154353L);
                } else if (i2 > 0) {
                    // 1 to 3 bytes: uses the first, middle (i2 / 2) and last byte. For example, i2
                    // = 3 uses offsets 0, 1 and 2, while i2 = 1 uses offset 0 three times.
                    long j33 = ((bArr[i] & 0xff) + ((bArr[(i2 >> 1) + i] & 0xff) << 8)) * -7286425919675154353L
                            ^ (((bArr[i2 - 1 + i] & 0xff) << 2) + i2) * -4348849565147123417L;
                    j31 = -7286425919675154353L * (j33 ^ j33 >>> 47);
                }
            } else {
                // 17 to 32 bytes: reads 8 bytes at each end and the 8 bytes just inside each end,
                // so the four reads cover the whole range, with overlap when i2 < 32.
                long j33 = i2 * 2 + -7286425919675154353L;
                Enum byteArray = LittleEndianByteArray.a;
                long a3 = ((LongReader) byteArray).readLong(i, bArr) * -5435081209227447693L;
                long a4 = ((LongReader) byteArray).readLong(i + 8, bArr);
                long a5 = ((LongReader) byteArray).readLong(end - 8, bArr) * j33;
                long a6 = ((LongReader) byteArray).readLong(end - 16, bArr) * -7286425919675154353L;
                long rotateRight = Long.rotateRight(a3 + a4, 43);
                j31 = hashLen16(Long.rotateRight(a5, 30) + rotateRight + a6,
                        Long.rotateRight(a4 + -7286425919675154353L, 18) + a3 + a5, j33);
            }
        } else {
            if (i2 > 64) {
                // Inputs longer than 64 bytes are consumed in 64-byte blocks; the last block ends at the input's end.
                long[] jArr3 = new long[2];
                long[] jArr4 = new long[2];
                long j35 = ((LongReader) LittleEndianByteArray.a).readLong(i, bArr) + 95310865018149119L;
                // Example with i2 = 100: last = 99, i4 = i + 64, i5 = 35, i6 = i + 99 (the last
                // byte) and i7 = i + 36 = end - 64. The loop hashes bytes i..i+63, stops when i
                // reaches i4, and the final step rehashes the last 64 bytes from i7, overlapping
                // the first block by 28 bytes.
                int last = i2 - 1;
                int i4 = last / 64 * 64 + i;
                int i5 = last & 0x3f;
                int i6 = i4 + i5;
                int i7 = i6 - 63;
                long j36 = 2480279821605975764L;
                long j38 = 1390051526045402406L;
                // Because i2 > 64, i4 is at least i + 64, so the body runs at least once. The loop
                // exits only through the return once i reaches i4.
                while (true) {
                    long j39 = j35 + j36 + jArr3[0];
                    Enum byteArray = LittleEndianByteArray.a;
                    long rotateRight2 = Long.rotateRight(((LongReader) byteArray).readLong(i + 8, bArr) + j39, 37) * -5435081209227447693L;
                    long j41 = j36 + jArr3[1];
                    long rotateRight3 = Long.rotateRight(((LongReader) byteArray).readLong(i + 48, bArr) + j41, 42) * -5435081209227447693L;
                    long j40 = rotateRight2 ^ jArr4[1];
                    long j42 = jArr3[0];
                    j36 = ((LongReader) byteArray).readLong(i + 40, bArr) + j42 + rotateRight3;
                    // j35 and j38 swap roles for the next block
                    j35 = Long.rotateRight(j38 + jArr4[0], 33) * -5435081209227447693L;
                    // Each seed is computed from the arrays' old values before the call overwrites
                    // them, so the lines above must run first.
                    weakHashLen32WithSeeds(bArr, i, jArr3[1] * -5435081209227447693L, j40 + jArr4[0], jArr3);
                    weakHashLen32WithSeeds(bArr, i + 32, j35 + jArr4[1], ((LongReader) byteArray).readLong(i + 16, bArr) + j36, jArr4);
                    i += 64;
                    // Final step: repeats the block mix on the last 64 bytes, starting at i7 = i6
                    // - 63, with a multiplier j43 built from the low byte of j40. It then folds
                    // the accumulated longs through hashLen16.
                    if (i == i4) {
                        // For example, if the low 8 bits of j40 are 3, j43 is the base constant
                        // plus 6.
                        long j43 = -5435081209227447693L + ((j40 & 0xffL) << 1);
                        // The compound assignments chain: jArr4[0] gains i5, then jArr3[0] gains
                        // the new jArr4[0], then jArr4[0] gains the new jArr3[0].
                        long j44 = jArr4[0] += (long) i5;
                        long j45 = jArr3[0] += j44;
                        jArr4[0] += j45;
                        long j46 = j35 + j36 + jArr3[0];
                        // Offsets from i6 match the loop's offsets from a block start at i7: i6 -
                        // 55 is i7 + 8, i6 - 15 is i7 + 48, i6 - 23 is i7 + 40, i6 - 47 is i7 + 16
                        // and i6 - 31 is i7 + 32.
                        long rotateRight5 = Long.rotateRight(((LongReader) byteArray).readLong(i6 - 55, bArr) + j46, 37) * j43;
                        long j47 = j36 + jArr3[1];
                        long rotateRight6 = Long.rotateRight(((LongReader) byteArray).readLong(i6 - 15, bArr) + j47, 42) * j43;
                        long j48 = rotateRight5 ^ jArr4[1] * 9L;
                        long j49 = jArr3[0] * 9L;
                        long a12 = ((LongReader) byteArray).readLong(i6 - 23, bArr) + j49 + rotateRight6;
                        long rotateRight7 = Long.rotateRight(j40 + jArr4[0], 33) * j43;
                        weakHashLen32WithSeeds(bArr, i7, jArr3[1] * j43, j48 + jArr4[0], jArr3);
                        weakHashLen32WithSeeds(bArr, i6 - 31, rotateRight7 + jArr4[1], ((LongReader) byteArray).readLong(i6 - 47, bArr) + a12, jArr4);
                        long j50 = hashLen16(jArr3[0], jArr4[0], j43);
                        long j51 = a12 >>> 47 ^ a12;
                        j31 = hashLen16(j51 * -4348849565147123417L + j50 + j48, hashLen16(jArr3[1], jArr4[1], j43) + rotateRight7, j43);
                        return HashCode.fromLong(j31);
                    }
                    j38 = j40;
                }
            }
            // 33 to 64 bytes: reads 8-byte words at offsets 0, 8, 16 and 24 from the start and 32,
            // 24, 16 and 8 bytes before the end, which overlap when i2 < 64. The first round's j52
            // and j53 feed the second round.
            long j34 = i2 * 2 + -7286425919675154353L;
            Enum byteArray = LittleEndianByteArray.a;
            long a6 = ((LongReader) byteArray).readLong(i, bArr) * -7286425919675154353L;
            long a7 = ((LongReader) byteArray).readLong(i + 8, bArr);
            long a8 = ((LongReader) byteArray).readLong(end - 8, bArr) * j34;
            long a9 = ((LongReader) byteArray).readLong(end - 16, bArr) * -7286425919675154353L;
            long rotateRight = Long.rotateRight(a6 + a7, 43);
            long j52 = Long.rotateRight(a8, 30) + rotateRight + a9;
            long j53 = hashLen16(j52, a8 + (Long.rotateRight(a7 + -7286425919675154353L, 18) + a6), j34);
            long j54 = ((LongReader) byteArray).readLong(i + 16, bArr) * j34;
            long a10 = ((LongReader) byteArray).readLong(i + 24, bArr);
            long j55 = (((LongReader) byteArray).readLong(end - 32, bArr) + j52) * j34;
            long j56 = (((LongReader) byteArray).readLong(end - 24, bArr) + j53) * j34;
            long rotateRight1 = Long.rotateRight(j54 + a10, 43);
            j31 = hashLen16(j56 + (Long.rotateRight(j55, 30) + rotateRight1), Long.rotateRight(a10 + a6, 18) + j54 + j55, j34);
        }
        return HashCode.fromLong(j31);
    }

    @Override
    public final String toString() {
        return "Hashing.farmHashFingerprint64()";
    }
}
