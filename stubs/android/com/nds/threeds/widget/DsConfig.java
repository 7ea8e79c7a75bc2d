// Stand-in for the NuData 3-D Secure SDK (served by no registry): the directory servers it trusts.
package com.nds.threeds.widget;

import com.nds.threeds.core.EMVDirectoryServer;

import java.util.List;

public class DsConfig {
    private final List<EMVDirectoryServer> directoryServers;

    public DsConfig(List<EMVDirectoryServer> directoryServers) {
        this.directoryServers = directoryServers;
    }

    public List<EMVDirectoryServer> getDirectoryServers() {
        return directoryServers;
    }
}
