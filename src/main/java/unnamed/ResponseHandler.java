/*
 * Delivers each Message arriving on its looper to the owning RequestSender's handleIntentMessage.
 * RequestSender builds it on the main looper, so replies are handled there.
 */
package unnamed;

import android.os.Looper;
import android.os.Message;

final class ResponseHandler extends LooperHandler {

    private final RequestSender owner;

    ResponseHandler(RequestSender requestSender, Looper looper) {
        super(looper);
        this.owner = requestSender;
    }

    @Override
    public final void handleMessage(Message msg) {
        this.owner.handleIntentMessage(msg);
    }
}
