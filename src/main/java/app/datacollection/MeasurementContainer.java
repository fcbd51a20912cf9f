/*
 * Creates the shared measurement components for one Context and binds the service client, which
 * builds the manager and its store from this container.
 */
package app.datacollection;

import android.content.Context;

import i2.Clock;
import w2.MeasurementConfig;

public final class MeasurementContainer {
    public final Context context;
    public final Clock clock = new Clock();
    public final MeasurementLog log = new MeasurementLog();
    public final MeasurementWorker worker = new MeasurementWorker();
    public final MeasurementSettings settings;
    public final MeasurementConfig config;
    public final MeasurementFrontend frontend = new MeasurementFrontend();
    public final ResultSender resultSender = new ResultSender();
    public final MeasurementServiceClient serviceClient;

    public MeasurementContainer(Context context) {
        this.context = context;
        this.settings = new MeasurementSettings(context);
        this.config = new MeasurementConfig(context);
        // Field initializers have already run, so clock, log and worker exist. The client is made
        // last because bind passes this container to a new MeasurementManager and its store.
        this.serviceClient = new MeasurementServiceClient(this);
        serviceClient.bind();
    }

    public static void checkCreated(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
