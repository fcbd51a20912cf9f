/*
 * Sends an app instance id under the key "app_instance_id", waking any thread waiting in
 * BundleReceiver.awaitResult.
 */
package app.datacollection;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.BundleReceiver;

public final class ResultSender {
    public final void sendAppInstanceId(String id, BundleReceiver receiver) {
        Bundle bundle = new Bundle();
        bundle.putString("app_instance_id", id);
        receiver.send(bundle);
    }
}
