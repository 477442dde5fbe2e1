package unnamed;

public final class Tags {

  public static final int MASK_A = 38;
  public static final int STATE_A = 4;

  public static final int STATE_B = 0;
  public static final int MASK_B = 6;

  public static final int STATE_C = 6;
  public static final int SHIFT_A = 3;

  public static final int STATE_D = 4;

  public static final int STATE_E = 4;

  public static final int MASK_C = 16;

  private Tags() {}
}
