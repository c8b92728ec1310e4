package o;

import com.fentavio.storyly.exoplayer2.core.mediacodec.MediaCodecUtil;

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
            MediaCodecUtil::$values;

    /**
     * Returns the decoders that match the given query.
     *
     * @param mimeType        The mime type.
     * @param secure          Secure decoder flag.
     * @param tunneling       Tunneling decoder flag.
     * @return A list of {@link DecoderInfo} for the matching decoders.
     * @throws MediaCodecUtil.DecoderQueryException If there was an error querying the available decoders.
     */
    List<DecoderInfo> getDecoderInfos(String mimeType, boolean secure, boolean tunneling)
            throws MediaCodecUtil.DecoderQueryException;
}
