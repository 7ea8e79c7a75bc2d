// Stand-in for the NuData 3-D Secure SDK (served by no registry): what the widget is started with.
package com.nds.threeds.widget;

import android.app.Activity;

import com.nds.threeds.core.EMVUiCustomization;

public class Configuration {
    private final ThreeDSCallbacks callbacks;
    private final DsConfig dsConfig;
    private EMVUiCustomization uiCustomization;
    private long timeout;

    public Configuration(String notificationUrl, Activity activity, ThreeDSCallbacks callbacks,
            Object reserved, DsConfig dsConfig) {
        this.callbacks = callbacks;
        this.dsConfig = dsConfig;
    }

    public ThreeDSCallbacks getCallbacks() {
        return callbacks;
    }

    public DsConfig getDsConfig() {
        return dsConfig;
    }

    public EMVUiCustomization getUiCustomization() {
        return uiCustomization;
    }

    public void setUiCustomization(EMVUiCustomization uiCustomization) {
        this.uiCustomization = uiCustomization;
    }

    public long getTimeout() {
        return timeout;
    }

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }
}
