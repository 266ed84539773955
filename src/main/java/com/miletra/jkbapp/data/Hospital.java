/*
 * Holds one client record as a mutable object: a numeric id plus five text fields (Cguid, level,
 * name, logo and city). Each setter overwrites one field and the matching reader returns it
 * unchanged, with no checks.
 */
package com.miletra.jkbapp.data;

public class Hospital {
    /**
     * ClientId is 0 and the text fields are null until their setters run.
     */
    private int ClientId;
    private String Cguid;
    private String ClientLevel;
    private String ClientName;
    private String ClientLogo;
    private String City;

    public int getClientId() {
        return ClientId;
    }

    public void setClientId(int clientId) {
        ClientId = clientId;
    }

    /**
     * Only the id's reader has a get prefix, so callers must use Cguid(), ClientName() and the
     * other names as written.
     */
    public String Cguid() {
        return Cguid;
    }

    public void setCguid(String cguid) {
        Cguid = cguid;
    }

    public String ClientLevel() {
        return ClientLevel;
    }

    public void setClientLevel(String clientLevel) {
        ClientLevel = clientLevel;
    }

    public String ClientName() {
        return ClientName;
    }

    public void setClientName(String clientName) {
        ClientName = clientName;
    }

    public String ClientLogo() {
        return ClientLogo;
    }

    public void setClientLogo(String clientLogo) {
        ClientLogo = clientLogo;
    }

    public String City() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }
}
