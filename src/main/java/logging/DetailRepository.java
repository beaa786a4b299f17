package logging;

/** Hands out the event SDK's logger of one class, tagged with the class's simple name. */
public final class DetailRepository {
  private DetailRepository() {}

  public static AppLogger getLogger(Class<?> owner) {
    return new AppLogger(owner.getSimpleName());
  }
}
