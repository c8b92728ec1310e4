/*
 * Wraps another playlist parser factory so that every parser created, from either overload, is a
 * FilteringParser around the delegate's parser with the same stream key list. Both arguments are
 * stored as given, without copying or null checks.
 */
package common;

import androidx.media3.common.StreamKey;

import java.util.List;

public final class FilteringPlaylistParserFactory implements PlaylistParserFactory {
    private final PlaylistParserFactory delegate;
    private final List<StreamKey> keys;

    public FilteringPlaylistParserFactory(PlaylistParserFactory delegate, List<StreamKey> keys) {
        this.delegate = delegate;
        this.keys = keys;
    }

    @Override
    public ParsingTask.Parser<Playlist> createParser() {
        return new FilteringParser<>(this.delegate.createParser(), this.keys);
    }

    @Override
    public ParsingTask.Parser<Playlist> createParser(MainPlaylist dataSpec, MediaPlaylist cacheKeyFactory) {
        return new FilteringParser<>(this.delegate.createParser(dataSpec, cacheKeyFactory), this.keys);
    }
}
