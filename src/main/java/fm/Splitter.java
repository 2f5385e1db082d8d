/*
 * Splits text at every occurrence of a possibly multi-character delimiter. It scans character by
 * character, tracks how much of the delimiter has matched so far, and collects the pieces between
 * matches.
 */
package fm;

import java.util.ArrayList;
import java.util.List;

import app.strings.NativeBridge;

public class Splitter
{
    public static String[] split(final String text, final String delimiter) throws Exception
    {
    	if (text == null)
    	{
    		throw new Exception(NativeBridge.getString(10622));
    	}
    	if (delimiter == null)
    	{
    		throw new Exception(NativeBridge.getString(10623));
    	}

    	String[] result;

    	// An empty delimiter yields a one-element array holding the whole text.
    	if (StringExtensions.getLength(delimiter) == 0)
    	{
    		result = new String[] { text };
    	}
    	else
    	{
    		final List<String> strings = new ArrayList<String>();

    		int matchIndex = 0;
    		int textMarker = 0;

			for (int i = 0; i < StringExtensions.getLength(text); ++i)
			{
				if (text.charAt(i) == delimiter.charAt(matchIndex))
				{
					if (matchIndex == StringExtensions.getLength(delimiter) - 1)
					{
						// The piece ends where the delimiter began, at i - matchIndex. For
						// example, "ab--c" split on "--" completes a match at i 3, which gives
						// "ab" and moves textMarker to 4.
						strings.add(StringExtensions.substring(text, textMarker, i - matchIndex - textMarker));
						textMarker = i + 1;
						matchIndex = 0;
					}
					else
					{
						++matchIndex;
					}
				}
				else
				{
					// restart matching one character after the start of the failed partial match
					i -= matchIndex;
					matchIndex = 0;
				}
			}
			// The remainder after the last match is always added, so a trailing delimiter produces
			// a final empty string.
			strings.add(text.substring(textMarker));

			result = strings.toArray(new String[0]);
    	}

    	return result;
    }
}
