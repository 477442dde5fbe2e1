package unnamed;

/**
 * This holds contact filtering data.
 */
public class CollisionFilter {
  /**
   * The collision category bits. Normally you would just set one bit.
   */
  public int categoryBits;

  /**
   * The collision mask bits. This states the categories that this shape would accept for collision.
   */
  public int maskBits;

  /**
   * Collision groups allow a certain group of objects to never collide (negative) or always collide
   * (positive). Zero means no collision group. Non-zero group filtering always wins against the mask
   * bits.
   */
  public int groupIndex;

  public CollisionFilter() {
    categoryBits = 0x0001;
    maskBits = 0xFFFF;
    groupIndex = 0;
  }

  public void set(final CollisionFilter other) {
    categoryBits = other.categoryBits;
    maskBits = other.maskBits;
    groupIndex = other.groupIndex;
  }
}
