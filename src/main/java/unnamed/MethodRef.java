package unnamed;

/**
 * A symbolic reference to a method.
 */
public class MethodRef {
  /** the class accessing the method. */
  public Class<?> hostClass;

  /** the class where the method belongs to. */
  public Class<?> valueClass;

  /** the modifiers value. */
  public int modifiers;

  /** the method name. */
  public String memberName;

  /** the method or constructor type name. */
  public String typeName;
}
