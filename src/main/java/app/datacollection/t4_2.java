package app.datacollection;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.o0_2;

public final class t4_2 {
    public final void K(String id, o0_2 receiver) {
        Bundle bundle = new Bundle();
        bundle.putString("app_instance_id", id);
        receiver.a(bundle);
    }
}
