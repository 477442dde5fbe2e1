package unnamed;

import com.google.android.exoplayer2.extractor.TrackOutput;

public final class DefaultExtractorOutput implements TrackSink {
    @Override
    public void setSeekMap(Schedule schedule){}

    @Override
    public TrackOutput createTrackOutput(int id, int type){
        return new xc();
    }

    @Override
    public void endTracks(){}
}
