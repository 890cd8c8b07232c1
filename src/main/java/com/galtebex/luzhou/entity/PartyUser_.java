/*
 * Describes the PartyUser entity model that ObjectBox and PartyUserCursor rely on. It declares one
 * Property per persisted field, each carrying an ordinal, a property id, a Java type and a name. A
 * static block then gathers them into __ALL_PROPERTIES and marks boxId as the key. The EntityInfo
 * methods hand the store these properties, the boxId getter, the cursor factory, the entity class,
 * its names and the entity id. PartyUserCursor reads the property ids and the id getter from here
 * when its class initializes.
 */
package com.galtebex.luzhou.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity {@link PartyUser}. Can be used for QueryBuilder and for referencing DB names.
 */
public final class PartyUser_ implements EntityInfo<PartyUser> {

    /**
     * Assigned in the static block below, after every Property field above it has been created.
     */
    public static final Property<PartyUser>[] __ALL_PROPERTIES;
    public static final Property<PartyUser> __ID_PROPERTY;
    /**
     * Must stay above the Property fields because each Property constructor receives it. Moving it
     * below them would pass null.
     */
    public static final PartyUser_ __INSTANCE = new PartyUser_();

    /**
     * Ordinal 0, property id 1. The true flag marks this long as the key, and "boxId" is its
     * database name. The "id" property below is a separate plain column.
     */
    public static final Property<PartyUser> boxId =
            new Property<>(__INSTANCE, 0, 1, long.class, "boxId", true, "boxId");

    /**
     * For each property, the second argument is its ordinal (its index in __ALL_PROPERTIES) and
     * the third is its property id, read by PartyUserCursor through .id. Here they are 1 and 2.
     */
    public static final Property<PartyUser> id =
            new Property<>(__INSTANCE, 1, 2, long.class, "id");

    public static final Property<PartyUser> createBy =
            new Property<>(__INSTANCE, 2, 3, int.class, "createBy");

    public static final Property<PartyUser> createDate =
            new Property<>(__INSTANCE, 3, 4, long.class, "createDate");

    public static final Property<PartyUser> updateBy =
            new Property<>(__INSTANCE, 4, 5, String.class, "updateBy");

    public static final Property<PartyUser> updateDate =
            new Property<>(__INSTANCE, 5, 6, long.class, "updateDate");

    /**
     * Declared boolean, but PartyUserCursor writes it as the number 1 or 0.
     */
    public static final Property<PartyUser> delFlag =
            new Property<>(__INSTANCE, 6, 7, boolean.class, "delFlag");

    public static final Property<PartyUser> username =
            new Property<>(__INSTANCE, 7, 8, String.class, "username");

    public static final Property<PartyUser> password =
            new Property<>(__INSTANCE, 8, 9, String.class, "password");

    public static final Property<PartyUser> deptId =
            new Property<>(__INSTANCE, 9, 10, long.class, "deptId");

    public static final Property<PartyUser> realName =
            new Property<>(__INSTANCE, 10, 11, String.class, "realName");

    public static final Property<PartyUser> idcard =
            new Property<>(__INSTANCE, 11, 12, String.class, "idcard");

    public static final Property<PartyUser> isIgnore =
            new Property<>(__INSTANCE, 12, 13, int.class, "isIgnore");

    public static final Property<PartyUser> sex =
            new Property<>(__INSTANCE, 13, 14, int.class, "sex");

    public static final Property<PartyUser> national =
            new Property<>(__INSTANCE, 14, 15, int.class, "national");

    public static final Property<PartyUser> birthday =
            new Property<>(__INSTANCE, 15, 16, long.class, "birthday");

    public static final Property<PartyUser> education =
            new Property<>(__INSTANCE, 16, 17, String.class, "education");

    public static final Property<PartyUser> partyTime =
            new Property<>(__INSTANCE, 17, 18, long.class, "partyTime");

    public static final Property<PartyUser> transferTime =
            new Property<>(__INSTANCE, 18, 19, long.class, "transferTime");

    public static final Property<PartyUser> position =
            new Property<>(__INSTANCE, 19, 20, int.class, "position");

    public static final Property<PartyUser> personType =
            new Property<>(__INSTANCE, 20, 21, int.class, "personType");

    public static final Property<PartyUser> phone =
            new Property<>(__INSTANCE, 21, 22, String.class, "phone");

    public static final Property<PartyUser> telephone =
            new Property<>(__INSTANCE, 22, 23, String.class, "telephone");

    public static final Property<PartyUser> address =
            new Property<>(__INSTANCE, 23, 24, String.class, "address");

    public static final Property<PartyUser> partyState =
            new Property<>(__INSTANCE, 24, 25, int.class, "partyState");

    public static final Property<PartyUser> isLost =
            new Property<>(__INSTANCE, 25, 26, String.class, "isLost");

    public static final Property<PartyUser> lostTime =
            new Property<>(__INSTANCE, 26, 27, long.class, "lostTime");

    public static final Property<PartyUser> isFlow =
            new Property<>(__INSTANCE, 27, 28, String.class, "isFlow");

    public static final Property<PartyUser> flowPlace =
            new Property<>(__INSTANCE, 28, 29, String.class, "flowPlace");

    public static final Property<PartyUser> workPosition =
            new Property<>(__INSTANCE, 29, 30, String.class, "workPosition");

    public static final Property<PartyUser> avatar =
            new Property<>(__INSTANCE, 30, 31, String.class, "avatar");

    public static final Property<PartyUser> profilePhoto =
            new Property<>(__INSTANCE, 31, 32, String.class, "profilePhoto");

    public static final Property<PartyUser> openid =
            new Property<>(__INSTANCE, 32, 33, String.class, "openid");

    public static final Property<PartyUser> deptName =
            new Property<>(__INSTANCE, 33, 34, String.class, "deptName");

    public static final Property<PartyUser> sexName =
            new Property<>(__INSTANCE, 34, 35, String.class, "sexName");

    public static final Property<PartyUser> nationName =
            new Property<>(__INSTANCE, 35, 36, String.class, "nationName");

    public static final Property<PartyUser> educationName =
            new Property<>(__INSTANCE, 36, 37, String.class, "educationName");

    public static final Property<PartyUser> positionName =
            new Property<>(__INSTANCE, 37, 38, String.class, "positionName");

    public static final Property<PartyUser> personTypeName =
            new Property<>(__INSTANCE, 38, 39, String.class, "personTypeName");

    public static final Property<PartyUser> partyStateName =
            new Property<>(__INSTANCE, 39, 40, String.class, "partyStateName");

    public static final Property<PartyUser> workPositionName =
            new Property<>(__INSTANCE, 40, 41, String.class, "workPositionName");

    public static final Property<PartyUser> isLostName =
            new Property<>(__INSTANCE, 41, 42, String.class, "isLostName");

    public static final Property<PartyUser> isFlowName =
            new Property<>(__INSTANCE, 42, 43, String.class, "isFlowName");

    public static final Property<PartyUser> isAdmin =
            new Property<>(__INSTANCE, 43, 44, int.class, "isAdmin");

    public static final Property<PartyUser> isGroupLeader =
            new Property<>(__INSTANCE, 44, 45, int.class, "isGroupLeader");

    public static final Property<PartyUser> appLoginDate =
            new Property<>(__INSTANCE, 45, 46, long.class, "appLoginDate");

    public static final Property<PartyUser> appModifyLoginDate =
            new Property<>(__INSTANCE, 46, 47, long.class, "appModifyLoginDate");

    public static final Property<PartyUser> associateDeptIds =
            new Property<>(__INSTANCE, 47, 48, String.class, "associateDeptIds");

    public static final Property<PartyUser> isFirstSecretary =
            new Property<>(__INSTANCE, 48, 49, String.class, "isFirstSecretary");

    static {
        // Entries follow the ordinals 0 to 48 exactly, so each index equals the second constructor
        // argument. Adding a property means extending both in step.
        __ALL_PROPERTIES = new Property[]{
                boxId,
                id,
                createBy,
                createDate,
                updateBy,
                updateDate,
                delFlag,
                username,
                password,
                deptId,
                realName,
                idcard,
                isIgnore,
                sex,
                national,
                birthday,
                education,
                partyTime,
                transferTime,
                position,
                personType,
                phone,
                telephone,
                address,
                partyState,
                isLost,
                lostTime,
                isFlow,
                flowPlace,
                workPosition,
                avatar,
                profilePhoto,
                openid,
                deptName,
                sexName,
                nationName,
                educationName,
                positionName,
                personTypeName,
                partyStateName,
                workPositionName,
                isLostName,
                isFlowName,
                isAdmin,
                isGroupLeader,
                appLoginDate,
                appModifyLoginDate,
                associateDeptIds,
                isFirstSecretary
        };
        // Makes boxId the property reported by getIdProperty.
        __ID_PROPERTY = boxId;
    }

    /**
     * Reads the key from boxId. PartyUserCursor.getId goes through the shared instance
     * __ID_GETTER.
     */
    @Internal
    static final class PartyUserIdGetter implements IdGetter<PartyUser> {
        @Override
        public long getId(PartyUser object) {
            return object.getBoxId();
        }
    }

    /**
     * Returns the shared static array itself.
     */
    @Override
    public Property<PartyUser>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<PartyUser> getIdProperty() {
        return __ID_PROPERTY;
    }

    /**
     * The static fields these getters return are declared at the bottom of the class. They are
     * read at call time, after class initialization, so their position does not matter.
     */
    @Override
    public IdGetter<PartyUser> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<PartyUser> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public Class<PartyUser> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Entity class reported by getEntityClass.
     */
    public static final Class<PartyUser> __ENTITY_CLASS = PartyUser.class;

    /**
     * The entity name and the database name are both "PartyUser".
     */
    public static final String __ENTITY_NAME = "PartyUser";

    public static final String __DB_NAME = "PartyUser";

    /**
     * Creates a PartyUserCursor for each transaction the store opens on this entity.
     */
    public static final CursorFactory<PartyUser> __CURSOR_FACTORY = new PartyUserCursor.Factory();

    /**
     * The same instance PartyUserCursor keeps as ID_GETTER.
     */
    @Internal
    static final PartyUserIdGetter __ID_GETTER = new PartyUserIdGetter();

    /**
     * Entity id 1 in the store model, returned by getEntityId.
     */
    public static final int __ENTITY_ID = 1;
}
