package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.hash.Funnel;
import com.google.common.hash.HashCode;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

/**
 * Accumulates input and returns a {@code HashCode} when requested.
 *
 * <p>Methods return the Hasher instance, so calls can be chained.
 */
@ElementTypesAreNonnullByDefault
@Beta
@CanIgnoreReturnValue
public interface Hasher extends HasherBase {

  /** {@inheritDoc} */
  @Override
  Hasher putBytes(byte[] bytes);

  /** {@inheritDoc} */
  @Override
  Hasher putBytesRange(byte[] bytes, int off, int len);

  /** {@inheritDoc} */
  @Override
  Hasher putStringWithCharset(CharSequence charSequence, Charset charset);

  /** {@inheritDoc} */
  @Override
  Hasher putString(CharSequence charSequence);

  /** Adds {@code instance} using {@code funnel}. */
  <T> Hasher putObject(@ParametricNullness T instance, Funnel<? super T> funnel);

  /** Returns the hash code for all input so far. */
  HashCode hash();

  @Override
  @Deprecated
  int hashCode();

  /** {@inheritDoc} */
  @Override
  Hasher putBoolean(boolean b);

  /** {@inheritDoc} */
  @Override
  Hasher putByte(byte b);

  /** {@inheritDoc} */
  @Override
  Hasher putShort(short s);

  /** {@inheritDoc} */
  @Override
  Hasher putInt(int i);

  /** {@inheritDoc} */
  @Override
  Hasher putLong(long l);

  /** {@inheritDoc} */
  @Override
  Hasher putChar(char c);

  /** {@inheritDoc} */
  @Override
  Hasher putFloat(float f);

  /** {@inheritDoc} */
  @Override
  Hasher putDouble(double d);

  /** {@inheritDoc} */
  @Override
  Hasher putByteBuffer(ByteBuffer bytes);
}
