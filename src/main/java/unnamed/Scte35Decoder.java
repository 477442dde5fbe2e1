package unnamed;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.scte35.PrivateCommand;
import com.google.android.exoplayer2.metadata.scte35.SpliceCommand;
import com.google.android.exoplayer2.metadata.scte35.SpliceInsertCommand;
import com.google.android.exoplayer2.metadata.scte35.SpliceNullCommand;
import com.google.android.exoplayer2.metadata.scte35.SpliceScheduleCommand;
import com.google.android.exoplayer2.metadata.scte35.TimeSignalCommand;

import java.nio.ByteBuffer;

/**
 * Decodes splice info sections and produces splice commands.
 */
public final class Scte35Decoder extends MetadataDecoderBase {
	private static final int SPLICE_NULL_TYPE = 0x00;
	private static final int SPLICE_SCHEDULE_TYPE = 0x04;
	private static final int SPLICE_INSERT_TYPE = 0x05;
	private static final int TIME_SIGNAL_TYPE = 0x06;
	private static final int PRIVATE_COMMAND_TYPE = 0xff;
	private final DataChunk sectionData;
	private final BitReader bitReader;
	private TimestampAdjuster ptsAdjuster;

	public Scte35Decoder() {
		sectionData = new DataChunk();
		bitReader = new BitReader();
	}

	@Override
	public Metadata decode(MetadataBuffer inputBuffer, ByteBuffer buffer) {
		if (ptsAdjuster == null || inputBuffer.subsampleOffsetUs != ptsAdjuster.getTimestampOffsetUs()) {
			// Recreate the adjuster when the subsample offset changes.
			ptsAdjuster = new TimestampAdjuster(inputBuffer.timeUs);
			ptsAdjuster.adjustSampleTimestamp(inputBuffer.timeUs - inputBuffer.subsampleOffsetUs);
		}
		byte[] data = buffer.array();
		int size = buffer.limit();
		sectionData.reset(data, size);
		bitReader.reset(data, size);
		bitReader.skipBits(39);
		// 33-bit PTS adjustment
		long ptsAdjustment = bitReader.readBits(1);
		ptsAdjustment = (ptsAdjustment << 32) | bitReader.readBits(32);
		bitReader.skipBits(20);
		int commandLength = bitReader.readBits(12);
		int commandType = bitReader.readBits(8);
		SpliceCommand command = null;
		sectionData.skipBytes(14);
		switch (commandType) {
			case SPLICE_NULL_TYPE:
				command = new SpliceNullCommand();
				break;
			case SPLICE_SCHEDULE_TYPE:
				command = SpliceScheduleCommand.parseFromSection(sectionData);
				break;
			case SPLICE_INSERT_TYPE:
				command = SpliceInsertCommand.parseFromSection(sectionData, ptsAdjustment,
						ptsAdjuster);
				break;
			case TIME_SIGNAL_TYPE:
				command = TimeSignalCommand.parseFromSection(sectionData, ptsAdjustment,
						ptsAdjuster);
				break;
			case PRIVATE_COMMAND_TYPE:
				command = PrivateCommand.parseFromSection(sectionData, commandLength,
						ptsAdjustment);
				break;
			default:
				break;
		}
		return command == null ? new Metadata() : new Metadata(command);
	}
}
