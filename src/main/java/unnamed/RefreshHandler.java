/*
 * Android Handler that turns messages into ContainerHolder.Callback updates for one holder.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import strings.StringTable;

final class RefreshHandler extends Handler
{
    private ContainerHolder.Callback callback;
    private ContainerHolderImpl holder;
    
    RefreshHandler(final ContainerHolder.Callback callback, final ContainerHolderImpl holder) {
        this.callback = callback;
        this.holder = holder;
    }
    
    @Override
    public final void handleMessage(final Message message) {
        // Only a message whose what is 1 is handled, and its obj must be a String, which is passed
        // to onUpdate; any other code is logged as an error.
        switch (message.what) {
            case 1: {
                this.callback.onUpdate(this.holder, (String)message.obj);
                break;
            }
            default: {
                LogcatLogger.error(StringTable.get(2644));
                break;
            }
        }
    }
}
