package o;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.SeekPoint;

/**
 * Maps time to byte offsets linearly from bitrate. Seek positions are aligned to blockSize bytes
 * after firstFramePosition.
 */
public class ConstantBitrateSeekMap implements SeekMap {

  private final long totalLength;
  private final long firstFramePosition;
  private final int blockSize;
  private final boolean seekableWithoutLength;
  private final long dataSize;
  private final long durationUs;
  private final int bitrate;

  /**
   * @param firstFramePosition The position (byte offset) of the start of media in the stream.
   * @param totalLength The length of the whole stream in bytes (or -1 to indicate that the length
   * is unknown).
   * @param bitrate The media bitrate in bits per second.
   * @param seekableWithoutLength Whether media is seekable even if the stream has no length.
   */
  public ConstantBitrateSeekMap(long totalLength, long firstFramePosition, int bitrate,
      int blockSize, boolean seekableWithoutLength) {
    this.totalLength = totalLength;
    this.firstFramePosition = firstFramePosition;
    // -1 means no block size, so offsets align to single bytes.
    this.blockSize = blockSize == -1 ? 1 : blockSize;
    this.bitrate = bitrate;
    this.seekableWithoutLength = seekableWithoutLength;
    // An unknown length leaves dataSize at -1. Seeking then depends on seekableWithoutLength and
    // no end clamp applies.
    if (totalLength == -1) {
      dataSize = -1;
      durationUs = -9223372036854775807L;
    } else {
      this.dataSize = totalLength - firstFramePosition;
      this.durationUs = calculateDurationUs(totalLength, firstFramePosition, bitrate);
    }
  }

  @Override
  public boolean isSeekable() {
    return dataSize != -1 || seekableWithoutLength;
  }

  @Override
  public SeekPoints getSeekPoints(long timeUs) {
    // When not seekable, always restart at the start of media.
    if (dataSize == -1 && !seekableWithoutLength) {
      return new SeekPoints(new SeekPoint(/* timeUs = */ 0, firstFramePosition));
    }
    long bytePosition = getBytePositionForTimeUs(timeUs);
    long seekTimeUs = getTimeUsForPosition(bytePosition);
    SeekPoint seekPoint = new SeekPoint(seekTimeUs, bytePosition);
    // The aligned point lands before timeUs, so the next block is offered as well when it starts
    // before the end of the stream.
    if (dataSize != -1 && seekTimeUs < timeUs) {
      long secondSeekPosition = bytePosition + blockSize;
      if (secondSeekPosition < totalLength) {
        long secondSeekTimeUs = getTimeUsForPosition(secondSeekPosition);
        SeekPoint secondSeekPoint = new SeekPoint(secondSeekTimeUs, secondSeekPosition);
        return new SeekPoints(seekPoint, secondSeekPoint);
      }
    }
    return new SeekPoints(seekPoint);
  }

  @Override
  public long getDurationUs() {
    return durationUs;
  }

  /**
   * Calculates the time (microseconds) for a media byte position.
   *
   * @param position The byte offset.
   * @return The corresponding time (microseconds).
   */
  public long getTimeUsForPosition(long position) {
    return calculateDurationUs(position, firstFramePosition, bitrate);
  }

  private static long calculateDurationUs(long position, long firstFramePosition, int bitrate) {
    // Offsets before firstFramePosition count as 0, and bitrate must be non-zero. Example: 16000
    // bytes at 128000 bit/s give 1000000 us.
    long positionOffset = Math.max(0L, position - firstFramePosition);
    return (positionOffset * 8L * 1000000L) / bitrate;
  }

  /**
   * Calculates the byte position for a media time (microseconds).
   *
   * @param timeUs The time (microseconds).
   * @return The corresponding byte offset.
   */
  private long getBytePositionForTimeUs(long timeUs) {
    // Example: 1000000 us at 128000 bit/s is 16000 bytes. With blockSize 417 this rounds down to
    // block 38, which is offset 15846.
    long byteOffset = (timeUs * bitrate) / (8L * 1000000L);
    long blockIndex = byteOffset / blockSize;
    long seekPosition = blockIndex * blockSize;
    if (dataSize != -1) {
      // When the length is known, the seek stays inside the last full block.
      seekPosition = Math.min(seekPosition, dataSize - blockSize);
    }
    seekPosition = Math.max(seekPosition, 0L);
    return firstFramePosition + seekPosition;
  }

}
