package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtIncompatible;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.io.IOException;
import java.io.Reader;
import java.nio.CharBuffer;
import java.util.ArrayDeque;
import java.util.Queue;

import javax.annotation.CheckForNull;

@ElementTypesAreNonnullByDefault
@Beta
@GwtIncompatible
public final class LineReader {
  private final Readable source;
  @CheckForNull private final Reader reader;
  /*
   * The buffer to which we read data.
   */
  private final CharBuffer charBuffer = CharBuffers.allocateBuffer();
  private final char[] buf = charBuffer.array();

  /*
   * We store lines that we've already read, but haven't yet returned.
   */
  private final Queue<String> lines = new ArrayDeque<>();

  /*
   * Receives the completed lines and queues them.
   */
  private final LineProcessor lineReceiver = new LineProcessor() {

    @Override
    public void onLine(String line, String lineEnd) {
      lines.add(line);
    }
  };

  /**
   * Creates a new instance that will read lines from the given {@code readable} object.
   */
  public LineReader(Readable readable) {
    this.source = Preconditions2.validateReadable(readable);
    this.reader = (readable instanceof Reader) ? (Reader) readable : null;
  }

  /**
   * Reads a line of text.
   *
   * @return the next line, or {@code null} if the end of the stream has been reached.
   * @throws IOException if an I/O error occurs
   */
  @CheckForNull
  @CanIgnoreReturnValue
  public String readLine() throws IOException {
    while (LineReader.getLines(LineReader.this).peek() == null) {
      BufferUtil.clearBuffer(charBuffer);
      int read = (reader != null)
          ? reader.read(buf, 0, buf.length) : source.read(charBuffer);
      if (read == -1) {
        lineReceiver.finish();
        break;
      }
      lineReceiver.handleChunk(buf, 0, read);
    }
    return lines.poll();
  }

  public static Queue getLines(LineReader reader) {
    return reader.lines;
  }
}
