/*
 * Immutable request for the messaging client: id matches the reply to its task, what and flags
 * fill the message's what and arg2, and data becomes its bundle.
 */
package e2;

import android.os.Bundle;

public final class MessagingRequest {
    public final int id;
    public final int what;
    public final Bundle data;
    public final int flags;

    public MessagingRequest(int id, int what, Bundle data, int flags) {
        this.id = id;
        this.what = what;
        this.data = data;
        this.flags = flags;
    }
}
