/*
 * Callbacks through which an integration follows each of the app's services.
 */
package com.belravel.common.integration.proximityintegrations;

import android.app.Service;
import android.content.Intent;

/** An integration that follows the lifecycle of the app's services. */
public interface ServiceLifecycleConsumer {

    void onServiceCreated(Service service);

    /**
     * Takes the same intent, flags and start id as the service's own start command.
     */
    void onServiceStartCommand(Service service, Intent intent, int flags, int startId);

    void onServiceBind(Service service, Intent intent);

    void onServiceRebind(Service service, Intent intent);

    void onServiceUnbind(Service service, Intent intent);

    void onServiceDestroyed(Service service);
}
