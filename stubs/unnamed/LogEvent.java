package unnamed;

/**
 * Stand-in for the clearcut logger's event (not served) that LogEventCall serialises: the
 * request message, the producers that fill its payload and client info on demand, and the bytes it
 * was serialised to.
 */
public final class LogEvent {

    public final LogRequest logRequest;
    public Producer payloadProducer;
    public Producer clientInfoProducer;
    public byte[] serialized;

    public LogEvent(LogRequest logRequest) {
        this.logRequest = logRequest;
    }

    public interface Producer {
        byte[] getBytes();
    }
}
