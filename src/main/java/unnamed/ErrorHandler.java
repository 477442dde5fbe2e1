package unnamed;

import com.google.common.eventbus.ElementTypesAreNonnullByDefault;

@ElementTypesAreNonnullByDefault
public interface ErrorHandler {
  void handleError(Throwable error, ErrorEvent event);
}
