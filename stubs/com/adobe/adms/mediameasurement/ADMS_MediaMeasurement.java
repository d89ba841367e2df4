// Stand-in for com.adobe.adms.mediameasurement.ADMS_MediaMeasurement (Adobe AppMeasurement 4.x
// media module, which no registry here serves). The app only declares a field of this type and
// never calls it.
package com.adobe.adms.mediameasurement;

public final class ADMS_MediaMeasurement {
    private ADMS_MediaMeasurement() {
    }
}
