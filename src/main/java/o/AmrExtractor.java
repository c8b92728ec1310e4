/*
 * Reads an AMR stream: on the first read it matches one of two byte signatures to choose
 * narrowband or wideband mode, then publishes one mono audio track format. After that, each read
 * call copies frame bytes into the track, sized from a per-mode table indexed by the type bits of
 * a header byte, and stamps each finished frame with a time that grows by 20000 µs per frame.
 * Per-frame fields persist across calls so that one frame can span several reads. A seek map is
 * published once: constant-bitrate when flag 1 is set, the length is known and frame sizes stay
 * equal, otherwise unseekable. init must run before read.
 */
package o;

import androidx.media3.common.Format;
import androidx.media3.common.ParserException;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.PositionHolder;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.TrackOutput;

import java.io.EOFException;
import java.io.IOException;
import java.util.Arrays;

/**
 * Extracts data from the AMR container format.
 */
public final class AmrExtractor implements Extractor {

  static {
    ExtractorsFactory factory = AmrExtractor::createExtractors;
  }

  /**
   * Frame size tables, indexed by the 4-bit frame type from a header byte; the chosen entry is the
   * byte count readFrame copies for that frame.
   */
  private static final int[] NB_BITRATE = new int[] {};
  private static final int[] WB_BITRATE = new int[] {};
  /**
   * Compared byte for byte against the start of the stream by matchesSignature to choose between
   * narrowband and wideband.
   */
  private static final byte[] NB_SIGNATURE = Util.getUtf8Bytes("");
  private static final byte[] WB_SIGNATURE = Util.getUtf8Bytes("");

  /**
   * Reported to the track as the largest sample it will receive.
   */
  private static final int MAX_INPUT_SIZE = WB_BITRATE[8];
  private static final int SAMPLE_RATE_WB = 16000;
  private static final int SAMPLE_RATE_NB = 8000;
  /**
   * Each frame covers 20 ms; this drives both the sample timestamps and the bitrate in
   * calculateBitrate.
   */
  private static final int SAMPLE_TIME_PER_FRAME_US = 20000;

  /**
   * One-byte buffer that receives the peeked frame header byte.
   */
  private final byte[] scratch;
  /**
   * Bit 1 enables the constant-bitrate seek map; bit 2 is handed to that map as its enable flag
   * and forces bit 1 on in the constructor.
   */
  private final int flags;

  private ExtractorOutput extractorOutput;
  private TrackOutput trackOutput;

  private boolean isWideband;

  private long currentTimeUs;
  /**
   * Holds the frame size in bytes, since readFrameHeader returns frameSizeForType and not the raw
   * type index.
   */
  private int currentFrameType;
  /**
   * Bytes of the current frame not yet handed to trackOutput; 0 means the next read starts at a
   * header byte.
   */
  private int remainingFrameBytes;
  /**
   * Offset added to currentTimeUs for every sample timestamp; only seek sets it.
   */
  private long dataStartPosition;
  private boolean outputInitialized;
  private SeekMap seekMap;
  private boolean seekMapSet;
  /**
   * Counts frames whose size equals the first frame's size; outputSeekMap waits for 20 of them.
   */
  private int consecutiveFrameCount;
  private long firstFramePosition;
  /**
   * Holds a frame size like currentFrameType; -1 means no frame header has been read yet.
   */
  private int firstFrameType;

  static Extractor[] createExtractors() {
    return new Extractor[] {new AmrExtractor()};
  }

  public AmrExtractor() {
    this(0);
  }

  /**
   * Flag example: passing 2 stores 3, so the constant-bitrate map path is always taken when its
   * seeking option is requested.
   */
  public AmrExtractor(int flags) {
    // Setting flag 2 also sets flag 1.
    this.flags = (flags & 2) != 0
        ? flags | 1
        : flags;
    scratch = new byte[1];
    firstFrameType = -1;
  }

  @Override
  public boolean sniff(ExtractorInput input) throws IOException {
    return sniffAmrHeader(input);
  }

  @Override
  public void init(ExtractorOutput output) {
    extractorOutput = output;
    trackOutput = output.track(0, 1);
    output.endTracks();
  }

  @Override
  public void release() {
    // Do nothing.
  }

  /**
   * Clears per-frame state so the next read starts at a header byte. For a non-zero position with
   * a constant-bitrate map, later timestamps are offset by the map's time for that position; in
   * every other case they restart from 0.
   */
  @Override
  public void seek(long position, long timeUs) {
    currentTimeUs = 0L;
    currentFrameType = 0;
    remainingFrameBytes = 0;
    if (position != 0) {
      SeekMap seekMap = this.seekMap;
      if (seekMap instanceof ConstantBitrateSeekMap) {
        dataStartPosition = ((ConstantBitrateSeekMap) seekMap).getTimeUsForPosition(position);
        return;
      }
    }
    dataStartPosition = 0;
  }

  @Override
  public int read(ExtractorInput input, PositionHolder seekPosition) throws IOException {
    // Fails fast if init has not stored the track output yet.
    resetOutputs();
    // The signature is checked only at position 0; sniffAmrHeader skips past it, so later reads
    // begin directly at frame headers.
    if (input.getPosition() == 0) {
      if (!sniffAmrHeader(input)) {
        throw ParserException.createForMalformedContainer("Could not find AMR header.", null);
      }
    }

    outputFormat();
    int result = readFrame(input);
    // Runs after the frame read so that an end-of-input result (-1) can finish the seek map
    // decision early.
    outputSeekMap(input.getLength(), result);
    return result;
  }

  /**
   * Tries the narrowband signature before the wideband one, sets isWideband as a side effect, and
   * consumes the matched bytes.
   */
  private boolean sniffAmrHeader(ExtractorInput input) throws IOException {
    byte[] header = NB_SIGNATURE;
    if (matchesSignature(input, header)) {
      isWideband = false;
      input.skipFully(header.length);
      return true;
    }

    byte[] wbHeader = WB_SIGNATURE;
    if (matchesSignature(input, wbHeader)) {
      isWideband = true;
      input.skipFully(wbHeader.length);
      return true;
    }

    return false;
  }

  private static boolean matchesSignature(ExtractorInput input, byte[] signature)
      throws IOException {
    // Resets the peek position so each signature is compared from the current read position, not
    // after an earlier peek.
    input.resetPeekPosition();
    byte[] readSignatureBuffer = new byte[signature.length];
    input.peekFully(readSignatureBuffer, 0, signature.length);
    return Arrays.equals(readSignatureBuffer, signature);
  }

  private void outputFormat() {
    // The format goes out once; later reads skip this.
    if (!outputInitialized) {
      outputInitialized = true;
      String mimeType = isWideband ? "" : "audio/3gpp";
      int sampleRate = isWideband ? SAMPLE_RATE_WB : SAMPLE_RATE_NB;
      trackOutput.format(
          new Format.Builder()
              .setSampleMimeType(mimeType)
              .setMaxInputSize(MAX_INPUT_SIZE)
              .setChannelCount(1)
              .setSampleRate(sampleRate)
              .build());
    }
  }

  /**
   * Returns 0 to continue or -1 at end of input. Example with a 13-byte frame: the first call
   * appends 8, leaves 5 and returns 0; the next call appends 5, emits the sample with size 13, and
   * advances the time by 20000.
   */
  private int readFrame(ExtractorInput input) throws IOException {
    if (remainingFrameBytes == 0) {
      try {
        // End of input while peeking a header is a normal end of stream, not an error.
        currentFrameType = readFrameHeader(input);
      } catch (EOFException e) {
        return -1;
      }
      remainingFrameBytes = currentFrameType;
      if (firstFrameType == -1) {
        firstFramePosition = input.getPosition();
        firstFrameType = currentFrameType;
      }
      // Only frames matching the first frame's size are counted, so mixed sizes never reach the
      // 20-frame threshold.
      if (firstFrameType == currentFrameType) {
        consecutiveFrameCount++;
      }
    }
    // The header byte was only peeked, so it is copied here as part of the frame; the last
    // argument makes the call return -1 at end of input rather than throw.
    int bytesAppended = trackOutput.sampleData(input, remainingFrameBytes, true);
    if (bytesAppended == -1) {
      return -1;
    }
    remainingFrameBytes -= bytesAppended;
    if (remainingFrameBytes > 0) {
      return 0;
    }
    // Flag 1 marks each sample as a key frame; the size is the whole frame, and offset 0 means the
    // sample ends at the last byte appended.
    trackOutput.sampleMetadata(
        dataStartPosition + currentTimeUs, 1, currentFrameType, 0, null);
    currentTimeUs += SAMPLE_TIME_PER_FRAME_US;
    return 0;
  }

  private int readFrameHeader(ExtractorInput input) throws IOException {
    input.resetPeekPosition();
    input.peekFully(scratch, 0, 1);
    byte tocByte = scratch[0];
    // Mask 0x83 requires bits 7, 1 and 0 to be zero. Example: 0x44 passes and yields type (0x44 >>
    // 3) & 0x0F = 8.
    if ((tocByte & 0x83) > 0) {
      throw ParserException.createForMalformedContainer(
          "Invalid padding bits for frame header " + tocByte, null);
    }
    int frameType = (tocByte >> 3) & 0x0F;
    return frameSizeForType(frameType);
  }

  private int frameSizeForType(int frameType) throws ParserException {
    if (!isValidFrameType(frameType)) {
      throw ParserException.createForMalformedContainer(
          "Illegal AMR " + (isWideband ? "" : "") + " frame type " + frameType, null);
    }
    return isWideband ? WB_BITRATE[frameType] : NB_BITRATE[frameType];
  }

  /**
   * Rejects types 10 to 13 in wideband mode and 12 to 14 in narrowband mode; every other value
   * from 0 to 15 is accepted.
   */
  private boolean isValidFrameType(int frameType) {
    return frameType >= 0
        && frameType <= 15
        && (isValidWbFrameType(frameType)
            || isValidNbFrameType(frameType));
  }

  private boolean isValidWbFrameType(int frameType) {
    return isWideband && (frameType < 10 || frameType > 13);
  }

  private boolean isValidNbFrameType(int frameType) {
    return !isWideband && (frameType < 12 || frameType > 14);
  }

  /**
   * Publishes at most one seek map per extractor; seekMapSet stops any later change.
   */
  private void outputSeekMap(long inputLength, int bytesReadPerformedRead) {
    if (seekMapSet) {
      return;
    }

    if ((flags & 1) != 0
        && inputLength != -1L
        && (firstFrameType == -1 || firstFrameType == currentFrameType)) {
      // Waits for 20 same-size frames or the end of input before committing to a constant-bitrate
      // map.
      if (consecutiveFrameCount >= 20 || bytesReadPerformedRead == -1) {
        boolean canUseConstantBitrateSeeking = (flags & 2) != 0;
        seekMap =
            createConstantBitrateSeekMap(
                inputLength, canUseConstantBitrateSeeking);
        extractorOutput.seekMap(seekMap);
        seekMapSet = true;
      }
    } else {
      // Reached when flag 1 is off, the length is unknown, or the current frame's size differs
      // from the first frame's.
      seekMap = new SeekMap.Unseekable(-9223372036854775807L);
      extractorOutput.seekMap(seekMap);
      seekMapSet = true;
    }
  }

  private SeekMap createConstantBitrateSeekMap(
      long inputLength, boolean constantBitrateSeekingEnabled) {
    // Example: a 32-byte first frame gives 32 * 8 * 1000000 / 20000 = 12800 bits per second.
    int bitrate = calculateBitrate(firstFrameType, SAMPLE_TIME_PER_FRAME_US);
    return new ConstantBitrateSeekMap(
        inputLength,
        firstFramePosition,
        bitrate,
        firstFrameType,
        constantBitrateSeekingEnabled);
  }

  private void resetOutputs() {
    Assertions.checkStateNotNull(trackOutput);
    Util.castNonNull(extractorOutput);
  }

  private static int calculateBitrate(int frameSize, long frameTimeUs) {
    // The product is computed in long arithmetic so it cannot overflow before the division.
    return (int) (frameSize * 8L * 1000000L / frameTimeUs);
  }
}
