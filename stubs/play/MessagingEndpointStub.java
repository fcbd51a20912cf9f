// Stand-in for Play services' messaging endpoint: keeps each request and answers it with its id.
package play;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;

import java.util.ArrayList;

public final class MessagingEndpointStub extends Handler {
    public final ArrayList<Message> requests = new ArrayList<>();

    public MessagingEndpointStub() {
        super(Looper.getMainLooper());
    }

    @Override
    public void handleMessage(Message message) {
        requests.add(Message.obtain(message));
        try {
            message.replyTo.send(Message.obtain(null, message.what, message.arg1, 0));
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        }
    }
}
