package com.belravel.common.integration.proximityintegrations;

/**
 * A proximity integration (beacons, geofencing SDKs) registered with ProximityIntegrationManager;
 * it also implements the consumer interfaces for the lifecycle events it wants. Two integrations
 * are the same when they have the same class and identifier.
 */
public abstract class Integration {

    /** The integration's name, unique among integrations of its class. */
    public abstract String getIdentifier();

    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && getIdentifier().equals(((Integration) o).getIdentifier());
    }

    @Override
    public int hashCode() {
        return getClass().hashCode() * 31 + getIdentifier().hashCode();
    }
}
