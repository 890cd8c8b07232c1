/*
 * Writes PartyUser objects into an ObjectBox store through a native cursor handle. The put method
 * reads every persisted property from the entity and streams it to the native collector in ten
 * collect calls. The first call starts the record with PUT_FLAG_FIRST, the middle calls add values
 * with flag 0 and key 0, and the last call passes the entity's boxId with PUT_FLAG_COMPLETE to
 * finish it. Property ids come from PartyUser_, and the store gets instances through the nested
 * Factory, which PartyUser_ exposes as its cursor factory.
 */
package com.galtebex.luzhou.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for working with entities of type {@link PartyUser}.
 */
public final class PartyUserCursor extends Cursor<PartyUser> {

    /**
     * Shared getter that reads boxId, which is the store key. getId delegates to it.
     */
    private final static PartyUser_.PartyUserIdGetter ID_GETTER = PartyUser_.__ID_GETTER;

    /**
     * Each constant is the property id (the third constructor argument in PartyUser_), not the
     * ordinal. For example, __ID_username is 8 and __ID_isFirstSecretary is 49. The native side
     * matches values to columns by these numbers.
     */
    private final static int __ID_id = PartyUser_.id.id;
    private final static int __ID_createBy = PartyUser_.createBy.id;
    private final static int __ID_createDate = PartyUser_.createDate.id;
    private final static int __ID_updateBy = PartyUser_.updateBy.id;
    private final static int __ID_updateDate = PartyUser_.updateDate.id;
    private final static int __ID_delFlag = PartyUser_.delFlag.id;
    private final static int __ID_username = PartyUser_.username.id;
    private final static int __ID_password = PartyUser_.password.id;
    private final static int __ID_deptId = PartyUser_.deptId.id;
    private final static int __ID_realName = PartyUser_.realName.id;
    private final static int __ID_idcard = PartyUser_.idcard.id;
    private final static int __ID_isIgnore = PartyUser_.isIgnore.id;
    private final static int __ID_sex = PartyUser_.sex.id;
    private final static int __ID_national = PartyUser_.national.id;
    private final static int __ID_birthday = PartyUser_.birthday.id;
    private final static int __ID_education = PartyUser_.education.id;
    private final static int __ID_partyTime = PartyUser_.partyTime.id;
    private final static int __ID_transferTime = PartyUser_.transferTime.id;
    private final static int __ID_position = PartyUser_.position.id;
    private final static int __ID_personType = PartyUser_.personType.id;
    private final static int __ID_phone = PartyUser_.phone.id;
    private final static int __ID_telephone = PartyUser_.telephone.id;
    private final static int __ID_address = PartyUser_.address.id;
    private final static int __ID_partyState = PartyUser_.partyState.id;
    private final static int __ID_isLost = PartyUser_.isLost.id;
    private final static int __ID_lostTime = PartyUser_.lostTime.id;
    private final static int __ID_isFlow = PartyUser_.isFlow.id;
    private final static int __ID_flowPlace = PartyUser_.flowPlace.id;
    private final static int __ID_workPosition = PartyUser_.workPosition.id;
    private final static int __ID_avatar = PartyUser_.avatar.id;
    private final static int __ID_profilePhoto = PartyUser_.profilePhoto.id;
    private final static int __ID_openid = PartyUser_.openid.id;
    private final static int __ID_deptName = PartyUser_.deptName.id;
    private final static int __ID_sexName = PartyUser_.sexName.id;
    private final static int __ID_nationName = PartyUser_.nationName.id;
    private final static int __ID_educationName = PartyUser_.educationName.id;
    private final static int __ID_positionName = PartyUser_.positionName.id;
    private final static int __ID_personTypeName = PartyUser_.personTypeName.id;
    private final static int __ID_partyStateName = PartyUser_.partyStateName.id;
    private final static int __ID_workPositionName = PartyUser_.workPositionName.id;
    private final static int __ID_isLostName = PartyUser_.isLostName.id;
    private final static int __ID_isFlowName = PartyUser_.isFlowName.id;
    private final static int __ID_isAdmin = PartyUser_.isAdmin.id;
    private final static int __ID_isGroupLeader = PartyUser_.isGroupLeader.id;
    private final static int __ID_appLoginDate = PartyUser_.appLoginDate.id;
    private final static int __ID_appModifyLoginDate = PartyUser_.appModifyLoginDate.id;
    private final static int __ID_associateDeptIds = PartyUser_.associateDeptIds.id;
    private final static int __ID_isFirstSecretary = PartyUser_.isFirstSecretary.id;

    /**
     * Binds the native cursor handle to a transaction and to PartyUser_'s entity info. Factory
     * calls this constructor.
     */
    public PartyUserCursor(Transaction tx, long rawCursor, BoxStore boxStore) {
        super(tx, rawCursor, PartyUser_.__INSTANCE, boxStore);
    }

    /**
     * Returns boxId, the store key. The separate "id" property is an ordinary stored column and is
     * not used here.
     */
    @Override
    public final long getId(PartyUser entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Writes all 48 non-key properties: 28 strings in seven calls, then 12 longs and ints in two
     * calls, then eight longs in two calls. Only the first call may carry PUT_FLAG_FIRST, and only
     * the last may carry PUT_FLAG_COMPLETE and the key. Reordering those flags breaks the record.
     */
    @Override
    public final long put(PartyUser entity) {
        String updateBy = entity.getUpdateBy();
        // A null string gets property id 0, which tells the collector to skip that slot, so no
        // value is written for it. A non-null string, including an empty one, is written under its
        // real id.
        int __id7 = updateBy != null ? __ID_updateBy : 0;
        String username = entity.getUsername();
        int __id8 = username != null ? __ID_username : 0;
        String password = entity.getPassword();
        int __id9 = password != null ? __ID_password : 0;
        String realName = entity.getRealName();
        int __id11 = realName != null ? __ID_realName : 0;
        // Opens the record. The key stays 0 until the final call.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id7, updateBy, __id8, username, __id9, password, __id11, realName);

        String idcard = entity.getIdcard();
        int __id12 = idcard != null ? __ID_idcard : 0;
        String education = entity.getEducation();
        int __id17 = education != null ? __ID_education : 0;
        String phone = entity.getPhone();
        int __id22 = phone != null ? __ID_phone : 0;
        String telephone = entity.getTelephone();
        int __id23 = telephone != null ? __ID_telephone : 0;
        // Middle batches pass flag 0 and key 0, so they only add values to the open record.
        collect400000(cursor, 0, 0, __id12, idcard, __id17, education, __id22, phone, __id23, telephone);

        String address = entity.getAddress();
        int __id24 = address != null ? __ID_address : 0;
        String isLost = entity.getIsLost();
        int __id26 = isLost != null ? __ID_isLost : 0;
        String isFlow = entity.getIsFlow();
        int __id28 = isFlow != null ? __ID_isFlow : 0;
        String flowPlace = entity.getFlowPlace();
        int __id29 = flowPlace != null ? __ID_flowPlace : 0;
        collect400000(cursor, 0, 0, __id24, address, __id26, isLost, __id28, isFlow, __id29, flowPlace);

        String workPosition = entity.getWorkPosition();
        int __id30 = workPosition != null ? __ID_workPosition : 0;
        String avatar = entity.getAvatar();
        int __id31 = avatar != null ? __ID_avatar : 0;
        String profilePhoto = entity.getProfilePhoto();
        int __id32 = profilePhoto != null ? __ID_profilePhoto : 0;
        String openid = entity.getOpenid();
        int __id33 = openid != null ? __ID_openid : 0;
        collect400000(cursor, 0, 0, __id30, workPosition, __id31, avatar, __id32, profilePhoto, __id33, openid);

        String deptName = entity.getDeptName();
        int __id34 = deptName != null ? __ID_deptName : 0;
        String sexName = entity.getSexName();
        int __id35 = sexName != null ? __ID_sexName : 0;
        String nationName = entity.getNationName();
        int __id36 = nationName != null ? __ID_nationName : 0;
        String educationName = entity.getEducationName();
        int __id37 = educationName != null ? __ID_educationName : 0;
        collect400000(cursor, 0, 0, __id34, deptName, __id35, sexName, __id36, nationName, __id37, educationName);

        String positionName = entity.getPositionName();
        int __id38 = positionName != null ? __ID_positionName : 0;
        String personTypeName = entity.getPersonTypeName();
        int __id39 = personTypeName != null ? __ID_personTypeName : 0;
        String partyStateName = entity.getPartyStateName();
        int __id40 = partyStateName != null ? __ID_partyStateName : 0;
        String workPositionName = entity.getWorkPositionName();
        int __id41 = workPositionName != null ? __ID_workPositionName : 0;
        collect400000(cursor, 0, 0, __id38, positionName, __id39, personTypeName, __id40, partyStateName, __id41, workPositionName);

        String isLostName = entity.getIsLostName();
        int __id42 = isLostName != null ? __ID_isLostName : 0;
        String isFlowName = entity.getIsFlowName();
        int __id43 = isFlowName != null ? __ID_isFlowName : 0;
        String associateDeptIds = entity.getAssociateDeptIds();
        int __id48 = associateDeptIds != null ? __ID_associateDeptIds : 0;
        String isFirstSecretary = entity.getIsFirstSecretary();
        int __id49 = isFirstSecretary != null ? __ID_isFirstSecretary : 0;
        collect400000(cursor, 0, 0, __id42, isLostName, __id43, isFlowName, __id48, associateDeptIds, __id49, isFirstSecretary);

        // collect313311 slots are three strings, one byte array, three longs, three ints, one
        // float and one double. The string, byte-array, float and double slots are zeroed, so only
        // id, createDate and updateDate (longs) and createBy, isIgnore and sex (ints) are written.
        // Primitive values are always written, zero included.
        collect313311(cursor, 0, 0, 0, null, 0, null, 0, null, 0, null, __ID_id, entity.getId(), __ID_createDate, entity.getCreateDate(), __ID_updateDate, entity.getUpdateDate(), __ID_createBy, entity.getCreateBy(), __ID_isIgnore, entity.getIsIgnore(), __ID_sex, entity.getSex(), 0, 0, 0, 0);

        // Same slot layout as the previous call: deptId, birthday and partyTime fill the long
        // slots, and national, position and personType fill the int slots.
        collect313311(cursor, 0, 0, 0, null, 0, null, 0, null, 0, null, __ID_deptId, entity.getDeptId(), __ID_birthday, entity.getBirthday(), __ID_partyTime, entity.getPartyTime(), __ID_national, entity.getNational(), __ID_position, entity.getPosition(), __ID_personType, entity.getPersonType(), 0, 0, 0, 0);

        // Four long slots: transferTime, lostTime, appLoginDate and appModifyLoginDate.
        collect004000(cursor, 0, 0, __ID_transferTime, entity.getTransferTime(), __ID_lostTime, entity.getLostTime(), __ID_appLoginDate, entity.getAppLoginDate(), __ID_appModifyLoginDate, entity.getAppModifyLoginDate());

        // The int properties widen to long, and delFlag becomes 1 or 0. Passing entity.getBoxId()
        // with PUT_FLAG_COMPLETE commits the record and returns its key. With boxId 0 the store
        // assigns a new key, for example 7. With boxId 7 the existing record 7 is replaced.
        long boxId = collect004000(cursor, entity.getBoxId(), PUT_FLAG_COMPLETE, __ID_partyState, entity.getPartyState(), __ID_isAdmin, entity.getIsAdmin(), __ID_isGroupLeader, entity.getIsGroupLeader(), __ID_delFlag, entity.isDelFlag() ? 1 : 0);
        // Writing the key back makes a later put of the same object replace its record instead of
        // inserting another.
        entity.setBoxId(boxId);
        return boxId;
    }

    /**
     * Lets the store create a PartyUserCursor for each transaction. PartyUser_.__CURSOR_FACTORY
     * holds the one instance.
     */
    @Internal
    static final class Factory implements CursorFactory<PartyUser> {
        @Override
        public Cursor<PartyUser> createCursor(Transaction tx, long rawCursor, BoxStore boxStore) {
            return new PartyUserCursor(tx, rawCursor, boxStore);
        }
    }
}
