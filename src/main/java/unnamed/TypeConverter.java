package unnamed;

/**
 * Converts objects to other types.
 */
public interface TypeConverter<T> {

  /**
   * Converts the {@code original} object to another object.
   *
   * @param original the object to convert
   * @param clazz the desired type of the object
   * @return the converted object
   */
  T convert(Object original, Class<?> clazz) throws Exception;

  /**
   * Checks if this converter supports the given type.
   *
   * @param original the type to check
   * @return whether this converter supports this type
   */
  boolean supports(Class<?> original);
}
