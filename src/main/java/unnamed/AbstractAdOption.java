package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.base.ElementTypesAreNonnullByDefault;

@ElementTypesAreNonnullByDefault
@GwtCompatible
public abstract class AbstractAdOption {
  public abstract int getWidth();

  public abstract int getHeight();

  public abstract boolean isEnabled();

  public abstract boolean isSupported(int i);

  public abstract boolean isVisible();

  public abstract String formatLabel(String str);
}
