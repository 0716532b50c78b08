/*
 * Serializable holder for one chat member's details, all kept as strings, with plain getters and
 * setters and no logic. Each field stays null until a caller sets it, and implementing
 * Serializable lets an instance travel in an Intent or Bundle extra.
 */
package com.welriren.myapreg.quote.hx;

import java.io.Serializable;

/**
 * Nothing here validates or normalises values; whatever a setter receives, including null, is
 * returned unchanged by its getter.
 */
public class ChatMembersEntity implements Serializable {
    private String memberChatId;
    private String memberRealName;
    private String memberName;
    private String id;
    /**
     * Kept as String like every other field here, so a flag check must compare text, e.g.
     * "1".equals(getMemberChatIsDisturb()), not numbers.
     */
    private String memberChatIsDisturb;
    private String memberType;
    private String memberSex;
    private String memberHxCode;
    private String memberNickName;
    private String memberIdentity;
    private String memberId;
    private String memberHeadPortrait;
    /**
     * sortLetters is set and read like the rest, with no link to the name fields inside this
     * class.
     */
    private String sortLetters;

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public void setMemberHeadPortrait(String memberHeadPortrait) {
        this.memberHeadPortrait = memberHeadPortrait;
    }

    public void setMemberChatId(String memberChatId) {
        this.memberChatId = memberChatId;
    }

    public void setMemberRealName(String memberRealName) {
        this.memberRealName = memberRealName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMemberChatIsDisturb(String memberChatIsDisturb) {
        this.memberChatIsDisturb = memberChatIsDisturb;
    }

    public void setMemberType(String memberType) {
        this.memberType = memberType;
    }

    public void setMemberSex(String memberSex) {
        this.memberSex = memberSex;
    }

    public void setMemberHxCode(String memberHxCode) {
        this.memberHxCode = memberHxCode;
    }

    public void setMemberNickName(String memberNickName) {
        this.memberNickName = memberNickName;
    }

    public void setMemberIdentity(String memberIdentity) {
        this.memberIdentity = memberIdentity;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getMemberHeadPortrait() {
        return memberHeadPortrait;
    }

    public String getMemberChatId() {
        return memberChatId;
    }

    public String getMemberRealName() {
        return memberRealName;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getId() {
        return id;
    }

    public String getMemberChatIsDisturb() {
        return memberChatIsDisturb;
    }

    public String getMemberType() {
        return memberType;
    }

    public String getMemberSex() {
        return memberSex;
    }

    public String getMemberHxCode() {
        return memberHxCode;
    }

    public String getMemberNickName() {
        return memberNickName;
    }

    public String getMemberIdentity() {
        return memberIdentity;
    }

    public String getMemberId() {
        return memberId;
    }
}
