package telnerex.cte.component;

import java.util.regex.Pattern;

import javax.swing.JTextField;

/** A text field for a file-system path of the target machine: Windows ("\") or Unix ("/") style. */
public class FSTextField extends JTextField {

	private static final Pattern WINDOWS_PATH = Pattern.compile("[a-zA-Z]:(\\\\[^\\\\/:*?\"<>|]+)*\\\\?");
	private static final Pattern UNIX_PATH = Pattern.compile("/([^/\\x00]+/?)*");

	private final String separator;
	private String errorString;

	/** {@code separator} is "/" for Unix paths, "\" for Windows paths. */
	public FSTextField(String separator, int columns) {
		super(columns);
		this.separator = separator;
	}

	/** The message shown when {@link #getPath()} finds no valid path. */
	public void setErrorString(String errorString) {
		this.errorString = errorString;
	}

	/**
	 * The path typed, trimmed; null when it is empty or not a valid absolute path, after showing the
	 * error string (if one is set).
	 */
	public String getPath() {
		String path = getText().trim();
		Pattern pattern = "/".equals(separator) ? UNIX_PATH : WINDOWS_PATH;
		if (!path.isEmpty() && pattern.matcher(path).matches())
			return path;
		if (errorString != null)
			Utilities.showErrorMessage(this, errorString);
		return null;
	}
}
