package de.briritra.tracker.util;

import android.util.Base64;

import java.io.OutputStream;

/**
 * Base64 encodes what is written to it, on one line, into the given stream.
 */
class Base64OutputStream extends android.util.Base64OutputStream {
	Base64OutputStream(final OutputStream out) {
		// NO_WRAP leaves out line breaks, so the whole encoded output stays on one line.
		super(out, Base64.NO_WRAP);
	}
}
