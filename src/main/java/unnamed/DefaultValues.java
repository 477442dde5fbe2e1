package unnamed;

import com.google.common.annotations.GwtIncompatible;
import com.google.common.base.Preconditions;

import javax.annotation.CheckForNull;

/**
 * 用于获取类型的默认值。
 */
@GwtIncompatible
@ElementTypesAreNonnullByDefault
public final class DefaultValues {
  private static final Double DEFAULT_DOUBLE = 0d;
  private static final Float DEFAULT_FLOAT = 0f;

  private DefaultValues() {}

  /**
   * 如果类型是 {@link Void}，则返回 {@code null}。对于所有其他引用类型，返回 {@code null}。对于
   * {@code boolean} 类型，返回 {@code false}。对于 {@code char} 类型，返回 {@code '\0'}。对于其
   * 他数字基本类型，返回数字零的表示形式。
   *
   * @param type 要获取默认值的类型
   */
  @SuppressWarnings("unchecked")
  @CheckForNull
  public static <T> T defaultValueOf(Class<T> type) {
    Preconditions.checkNotNull(type);
    if (type.isPrimitive()) {
      if (type == boolean.class) {
        return (T) Boolean.FALSE;
      } else if (type == char.class) {
        return (T) (Character) '\0';
      } else if (type == byte.class) {
        return (T) (Byte) (byte) 0;
      } else if (type == short.class) {
        return (T) (Short) (short) 0;
      } else if (type == int.class) {
        return (T) (Integer) 0;
      } else if (type == long.class) {
        return (T) (Long) 0L;
      } else if (type == float.class) {
        return (T) DEFAULT_FLOAT;
      } else if (type == double.class) {
        return (T) DEFAULT_DOUBLE;
      }
    }
    return null;
  }
}
