package unnamed;


@ElementTypesAreNonnullByDefault
public interface ErrorHandler {
  void handleError(Throwable error, ErrorEvent event);
}
