/*
 * Plain data holder for one department record: four string fields, each read and written through a
 * getter and setter with no checks or defaults.
 */
package com.miletra.jkbapp.data;

public class HospitalDepartment {
    private String deptHospitalId;
    private String deptCode;
    private String depatId;
    /**
     * This field name is capitalized, so setName can assign it without this, because the lowercase
     * parameter does not shadow it.
     */
    private String Name;

    public String getDeptHospitalId() {
        return deptHospitalId;
    }

    public void setDeptHospitalId(String deptHospitalId) {
        this.deptHospitalId = deptHospitalId;
    }

    public String getDeptCode() {
        return deptCode;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public String getDepatId() {
        return depatId;
    }

    public void setDepatId(String depatId) {
        this.depatId = depatId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }
}
