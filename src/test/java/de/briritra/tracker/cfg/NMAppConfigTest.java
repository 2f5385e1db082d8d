package de.briritra.tracker.cfg;

import static org.junit.Assert.assertEquals;

import app.strings.NativeBridge;
import de.briritra.tracker.NMAppResult;
import org.junit.Test;

/** Parsing a configuration reports each value that can't be read. */
public class NMAppConfigTest {

	@Test
	public void aNonNumericValueFailsTheParseWithLoggingOff() {
		// the config buffer size's key and the key/value separator, through the same bridge
		String line = NativeBridge.getString(14782) + NativeBridge.getString(14756) + "many";
		assertEquals(NMAppResult.Failure, new NMAppConfig().parse(line));
	}
}
