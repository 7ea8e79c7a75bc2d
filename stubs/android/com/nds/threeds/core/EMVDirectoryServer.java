// Stand-in for the NuData 3-D Secure SDK (served by no registry): a card network's directory server.
package com.nds.threeds.core;

public class EMVDirectoryServer {
    private final String dsId;

    public EMVDirectoryServer(String dsId, String publicKey, String caCert) {
        this.dsId = dsId;
    }

    public String getDsId() {
        return dsId;
    }
}
