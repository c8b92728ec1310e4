/*
 * Wraps another media3 manifest parser: parse delegates to it, then, when stream keys are given,
 * returns the manifest's copy restricted to those keys.
 */
package app;

import android.net.Uri;

import androidx.media3.common.StreamKey;
import androidx.media3.exoplayer.offline.FilterableManifest;
import androidx.media3.exoplayer.upstream.ParsingLoadable;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public final class FilteringParser<T extends FilterableManifest<T>> implements ParsingLoadable.Parser {
   private final List<StreamKey> streamKeys;
   private final ParsingLoadable.Parser<? extends T> parser;

   @Override
   public Object parse(Uri uri, InputStream inputStream) throws IOException {
      // The raw Parser interface returns Object, so this forwards to the typed parseFiltered.
      return this.parseFiltered(uri, inputStream);
   }

   public FilteringParser(ParsingLoadable.Parser<? extends T> parser, List<StreamKey> streamKeys) {
      this.parser = parser;
      this.streamKeys = streamKeys;
   }

   // Without stream keys the parsed result is returned unfiltered.
   public T parseFiltered(Uri uri, InputStream inputStream) throws IOException {
      FilterableManifest manifest = this.parser.parse(uri, inputStream);
      // copy(streamKeys) keeps only the streams those keys name; both casts are unchecked generic
      // casts.
      return this.streamKeys != null && !this.streamKeys.isEmpty() ? (T)manifest.copy(this.streamKeys) : (T)manifest;
   }
}
