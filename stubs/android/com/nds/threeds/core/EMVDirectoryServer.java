// Stand-in for the NuData 3-D Secure SDK (served by no registry): a card network's directory server.
package com.nds.threeds.core;

public class EMVDirectoryServer {
    private final String dsId;
    private final String publicKey;
    private final String caCert;

    public EMVDirectoryServer(String dsId, String publicKey, String caCert) {
        this.dsId = dsId;
        this.publicKey = publicKey;
        this.caCert = caCert;
    }

    public String getDsId() {
        return dsId;
    }
}
