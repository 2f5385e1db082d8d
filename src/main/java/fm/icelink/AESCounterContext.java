/*
 * Produces a counter-mode keystream by encrypting a 16-byte counter block with a cipher built from
 * the given key. The counter advances after each block.
 */
package fm.icelink;

import fm.Binary;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import app.strings.NativeBridge;

public class AESCounterContext {
    public AESCounterContext(byte[] key) throws Exception {
        cipher = Cipher.getInstance(NativeBridge.getString(15505));
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, NativeBridge.getString(15506)));
    }

    private Cipher cipher;

    /**
     * Writes one 16-byte block at each 16-byte offset of output, updating inputBuffer in place;
     * returns false as soon as a block fails.
     */
    public boolean generateAESKeystream(byte[] output, int inputLength, byte[] inputBuffer) {
        for (int i = 0; i < inputLength; i += 16) {
            try {
                cipher.update(inputBuffer, 0, 16, output, i);
                incrementCounter(inputBuffer);
            }
            catch (Exception e) {
                return false;
            }
        }

        return true;
    }

    /**
     * Only the last two bytes change, read and written with the same byte order.
     */
    private static void incrementCounter(byte[] counter) {
        int c = Binary.fromBytes16(counter, 14, false);
        c += 1;
        Binary.toBytes16(c, false, counter, 14);
    }

    public void clear() {

    }
}
