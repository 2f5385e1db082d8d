/*
 * Packs hits for one batched upload: the HitSender turns each hit into a query string, the string
 * is checked against count and size limits, and it is appended to an in-memory buffer with
 * HitSender.delimiter between entries. HitSender.sendHits keeps adding hits until addHit returns
 * false, then sends getPayload() as one request body.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import app.strings.NativeBridge;

final class HitBatch {
    private int count;
    private final HitSender sender;
    private ByteArrayOutputStream payload;

    public HitBatch(HitSender hitSender) {
        this.sender = hitSender;
        this.payload = new ByteArrayOutputStream();
    }

    public final int getCount() {
        return this.count;
    }

    /**
     * Returns false only when the batch is full, by hit count or by total bytes, which tells the
     * caller to stop; a hit that can't be encoded, is too large on its own or fails to write
     * returns true after logging, so the caller counts it as consumed.
     */
    public final boolean addHit(AnalyticsHit event) {
        boolean needsDelimiter = true;
        Preconditions.checkNotNull(event);
        if (this.count + 1 > AppConfig.getTimeoutMillis()) {
            return false;
        }
        String query = this.sender.buildQueryString(event, false);
        if (query == null) {
            this.sender.getLogger().logDroppedHit(event, NativeBridge.lookupString(15995));
            return true;
        }
        byte[] bytes = query.getBytes();
        int length = bytes.length;
        if (length > AppConfig.getRetryCount()) {
            this.sender.getLogger().logDroppedHit(event, NativeBridge.lookupString(15996));
            return true;
        }
        if (this.payload.size() <= 0) {
            needsDelimiter = false;
        }
        if (needsDelimiter) {
            // One byte is reserved for the separator before every hit but the first: with 100
            // bytes buffered, a 50-byte hit needs 151 to fit within maxLogSize.
            length++;
        }
        if (this.payload.size() + length > RemoteConfig.maxLogSize.get().intValue()) {
            return false;
        }
        try {
            if (this.payload.size() > 0) {
                this.payload.write(HitSender.delimiter);
            }
            this.payload.write(bytes);
            this.count++;
            return true;
        } catch (IOException e) {
            this.sender.error(NativeBridge.lookupString(15997), e);
            return true;
        }
    }

    public final byte[] getPayload() {
        return this.payload.toByteArray();
    }
}
