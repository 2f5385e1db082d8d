/*
 * Declares a leveled logging contract: a settable LogLevel, a reset, and one method per severity
 * taking a message plus parameters.
 */
package unnamed;

import com.adjust.sdk.LogLevel;

public interface Logger {
	void	setLevel(LogLevel logLevel);
	void	reset();

	void	verbose(String message, Object... parameters);
	void	debug(String message, Object... parameters);
	void	info(String message, Object... parameters);
	void	warn(String message, Object... parameters);
	void	error(String message, Object... parameters);
	void	assertion(String message, Object... parameters);
}
