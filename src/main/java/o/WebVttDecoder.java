/*
 * Turns a byte buffer of subtitle text into a getType holding the parsed cues. The bytes are
 * loaded into the reader field, getResourceId.Instrument runs on it, and lines are skipped up to
 * the first empty one. nextBlockType then classifies each following block by its first line. The
 * main loop skips note blocks, collects styles for later cues, and hands cue blocks to
 * hasValue.$values until the input ends.
 */
package o;

import android.text.TextUtils;

import androidx.media3.common.ParserException;
import androidx.media3.extractor.text.SubtitleDecoderException;

import java.util.ArrayList;
import java.util.List;

public final class WebVttDecoder extends setTextOff {
    private final getLayoutDimension blockParser = new getLayoutDimension();
    private final onDropForTextView reader = new onDropForTextView();

    @Override // o.setTextOff
    protected setThumbResource InstrumentAction(byte[] bytes, int length, boolean reset) throws SubtitleDecoderException {
        this.reader.InstrumentAction(bytes, length);
        List<getInt> definedStyles = new ArrayList<>();
        try {
            getResourceId.Instrument(this.reader);
        } catch (ParserException e) {
            throw new SubtitleDecoderException(e);
        }
        do {
        } while (!TextUtils.isEmpty(this.reader.HaptikSDK$e()));
        List<getNonResourceString> subtitles = new ArrayList<>();
        while (true) {
            int event = nextBlockType(this.reader);
            if (event == 0) {
                return new getType(subtitles);
            }
            if (event == 1) {
                skipBlock(this.reader);
            } else if (event == 2) {
                // Style blocks are accepted only while no cue has been added, and the styles
                // gathered so far are passed to every later cue.
                if (!subtitles.isEmpty()) {
                    throw new SubtitleDecoderException("A style block was found after the first cue.");
                }
                this.reader.HaptikSDK$e();
                definedStyles.addAll(this.blockParser.Instrument(this.reader));
            } else if (event == 3) {
                getNonResourceString cue = hasValue.$values(this.reader, definedStyles);
                // A null result drops that block without stopping decoding.
                if (cue != null) {
                    subtitles.add(cue);
                }
            }
        }
    }

    private static int nextBlockType(onDropForTextView webvttParserHelper) {
        int type = -1;
        int pos = 0;
        // Types: 0 means end of input, 1 a line starting with NOTE, 2 a line that is exactly
        // STYLE, and 3 anything else.
        while (type == -1) {
            pos = webvttParserHelper.$values();
            String line = webvttParserHelper.HaptikSDK$e();
            if (line == null) {
                type = 0;
            } else if ("STYLE".equals(line)) {
                type = 2;
            } else {
                type = line.startsWith("NOTE") ? 1 : 3;
            }
        }
        // The position recorded before the line was read is passed to the reader after
        // classifying.
        webvttParserHelper.toString(pos);
        return type;
    }

    private static void skipBlock(onDropForTextView webvttParserHelper) {
        do {
        } while (!TextUtils.isEmpty(webvttParserHelper.HaptikSDK$e()));
    }
}
