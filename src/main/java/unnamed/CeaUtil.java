package unnamed;

import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.util.Log;

/** Utilities for reading caption data from SEI messages. */
public final class CeaUtil {

  private static final String TAG = "CeaUtil";

  private static final int GA94_TYPE_CODE = 0x31;
  private static final int USER_DATA_TYPE_CODE = 0x2F;

  private static final int PAYLOAD_TYPE_USER_DATA = 4;
  private static final int COUNTRY_CODE_US = 0xB5;

  /** The expected value of the user identifier when the provider code is {@link #GA94_TYPE_CODE}. */
  public static final int GA94_IDENTIFIER = 0x47413934;

  /** The value of the {@code user_data_type_code} if the data is Closed Caption CC data. */
  public static final int CC_DATA_TYPE = 3;

  /** Prevent instances from being created. */
  private CeaUtil() {}

  public static void consumeSeiMessages(
      long pesTimeUs, DataChunk 存放编码后的帧内的所有片单元, TrackOutput[] outputs) {
    while (存放编码后的帧内的所有片单元.bytesLeft() > 1) { // Last byte is rbsp_stop_one_bit
      // Read payload type.
      int type = readVarLengthInt(存放编码后的帧内的所有片单元);
      // Read payload size.
      int payloadSize = readVarLengthInt(存放编码后的帧内的所有片单元);
      int nextPayloadPosition = 存放编码后的帧内的所有片单元.getPosition() + payloadSize;
      if (payloadSize == -1 || payloadSize > 存放编码后的帧内的所有片单元.bytesLeft()) {
        // Malformed payload: skip to the end of the data.
        Log.w(TAG, "Skipping remainder of malformed SEI NAL unit.");
        nextPayloadPosition = 存放编码后的帧内的所有片单元.limit();
      } else if (type == PAYLOAD_TYPE_USER_DATA && payloadSize >= 8) {
        int countryCode = 存放编码后的帧内的所有片单元.readUnsignedByte();
        int providerCode = 存放编码后的帧内的所有片单元.readUnsignedShort();
        int userIdentifier = 0;
        if (providerCode == 49) {
          userIdentifier = 存放编码后的帧内的所有片单元.readInt();
        }
        int userDataTypeCode = 存放编码后的帧内的所有片单元.readUnsignedByte();

        if (providerCode == USER_DATA_TYPE_CODE) {
          存放编码后的帧内的所有片单元.skipBytes(1); // user_id_byte
        }

        boolean messageIsSupportedCeaCaption =
            countryCode == COUNTRY_CODE_US
                && (providerCode == GA94_TYPE_CODE || providerCode == USER_DATA_TYPE_CODE)
                && userDataTypeCode == CC_DATA_TYPE;
        if (providerCode == GA94_TYPE_CODE) {
          messageIsSupportedCeaCaption &= userIdentifier == GA94_IDENTIFIER;
        }
        if (messageIsSupportedCeaCaption) {
          consumeCcData(pesTimeUs, 存放编码后的帧内的所有片单元, outputs);
        }
      }
      存放编码后的帧内的所有片单元.setPosition(nextPayloadPosition);
    }
  }

  /**
   * Reads a variable length value as the sum of bytes read, continuing while a byte is 0xFF.
   * Returns -1 if the data runs out first.
   */
  private static int readVarLengthInt(DataChunk 存放编码后的帧内的所有片单元) {
    int b;
    int result = 0;
    do {
      if (存放编码后的帧内的所有片单元.bytesLeft() == 0) {
        return -1;
      }
      b = 存放编码后的帧内的所有片单元.readUnsignedByte();
      result += b;
    } while (b == 0xFF); // 255
    return result;
  }

  public static void consumeCcData(
      long pesTimeUs, DataChunk 存放编码后的帧内的所有片单元, TrackOutput[] outputs) {
    // Flags byte holding process_cc_data_flag and cc_count.
    int byteValue = 存放编码后的帧内的所有片单元.readUnsignedByte();
    // Check process_cc_flag is set.
    boolean processCcDataFlag = (byteValue & 0x40) != 0;
    if (!processCcDataFlag) {
      return;
    }
    存放编码后的帧内的所有片单元.skipBytes(1);
    int ccCount = (byteValue & 0x1F) * 3; // cc_count*3
    int currentPosition = 存放编码后的帧内的所有片单元.getPosition();
    for (TrackOutput output : outputs) {
      存放编码后的帧内的所有片单元.setPosition(currentPosition);
      output.sampleData(存放编码后的帧内的所有片单元, ccCount);
      // -9223372036854775807L marks an unset time.
      if (pesTimeUs != -9223372036854775807L) {
        output.sampleMetadata(pesTimeUs, 1, ccCount, 0, null);
      }
    }
  }
}
