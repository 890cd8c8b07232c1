/*
 * Holds one party member's profile as plain fields, with a getter and a setter for each and
 * nothing else. ObjectBox persists it through the model in MyObjectBox, whose properties 1 to 49
 * follow the field order here, type for type. Coded values such as sex, national or partyState sit
 * beside a matching Name text field, and no setter keeps such a pair in step. Serializable lets a
 * member be put into a Bundle or an Intent extra as one object.
 */
package com.galtebex.luzhou.entity;

import java.io.Serializable;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * The party member: the logged-in user kept in ObjectBox (see PartyUser_ and PartyUserCursor), and
 * the member records of the server's answers. boxId is the local key; id is the server's.
 */
@Entity
public class PartyUser implements Serializable {

    /**
     * ObjectBox treats a boxId of 0 as a new object and assigns the next local id on put; a put
     * with an existing boxId replaces that stored object.
     */
    @Id
    private long boxId;
    /**
     * The server's id is stored as an ordinary NOT_NULL long property, not as the ObjectBox key,
     * and nothing in the model makes it unique, so two local rows could hold the same id.
     */
    private long id;
    /**
     * createBy is an int and updateBy a String here, and MyObjectBox declares them as Int and
     * String, so changing either type means changing that model too.
     */
    private int createBy;
    /**
     * Dates such as createDate, birthday, partyTime and lostTime are kept as raw long values;
     * nothing here formats them.
     */
    private long createDate;
    private String updateBy;
    private long updateDate;
    private boolean delFlag;
    private String username;
    private String password;
    private long deptId;
    private String realName;
    private String idcard;
    private int isIgnore;
    /**
     * sex, national, position, personType and partyState are int codes; their display text is held
     * separately in sexName, nationName, positionName, personTypeName and partyStateName.
     */
    private int sex;
    private int national;
    private long birthday;
    /**
     * education is a String code, paired with educationName for display.
     */
    private String education;
    private long partyTime;
    private long transferTime;
    private int position;
    private int personType;
    /**
     * String fields such as phone and telephone may be null, and ObjectBox stores them without the
     * NOT_NULL flag that every primitive field has.
     */
    private String phone;
    private String telephone;
    private String address;
    private int partyState;
    /**
     * isLost and isFlow are Strings, not booleans, so their values must be compared as text;
     * isLostName and isFlowName hold their display text.
     */
    private String isLost;
    private long lostTime;
    private String isFlow;
    private String flowPlace;
    /**
     * workPosition is a String code, unlike the int position, with workPositionName as its text.
     */
    private String workPosition;
    private String avatar;
    private String profilePhoto;
    private String openid;
    /**
     * deptName is display text for deptId and is not refreshed when setDeptId changes the id.
     */
    private String deptName;
    private String sexName;
    private String nationName;
    private String educationName;
    private String positionName;
    private String personTypeName;
    private String partyStateName;
    private String workPositionName;
    private String isLostName;
    private String isFlowName;
    /**
     * isAdmin and isGroupLeader are ints, while isFirstSecretary is a String, so each flag must be
     * tested by its own type.
     */
    private int isAdmin;
    private int isGroupLeader;
    /**
     * appLoginDate and appModifyLoginDate are long NOT_NULL properties, so they read 0 rather than
     * null when never set.
     */
    private long appLoginDate;
    private long appModifyLoginDate;
    /**
     * associateDeptIds holds all associated departments in one String rather than in a list.
     */
    private String associateDeptIds;
    private String isFirstSecretary;

    /**
     * The getters and setters only read and assign a field; none validates, copies or notifies, so
     * a changed member must be put into its box again to persist.
     */
    public long getBoxId() {
        return boxId;
    }

    /**
     * Server data copied into a fresh PartyUser leaves boxId at 0, so putting it adds a second row
     * instead of replacing the stored member unless the old boxId is carried across.
     */
    public void setBoxId(long boxId) {
        this.boxId = boxId;
    }

    /**
     * getId returns the server id, not the ObjectBox key that getBoxId returns.
     */
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getCreateBy() {
        return createBy;
    }

    public void setCreateBy(int createBy) {
        this.createBy = createBy;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public long getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(long updateDate) {
        this.updateDate = updateDate;
    }

    public boolean isDelFlag() {
        return delFlag;
    }

    public void setDelFlag(boolean delFlag) {
        this.delFlag = delFlag;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public long getDeptId() {
        return deptId;
    }

    public void setDeptId(long deptId) {
        this.deptId = deptId;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public int getIsIgnore() {
        return isIgnore;
    }

    public void setIsIgnore(int isIgnore) {
        this.isIgnore = isIgnore;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getNational() {
        return national;
    }

    public void setNational(int national) {
        this.national = national;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public long getPartyTime() {
        return partyTime;
    }

    public void setPartyTime(long partyTime) {
        this.partyTime = partyTime;
    }

    public long getTransferTime() {
        return transferTime;
    }

    public void setTransferTime(long transferTime) {
        this.transferTime = transferTime;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPersonType() {
        return personType;
    }

    public void setPersonType(int personType) {
        this.personType = personType;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getPartyState() {
        return partyState;
    }

    public void setPartyState(int partyState) {
        this.partyState = partyState;
    }

    public String getIsLost() {
        return isLost;
    }

    public void setIsLost(String isLost) {
        this.isLost = isLost;
    }

    public long getLostTime() {
        return lostTime;
    }

    public void setLostTime(long lostTime) {
        this.lostTime = lostTime;
    }

    public String getIsFlow() {
        return isFlow;
    }

    public void setIsFlow(String isFlow) {
        this.isFlow = isFlow;
    }

    public String getFlowPlace() {
        return flowPlace;
    }

    public void setFlowPlace(String flowPlace) {
        this.flowPlace = flowPlace;
    }

    public String getWorkPosition() {
        return workPosition;
    }

    public void setWorkPosition(String workPosition) {
        this.workPosition = workPosition;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public void setProfilePhoto(String profilePhoto) {
        this.profilePhoto = profilePhoto;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getSexName() {
        return sexName;
    }

    public void setSexName(String sexName) {
        this.sexName = sexName;
    }

    public String getNationName() {
        return nationName;
    }

    public void setNationName(String nationName) {
        this.nationName = nationName;
    }

    public String getEducationName() {
        return educationName;
    }

    public void setEducationName(String educationName) {
        this.educationName = educationName;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getPersonTypeName() {
        return personTypeName;
    }

    public void setPersonTypeName(String personTypeName) {
        this.personTypeName = personTypeName;
    }

    public String getPartyStateName() {
        return partyStateName;
    }

    public void setPartyStateName(String partyStateName) {
        this.partyStateName = partyStateName;
    }

    public String getWorkPositionName() {
        return workPositionName;
    }

    public void setWorkPositionName(String workPositionName) {
        this.workPositionName = workPositionName;
    }

    public String getIsLostName() {
        return isLostName;
    }

    public void setIsLostName(String isLostName) {
        this.isLostName = isLostName;
    }

    public String getIsFlowName() {
        return isFlowName;
    }

    public void setIsFlowName(String isFlowName) {
        this.isFlowName = isFlowName;
    }

    public int getIsAdmin() {
        return isAdmin;
    }

    public void setIsAdmin(int isAdmin) {
        this.isAdmin = isAdmin;
    }

    public int getIsGroupLeader() {
        return isGroupLeader;
    }

    public void setIsGroupLeader(int isGroupLeader) {
        this.isGroupLeader = isGroupLeader;
    }

    public long getAppLoginDate() {
        return appLoginDate;
    }

    public void setAppLoginDate(long appLoginDate) {
        this.appLoginDate = appLoginDate;
    }

    public long getAppModifyLoginDate() {
        return appModifyLoginDate;
    }

    public void setAppModifyLoginDate(long appModifyLoginDate) {
        this.appModifyLoginDate = appModifyLoginDate;
    }

    public String getAssociateDeptIds() {
        return associateDeptIds;
    }

    public void setAssociateDeptIds(String associateDeptIds) {
        this.associateDeptIds = associateDeptIds;
    }

    public String getIsFirstSecretary() {
        return isFirstSecretary;
    }

    public void setIsFirstSecretary(String isFirstSecretary) {
        this.isFirstSecretary = isFirstSecretary;
    }
}
