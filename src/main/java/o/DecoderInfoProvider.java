package o;
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo;

import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;

import java.util.List;

/**
 * Looks up the decoders for a mime type. Implementations may throw DecoderQueryException when the
 * query fails.
 */
public interface DecoderInfoProvider {

    /**
     * Default provider, bound by method reference to a static MediaCodecUtil method.
     */
    DecoderInfoProvider INSTANCE =
            MediaCodecUtil::getDecoderInfos;

    /**
     * Returns the decoders that match the given query.
     *
     * @param mimeType        The mime type.
     * @param secure          Secure decoder flag.
     * @param tunneling       Tunneling decoder flag.
     * @return A list of {@link DecoderInfo} for the matching decoders.
     * @throws MediaCodecUtil.DecoderQueryException If there was an error querying the available decoders.
     */
    List<MediaCodecInfo> getDecoderInfos(String mimeType, boolean secure, boolean tunneling)
            throws MediaCodecUtil.DecoderQueryException;
}
