/*
 * Write-only request pairing a master id with a member id; fields not set stay null.
 */
package com.welriren.myapreg.views.fragment.mine.family.impl;

public class ChooseMemberRequest {
    private String masterId;
    private String memberId;

    public void setMasterId(String masterId) {
        this.masterId = masterId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }
}
