/*
 * Holds one shipping address: the recipient's name and phone, the street detail, and province,
 * city and district, each both as a name and as a code. The display fields have getters and
 * setters. custId and the three code fields have setters only, so values are written into them but
 * nothing in this class reads them back. Fields never set stay null.
 */
package com.welriren.myapreg.views.activity.mine.info.main.model;

/** 收货地址 */
public class AddressBean {
    private String custId;
    private String addrCustName;
    private String addrPhone;
    private String addrPlace;
    private String addrProvince;
    private String addrCity;
    private String addrDistrict;
    /**
     * Kept separately from the names above so that both the code and the display text travel with
     * the address.
     */
    private String addrProvinceCode;
    private String addrCityCode;
    private String addrDistrictCode;

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getAddrCustName() {
        return addrCustName;
    }

    public void setAddrCustName(String addrCustName) {
        this.addrCustName = addrCustName;
    }

    public String getAddrPhone() {
        return addrPhone;
    }

    public void setAddrPhone(String addrPhone) {
        this.addrPhone = addrPhone;
    }

    public String getAddrPlace() {
        return addrPlace;
    }

    public void setAddrPlace(String addrPlace) {
        this.addrPlace = addrPlace;
    }

    public String getAddrProvince() {
        return addrProvince;
    }

    public void setAddrProvince(String addrProvince) {
        this.addrProvince = addrProvince;
    }

    public String getAddrCity() {
        return addrCity;
    }

    public void setAddrCity(String addrCity) {
        this.addrCity = addrCity;
    }

    public String getAddrDistrict() {
        return addrDistrict;
    }

    public void setAddrDistrict(String addrDistrict) {
        this.addrDistrict = addrDistrict;
    }

    public void setAddrProvinceCode(String addrProvinceCode) {
        this.addrProvinceCode = addrProvinceCode;
    }

    public void setAddrCityCode(String addrCityCode) {
        this.addrCityCode = addrCityCode;
    }

    public void setAddrDistrictCode(String addrDistrictCode) {
        this.addrDistrictCode = addrDistrictCode;
    }
}
