/*
 * Writes log entries to standard output, with a level set at construction that defaults to Warn.
 * Each message is formatted with its level prefix. The exception overload adds the stack trace
 * text and then passes the message to the plain overload, which hands the finished line to
 * writeLine.
 */
package fm;

import java.io.PrintWriter;
import java.io.StringWriter;

import app.strings.NativeBridge;

public class ConsoleLogProvider extends LogProvider
{
	//==============================================================
	// Constructors

	public ConsoleLogProvider()
	{
		this(LogLevel.Warn);
	}

	public ConsoleLogProvider(LogLevel level)
	{
		super();

		setLevel(level);
	}

	//==============================================================
	// Methods

	@Override
	protected void log(LogLevel level, String message)
	{
		writeLine(String.format(NativeBridge.getString(17958), getPrefix(level, true), message));
	}

	@Override
	protected void log(LogLevel level, String message, Exception ex)
	{
		var sb = new StringWriter();
		ex.printStackTrace(new PrintWriter(sb));

		log(level, String.format(NativeBridge.getString(17959), message, sb.toString()));
	}

	@Override
	public void writeLine(String message)
	{
		System.out.print(message + NativeBridge.getString(17960));
	}
}
