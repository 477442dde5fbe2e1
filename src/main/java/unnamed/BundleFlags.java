package unnamed;

import android.os.Bundle;

import androidx.annotation.Nullable;

/** An immutable class that represents whether some optional flags have been set or not. */
public final class BundleFlags extends Bundleable {

  private static final int KEY_VERSION = 0;
  private static final int KEY_SET = 1;
  private static final int KEY_EXTRA = 2;

  /** Creates an instance with the given flag {@code value} marked as set. */
  public BundleFlags(boolean value) {
    set = true;
    this.value = value;
  }

  @Override
  public boolean equals(@Nullable Object obj) {
    if (!(obj instanceof BundleFlags)) {
      return false;
    }
    BundleFlags other = (BundleFlags) obj;
    return this.value == other.value && this.set == other.set;
  }

  @Override
  public int hashCode() {
    return HashUtil.hash(set, value);
  }

  /** Object that can restore {@code BundleFlags} from a {@link Bundle}. */
  public static final BundleConvertible.BundleCreator<BundleFlags> CREATOR =
          bundle -> fromBundle(bundle);

  private final boolean set;
  private final boolean value;

  /** Creates an instance with no flag set. */
  public BundleFlags() {
    this.set = false;
    this.value = false;
  }
  public boolean getValue() {
    return this.value;
  }

  @Override
  public Bundle toBundle() {
    Bundle bundle = new Bundle();
    bundle.putInt(toKey(KEY_VERSION), 0);
    bundle.putBoolean(toKey(KEY_SET), set);
    bundle.putBoolean(toKey(KEY_EXTRA), value);
    return bundle;
  }

  /**
   * Returns whether any flag has been set.
   */
  @Override
  public boolean isSet() {
    return set;
  }

  private static String toKey(int field) {
    return Integer.toString(field, Character.MAX_RADIX);
  }

  private static BundleFlags fromBundle(Bundle bundle) {
    // Only version 0 is accepted.
    Checks.checkCondition(bundle.getInt(toKey(KEY_VERSION), -1) == 0);
    boolean set = bundle.getBoolean(toKey(KEY_SET), /* defaultValue= */ false);
    if (set) {
      boolean extra = bundle.getBoolean(toKey(KEY_EXTRA), /* defaultValue= */ false);
      return new BundleFlags(extra);
    } else {
      return new BundleFlags();
    }
  }
}
