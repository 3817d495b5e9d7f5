package telnerex.cte.util;

import java.util.logging.Level;

/** The console's log, written through java.util.logging. */
public class Logger {

	public static final int INFO = 0;
	public static final int ERROR = 1;

	private static final Logger INSTANCE = new Logger();

	private final java.util.logging.Logger log = java.util.logging.Logger.getLogger("telnerex");

	public static Logger instance() {
		return INSTANCE;
	}

	/** Writes the elements as one line at the default level. */
	public void println(Object[] parts) {
		println(INFO, parts);
	}

	/** Writes the elements as one line, at error level for {@link #ERROR}. */
	public void println(int level, Object[] parts) {
		StringBuilder line = new StringBuilder();
		Throwable thrown = null;
		for (Object part : parts) {
			if (part instanceof Throwable)
				thrown = (Throwable) part;
			line.append(part).append(' ');
		}
		log.log(level == ERROR ? Level.SEVERE : Level.INFO, line.toString().trim(), thrown);
	}

	/** Writes a message of {@code source} followed by its parameters, as one line. */
	public void log(Level level, Object source, String message, Object[] params) {
		StringBuilder line = new StringBuilder(source == null ? "" : source.getClass().getSimpleName() + ": ").append(message);
		for (Object param : params)
			line.append(' ').append(param);
		log.log(level, line.toString());
	}
}
