/*
 * Prepares a string value for use in a URL. It first gzips and Base64-encodes the value when Gzip
 * encoding is chosen, then URL-encodes it in the given charset and rewrites three sequences in the
 * encoder's output.
 */
package de.briritra.tracker.util;

import de.briritra.tracker.cfg.NMAppMethod;
import de.briritra.tracker.cfg.NMValueEncoding;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.zip.GZIPOutputStream;

import app.strings.NativeBridge;

public class NMValueEncoder {
	public static String encode(String value, NMAppMethod type, String encoding, NMValueEncoding encodingUsed) throws UnsupportedEncodingException {
		// The check comes first so that the message is not built when debug output is off.
		if (NMLogger.isLoggable(NMLogTag.Tracker, NMLogger.DEBUG)) {
			NMLogger.d(NMLogTag.Tracker, NativeBridge.getString(18164) + value
					+ NativeBridge.getString(18165) + encodingUsed);
		}
		
		if (encodingUsed == NMValueEncoding.Gzip) {
			// The value's bytes in the given charset are gzipped into Base64 text, which is then
			// URL-encoded like any plain value.
			value = encodeGzipBase64(value.getBytes(encoding));
		}
		
		// The replacements run in order on the encoded text, so a later one also sees the output
		// of an earlier one.
		value = URLEncoder.encode(value, encoding)
				.replace(NativeBridge.getString(18166), NativeBridge.getString(18167))
				.replace(NativeBridge.getString(18168), NativeBridge.getString(18169))
				.replace(NativeBridge.getString(18170), NativeBridge.getString(18171));
		return value;
	}
	
	public static String encodeGzipBase64(byte[] data) {
		String result = null;
		try 
		{
			// The initial capacity is only an estimate; the buffer grows as needed.
			ByteArrayOutputStream outSteam = new ByteArrayOutputStream( (data.length * 4) / 3 );
			Base64OutputStream base64Stream = new Base64OutputStream(outSteam);
			// Data passes through gzip first, then Base64, and then lands in the byte buffer.
			GZIPOutputStream gs = new GZIPOutputStream(base64Stream);
			
			gs.write(data);
			gs.flush();
			// Closing finishes the gzip stream, writing its trailer, and closes the streams
			// beneath it, all before the buffer is read.
			gs.close();
			
			try 
			{
				result = outSteam.toString(NativeBridge.getString(18172));
			} catch (UnsupportedEncodingException e) 
			{
				// Falls back to the platform default charset.
				result = outSteam.toString();
			}			
		} catch (IOException e) 
		{
			if (NMLogger.isLoggable(NMLogTag.Param, NMLogger.ERROR)) {
				NMLogger.e(NMLogTag.Param, NativeBridge.getString(18173), e);
			}
		}
		// Null when writing failed with an IOException.
		return result;
	}
}
