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
    private static MessagingClient e;
    public int d;
    private final Messenger a = new Messenger(new Handler(Looper.getMainLooper(), this));
    private final SparseArray<a3.Task> b = new SparseArray<>();
    private final CompletableFuture<Messenger> c = new CompletableFuture<>();

    public static synchronized MessagingClient a(Context context) {
        if (e == null) {
            e = new MessagingClient();
            context.getApplicationContext().bindService(new Intent("com.google.android.gms.messaging.BIND").setPackage("com.google.android.gms"), e, Context.BIND_AUTO_CREATE);
        }
        return e;
    }

    public final synchronized a3.Task b(MessagingRequest request) {
        a3.Task task = new a3.Task();
        b.put(request.a, task);
        Message message = Message.obtain(null, request.b, request.a, request.d);
        message.setData(request.c);
        message.replyTo = a;
        c.thenAccept(endpoint -> {
            try {
                endpoint.send(message);
            } catch (RemoteException ex) {
                task.completeExceptionally(ex);
            }
        });
        return task;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        c.complete(new Messenger(service));
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
    }

    @Override
    public final synchronized boolean handleMessage(Message message) {
        b.get(message.arg1).complete(message.getData());
        b.remove(message.arg1);
        return true;
    }
}
