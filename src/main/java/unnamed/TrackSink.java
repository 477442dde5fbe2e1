package unnamed;

import com.google.android.exoplayer2.extractor.TrackOutput;

public interface TrackSink {

    void setSeekMap(SeekIndex seekIndex);

    TrackOutput createTrackOutput(int index, int type);

    void endTracks();

    TrackSink DUMMY =
            new TrackSink() {
                @Override
                public void setSeekMap(SeekIndex seekIndex) {
                    throw new UnsupportedOperationException();
                }

                @Override
                public TrackOutput createTrackOutput(int index, int type) {
                    throw new UnsupportedOperationException();
                }

                @Override
                public void endTracks() {
                    throw new UnsupportedOperationException();
                }
            };
}
