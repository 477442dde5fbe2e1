package unnamed;

import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;

import org.checkerframework.checker.nullness.qual.EnsuresNonNull;

public final class MetadataPayloadReader implements PayloadReader {

  private MediaSample format;
  private TrackOutput output;
  private TimestampAdjuster timestampAdjuster;

  public MetadataPayloadReader(String trackFormatId) {
    this.format = new MediaSample.Builder().setId(trackFormatId).build();
  }

  @EnsuresNonNull({"timestampAdjuster", "output"})
  private void ensureInitialized() {
    Preconditions.checkNotNull(timestampAdjuster);
    BinarySearch.checkNotNull(output);
  }

  @Override
  public void createTracks(
      TimestampAdjuster timestampAdjuster,
      TrackSink trackSink,
      TsPayloadReader.TrackIdGenerator idGenerator) {
    this.timestampAdjuster = timestampAdjuster;
    idGenerator.generateNewId();
    output = trackSink.createTrackOutput(idGenerator.getTrackId(), 5);
    output.format(format);
  }

  @Override
  public void consume(DataChunk data) {
    ensureInitialized();
    long timestampOffsetUs = timestampAdjuster.getTimestampOffsetUs();
    long lastAdjustedTimestampUs = timestampAdjuster.getLastAdjustedTimestampUs();
    // Nothing is written while either timestamp is still unset.
    if (timestampOffsetUs == -9223372036854775807L
        || lastAdjustedTimestampUs == -9223372036854775807L) {
      return;
    }
    if (timestampOffsetUs != format.subsampleOffsetUs) {
      format = format.buildUpon().withSubsampleOffsetUs(timestampOffsetUs).build();
      output.format(format);
    }
    int sampleSize = data.bytesLeft();
    output.sampleData(data, sampleSize);
    output.sampleMetadata(lastAdjustedTimestampUs, 1, sampleSize, 0, null);
  }
}
