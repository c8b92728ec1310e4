/*
 * Keeps sample encryption parameters in public fields and mirrors them into one reused
 * MediaCodec.CryptoInfo, so the object from getCryptoInfo reflects every set call. On SDK 24 and
 * above, the encrypt and skip block pattern is also applied through a Pattern created once and
 * reused. addBytesOfClearData adjusts the first subsample's clear byte count in the array shared
 * by both views.
 */
package o;

import android.media.MediaCodec;

public final class CryptoInfoHolder {
    public int subSampleCount;
    public int[] bytesOfClearData;
    public int[] bytesOfEncryptedData;
    public byte[] key;
    public byte[] iv;
    public int mode;
    public int encryptBlocks;
    public int skipBlocks;
    private final MediaCodec.CryptoInfo cryptoInfo = new MediaCodec.CryptoInfo();
    /**
     * CryptoInfo.setPattern exists only from SDK 24, so earlier versions keep encryptBlocks and
     * skipBlocks in fields only.
     */
    private final PatternWrapper patternWrapper = androidx.media3.common.util.Util.SDK_INT >= 24 ? new PatternWrapper(this.cryptoInfo) : null;

    public void set(int numSubSamples, int[] numBytesOfClearData, int[] numBytesOfEncryptedData, byte[] key, byte[] iv, int mode, int encryptBlocks, int skipBlocks) {
        this.subSampleCount = numSubSamples;
        // Arrays are assigned by reference, so later changes by the caller are also seen through
        // CryptoInfo.
        this.bytesOfClearData = numBytesOfClearData;
        this.bytesOfEncryptedData = numBytesOfEncryptedData;
        this.key = key;
        this.iv = iv;
        this.mode = mode;
        this.encryptBlocks = encryptBlocks;
        this.skipBlocks = skipBlocks;
        this.cryptoInfo.numSubSamples = numSubSamples;
        this.cryptoInfo.numBytesOfClearData = numBytesOfClearData;
        this.cryptoInfo.numBytesOfEncryptedData = numBytesOfEncryptedData;
        this.cryptoInfo.key = key;
        this.cryptoInfo.iv = iv;
        this.cryptoInfo.mode = mode;
        if (androidx.media3.common.util.Util.SDK_INT >= 24) {
            // The wrapper was created under the same SDK check, so it is non-null here.
            androidx.media3.common.util.Assertions.checkNotNull(this.patternWrapper).setPattern(encryptBlocks, skipBlocks);
        }
    }

    public MediaCodec.CryptoInfo getCryptoInfo() {
        return this.cryptoInfo;
    }

    /**
     * A zero count changes nothing. Starting from no array, calling this with 16 gives [16], and a
     * further call with 4 gives [20].
     */
    public void addBytesOfClearData(int count) {
        if (count == 0) {
            return;
        }
        if (this.bytesOfClearData == null) {
            this.bytesOfClearData = new int[1];
            // The new array is attached to CryptoInfo as well, so both views keep pointing at the
            // same array.
            this.cryptoInfo.numBytesOfClearData = this.bytesOfClearData;
        }
        int[] clearData = this.bytesOfClearData;
        clearData[0] = clearData[0] + count;
    }

    static final class PatternWrapper {
        private final MediaCodec.CryptoInfo.Pattern pattern;
        private final MediaCodec.CryptoInfo cryptoInfo;

        private PatternWrapper(MediaCodec.CryptoInfo cryptoInfo) {
            this.cryptoInfo = cryptoInfo;
            this.pattern = new MediaCodec.CryptoInfo.Pattern(0, 0);
        }

        private void setPattern(int encryptBlocks, int skipBlocks) {
            this.pattern.set(encryptBlocks, skipBlocks);
            this.cryptoInfo.setPattern(this.pattern);
        }
    }
}
