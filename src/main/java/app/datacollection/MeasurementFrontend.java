/*
 * Holds a cached app instance id that is shared across threads; it is null until set.
 */
package app.datacollection;

import java.util.concurrent.atomic.AtomicReference;

public final class MeasurementFrontend {
    public final AtomicReference cachedAppInstanceId = new AtomicReference();
}
