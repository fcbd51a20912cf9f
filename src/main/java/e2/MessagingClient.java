/*
 * Binds once to the messaging endpoint and sends it request messages, with replies arriving on the
 * main looper. getInstance creates the shared client and starts the bind. send registers a task
 * under the request id and queues the message behind endpointFuture, so a message sent before the
 * connection exists goes out once onServiceConnected completes that future. handleMessage finds
 * the task by the id the reply echoes in arg1 and completes it with the reply bundle.
 */
package e2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.SparseArray;

import java.util.concurrent.CompletableFuture;

// Client of Play services' messaging endpoint: each answer completes the task of its request id.
public final class MessagingClient implements ServiceConnection, Handler.Callback {
    private static MessagingClient instance;
    public int nextRequestId;
    /**
     * Reply address for every request; its handler runs on the main looper and calls back into
     * handleMessage.
     */
    private final Messenger messenger = new Messenger(new Handler(Looper.getMainLooper(), this));
    /**
     * Tasks still waiting for a reply, keyed by request id, guarded by this object's lock.
     */
    private final SparseArray<a3.Task> pending = new SparseArray<>();
    /**
     * Completed once, with the endpoint's messenger; later completions are ignored.
     */
    private final CompletableFuture<Messenger> endpointFuture = new CompletableFuture<>();

    public static synchronized MessagingClient getInstance(Context context) {
        if (instance == null) {
            instance = new MessagingClient();
            // The bind goes through the application context and happens only on the first call,
            // because later calls find instance already set.
            context.getApplicationContext().bindService(new Intent("com.google.android.gms.messaging.BIND").setPackage("com.google.android.gms"), instance, Context.BIND_AUTO_CREATE);
        }
        return instance;
    }

    public final synchronized a3.Task send(MessagingRequest request) {
        a3.Task task = new a3.Task();
        // A request reusing an id replaces the earlier entry, so that earlier task can no longer
        // be reached through pending.
        pending.put(request.id, task);
        // The request id travels as arg1 and flags as arg2, so the reply can be matched in
        // handleMessage.
        Message message = Message.obtain(null, request.what, request.id, request.flags);
        message.setData(request.data);
        message.replyTo = messenger;
        // If the endpoint is already connected this sends at once; otherwise the send runs when
        // the future is completed, on the thread that completes it.
        endpointFuture.thenAccept(endpoint -> {
            try {
                endpoint.send(message);
            } catch (RemoteException ex) {
                // A failed send fails only this request's task; it stays in pending.
                task.completeExceptionally(ex);
            }
        });
        return task;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        endpointFuture.complete(new Messenger(service));
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
    }

    @Override
    public final synchronized boolean handleMessage(Message message) {
        pending.get(message.arg1).complete(message.getData());
        // Removed after completion so the id can be used again.
        pending.remove(message.arg1);
        return true;
    }
}
