// Stand-in for the NuData 3-D Secure SDK (served by no registry): the look of the challenge screen.
package com.nds.threeds.core;

public class EMVUiCustomization {
    private final EMVToolbarCustomization toolbar = new EMVToolbarCustomization();
    private int theme;

    public void setTheme(int theme) {
        this.theme = theme;
    }

    public int getTheme() {
        return theme;
    }

    public EMVToolbarCustomization toolbar() {
        return toolbar;
    }
}
