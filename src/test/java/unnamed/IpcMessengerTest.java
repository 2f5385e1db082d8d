package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = com.talvenia.selravio.application.AppContextApplication.class)
public class IpcMessengerTest {
  @Test
  public void messengerSurvivesAParcelAndDeliversToItsHandler() throws Exception {
    List<Integer> received = new ArrayList<>();
    Handler handler = new Handler(Looper.getMainLooper()) {
      @Override public void handleMessage(Message msg) { received.add(msg.what); }
    };
    IpcMessenger messenger = new IpcMessenger(new Messenger(handler).getBinder());

    Parcel parcel = Parcel.obtain();
    messenger.writeToParcel(parcel, 0);
    // Reading must start where writing began. Without rewinding, createFromParcel would read from
    // the end.
    parcel.setDataPosition(0);
    IpcMessenger back = IpcMessenger.CREATOR.createFromParcel(parcel);
    parcel.recycle();
    // The messenger read back must equal the one written.
    assertEquals(messenger, back);

    back.send(Message.obtain(null, 42));
    // Messages are delivered through the main looper's queue, so 42 arrives only after idling it.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(java.util.Arrays.asList(42), received);
  }
}
