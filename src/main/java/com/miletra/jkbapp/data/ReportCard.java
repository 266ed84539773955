/*
 * Plain data holder for one record of seven strings. The fields are public, so callers can use
 * them directly or through the matching getters and setters, which add no checks.
 */
package com.miletra.jkbapp.data;

public class ReportCard {
    /**
     * The accessors and direct access reach the same storage, and every field starts as null until
     * it is set.
     */
    public String BingAnHao;

    public String getBingAnHao() {
        return BingAnHao;
    }

    public void setBingAnHao(String bingAnHao) {
        BingAnHao = bingAnHao;
    }

    public String getYangBenHao() {
        return YangBenHao;
    }

    public void setYangBenHao(String yangBenHao) {
        YangBenHao = yangBenHao;
    }

    public String getSheBeiHao() {
        return SheBeiHao;
    }

    public void setSheBeiHao(String sheBeiHao) {
        SheBeiHao = sheBeiHao;
    }

    public String getJianYanSJ() {
        return JianYanSJ;
    }

    public void setJianYanSJ(String jianYanSJ) {
        JianYanSJ = jianYanSJ;
    }

    public String getJianYanKSMC() {
        return JianYanKSMC;
    }

    public void setJianYanKSMC(String jianYanKSMC) {
        JianYanKSMC = jianYanKSMC;
    }

    public String getJianYanKS() {
        return JianYanKS;
    }

    public void setJianYanKS(String jianYanKS) {
        JianYanKS = jianYanKS;
    }

    public String getJianYanMC() {
        return JianYanMC;
    }

    public void setJianYanMC(String jianYanMC) {
        JianYanMC = jianYanMC;
    }

    public String getJianYanID() {
        return JianYanID;
    }

    public void setJianYanID(String jianYanID) {
        JianYanID = jianYanID;
    }

    /**
     * Fields declared after the methods are still visible to the accessors above them, because
     * field order does not limit method access in Java.
     */
    public String YangBenHao;

    public String SheBeiHao;

    public String JianYanSJ;

    public String JianYanKSMC;

    public String JianYanKS;

    public String JianYanMC;

    public String JianYanID;
}
