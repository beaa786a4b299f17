package logging;

import android.util.Log;

/**
 * Logger of the event SDK: messages take {} placeholders filled from the arguments in order; a
 * Throwable left over after the placeholders is logged with its stack trace.
 */
public final class AppLogger {
  private final String tag;

  AppLogger(String tag) {
    this.tag = tag.length() > 23 ? tag.substring(0, 23) : tag;
  }

  static String format(String message, Object... args) {
    if (message == null) {
      return "null";
    }
    StringBuilder out = new StringBuilder();
    int from = 0;
    int argIndex = 0;
    int at;
    while ((at = message.indexOf("{}", from)) >= 0 && argIndex < args.length) {
      out.append(message, from, at).append(args[argIndex++]);
      from = at + 2;
    }
    return out.append(message.substring(from)).toString();
  }

  private static Throwable thrown(String message, Object... args) {
    int placeholders = 0;
    for (int at = message == null ? -1 : message.indexOf("{}"); at >= 0; at = message.indexOf("{}", at + 2)) {
      placeholders++;
    }
    if (args.length > placeholders && args[args.length - 1] instanceof Throwable) {
      return (Throwable) args[args.length - 1];
    }
    return null;
  }

  private void log(int priority, String message, Object... args) {
    if (!Log.isLoggable(tag, priority) && priority < Log.WARN) {
      return;
    }
    Throwable t = thrown(message, args);
    String text = format(message, args);
    Log.println(priority, tag, t == null ? text : text + '\n' + Log.getStackTraceString(t));
  }

  public void debug(String message, Object... args) {
    log(Log.DEBUG, message, args);
  }

  public void info(String message, Object... args) {
    log(Log.INFO, message, args);
  }

  public void infoFormat(String message, Object... args) {
    info(message, args);
  }

  public void warn(String message, Object... args) {
    log(Log.WARN, message, args);
  }

  public void warnFormat(String message, Object... args) {
    warn(message, args);
  }

  public void logWarning(String message, Object... args) {
    warn(message, args);
  }

  public void error(String message, Object... args) {
    log(Log.ERROR, message, args);
  }

  public void critical(String message, Object... args) {
    log(Log.ASSERT, message, args);
  }

  public void fatal(String message, Object... args) {
    log(Log.ASSERT, message, args);
  }
}
