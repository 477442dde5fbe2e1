package unnamed;

import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist;

public final class HlsPlaylistHolder {

    @Deprecated
    public final HlsLegacyInfo legacyParams;
    public final HlsMediaPlaylist playlist;
    public final HlsSourceInfo source;

    public HlsPlaylistHolder(HlsSourceInfo source, HlsMediaPlaylist playlist) {
        this.source = source;
        this.playlist = playlist;
        this.legacyParams = new HlsLegacyInfo(source.baseUri, source.tags, source.variants, source.videos, source.audios, source.subtitles, source.closedCaptions, source.muxedAudioFormat, source.muxedCaptionFormats, source.hasIndependentSegments, source.variableDefinitions, source.sessionKeyDrmInitData);
    }
}
