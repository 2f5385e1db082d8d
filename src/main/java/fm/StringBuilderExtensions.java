/*
 * Static helpers over StringBuilder that take a start index plus a length and convert them to the
 * start and end pair that StringBuilder expects. For example, remove(builder, 2, 3) deletes
 * characters 2 to 4. The append and remove helpers return the same builder for chaining.
 */
package fm;

/**
 * Contains extension methods for StringBuilder
 */
public class StringBuilderExtensions
{
	public static StringBuilder append(StringBuilder builder, char character)
	{
		builder.append(character);
		return builder;
	}

	public static StringBuilder append(StringBuilder builder, String text)
	{
		builder.append(text);
		return builder;
	}

	public static StringBuilder append(StringBuilder builder, String text, int startIndex, int length)
	{
		builder.append(text, startIndex, startIndex + length);
		return builder;
	}

	public static int getLength(StringBuilder builder)
	{
		return builder.length();
	}

	public static StringBuilder remove(StringBuilder builder, int startIndex, int length)
	{
		builder.delete(startIndex, startIndex + length);
		return builder;
	}

	public static String substring(StringBuilder builder, int startIndex, int length)
	{
		return builder.substring(startIndex, startIndex + length);
	}
}
