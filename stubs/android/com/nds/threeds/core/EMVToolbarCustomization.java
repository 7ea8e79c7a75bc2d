// Stand-in for the NuData 3-D Secure SDK (served by no registry): the challenge screen's toolbar.
package com.nds.threeds.core;

public class EMVToolbarCustomization {
    private String headerText;

    public String getHeaderText() {
        return headerText;
    }

    public void setHeaderText(String headerText) {
        this.headerText = headerText;
    }
}
