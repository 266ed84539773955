package com.miletra.jkbapp.data;

public class KeShiDetail {
    private String deptId;
    private String hospitalId;
    private String deptIdCode;
    private String deptCode;
    private String name;
    private String pinYin;
    private boolean consultAble;
    private boolean registrable;
    private String buildCode;
    private String floor;
    private String door;
    private String sequence;
    private String parentId;
    private String descr;
    private boolean available;

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public void setHospitalId(String hospitalId) {
        this.hospitalId = hospitalId;
    }

    public void setDeptIdCode(String deptIdCode) {
        this.deptIdCode = deptIdCode;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPinYin(String pinYin) {
        this.pinYin = pinYin;
    }

    public void setConsultAble(boolean consultAble) {
        this.consultAble = consultAble;
    }

    public void setRegistrable(boolean registrable) {
        this.registrable = registrable;
    }

    public void setBuildCode(String buildCode) {
        this.buildCode = buildCode;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public void setDoor(String door) {
        this.door = door;
    }

    public void setSequence(String sequence) {
        this.sequence = sequence;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getDescr() {
        return descr;
    }

    public void setDescr(String descr) {
        this.descr = descr;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }
}
