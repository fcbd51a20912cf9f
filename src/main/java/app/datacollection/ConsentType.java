/*
 * Consent kinds; MeasurementSettings reads each one under "consent." plus its name.
 */
package app.datacollection;

public enum ConsentType {
    ANALYTICS_STORAGE
}
