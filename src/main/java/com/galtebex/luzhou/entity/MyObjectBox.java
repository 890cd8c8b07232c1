/*
 * Describes how PartyUser is stored in ObjectBox and hands that description to a BoxStoreBuilder.
 * getModel lists the single entity and its 49 properties, each with a numeric id and a uid, in
 * PartyUser's field order. builder pairs the resulting bytes with PartyUser_'s entity info. The
 * ids, types and flags here must stay in step with PartyUser's fields, with PartyUser_ and with
 * the schema of stores already on devices.
 */
package com.galtebex.luzhou.entity;

import io.objectbox.BoxStore;
import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;
import io.objectbox.ModelBuilder.EntityBuilder;
import io.objectbox.model.EntityFlags;
import io.objectbox.model.PropertyFlags;
import io.objectbox.model.PropertyType;

/**
 * The ObjectBox model of this app, as its generator would write it: one entity, PartyUser, whose
 * property ids match PartyUser_.
 */
public class MyObjectBox {

    /**
     * Returns a fresh builder on each call; the caller still has to call build to open the store.
     */
    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        // Adds PartyUser_'s entity info so the store can open a box for PartyUser; the model bytes
        // alone describe only the schema.
        builder.entity(PartyUser_.__INSTANCE);
        return builder;
    }

    /**
     * Rebuilds the model bytes on each call; the ids, uids and flags fixed here are what an
     * existing store's schema is compared against.
     */
    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // The last entity id and uid equal those given to PartyUser below, since PartyUser is the
        // only entity.
        modelBuilder.lastEntityId(1, 5302009512475251218L);
        // No property below carries an index flag and no relation is declared, so neither counter
        // refers to anything defined in this model.
        modelBuilder.lastIndexId(0, 0L);
        modelBuilder.lastRelationId(0, 0L);

        EntityBuilder entity = modelBuilder.entity("PartyUser");
        // lastPropertyId repeats the id 49 and the uid of isFirstSecretary, the last property
        // registered.
        entity.id(1, 5302009512475251218L).lastPropertyId(49, 4950707474105220827L);
        // ObjectBox creates PartyUser objects through a no-argument constructor and then fills
        // their fields; PartyUser has that constructor because it declares none.
        entity.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        // boxId carries the ID flag, which makes it the object key; its Long type matches the long
        // field.
        entity.property("boxId", PropertyType.Long).id(1, 3726725928675848968L).flags(PropertyFlags.ID);
        // Each primitive field is flagged NOT_NULL, while the String properties carry no flag and
        // may be null.
        entity.property("id", PropertyType.Long).id(2, 592943678383658885L).flags(PropertyFlags.NOT_NULL);
        entity.property("createBy", PropertyType.Int).id(3, 3573245246403580288L).flags(PropertyFlags.NOT_NULL);
        entity.property("createDate", PropertyType.Long).id(4, 6994653839304179149L).flags(PropertyFlags.NOT_NULL);
        entity.property("updateBy", PropertyType.String).id(5, 8429068380342891907L);
        entity.property("updateDate", PropertyType.Long).id(6, 460977713257234085L).flags(PropertyFlags.NOT_NULL);
        entity.property("delFlag", PropertyType.Bool).id(7, 7520631957235548278L).flags(PropertyFlags.NOT_NULL);
        entity.property("username", PropertyType.String).id(8, 734095755034967048L);
        entity.property("password", PropertyType.String).id(9, 8313609602056432275L);
        entity.property("deptId", PropertyType.Long).id(10, 3699051655495378591L).flags(PropertyFlags.NOT_NULL);
        entity.property("realName", PropertyType.String).id(11, 5050368814933890584L);
        entity.property("idcard", PropertyType.String).id(12, 4734079970487060634L);
        entity.property("isIgnore", PropertyType.Int).id(13, 2278452976963704008L).flags(PropertyFlags.NOT_NULL);
        entity.property("sex", PropertyType.Int).id(14, 6821302811165095508L).flags(PropertyFlags.NOT_NULL);
        entity.property("national", PropertyType.Int).id(15, 7531251015588287808L).flags(PropertyFlags.NOT_NULL);
        entity.property("birthday", PropertyType.Long).id(16, 3709143168639608401L).flags(PropertyFlags.NOT_NULL);
        entity.property("education", PropertyType.String).id(17, 140072845671989610L);
        entity.property("partyTime", PropertyType.Long).id(18, 8489509248424970157L).flags(PropertyFlags.NOT_NULL);
        entity.property("transferTime", PropertyType.Long).id(19, 1860775226186662209L).flags(PropertyFlags.NOT_NULL);
        entity.property("position", PropertyType.Int).id(20, 3291277464703369056L).flags(PropertyFlags.NOT_NULL);
        entity.property("personType", PropertyType.Int).id(21, 6241349356478319731L).flags(PropertyFlags.NOT_NULL);
        entity.property("phone", PropertyType.String).id(22, 5943493294430863595L);
        entity.property("telephone", PropertyType.String).id(23, 5243171510020716162L);
        entity.property("address", PropertyType.String).id(24, 388821222954067589L);
        entity.property("partyState", PropertyType.Int).id(25, 4245512424653662619L).flags(PropertyFlags.NOT_NULL);
        entity.property("isLost", PropertyType.String).id(26, 6004353319343570351L);
        entity.property("lostTime", PropertyType.Long).id(27, 7828143417899614547L).flags(PropertyFlags.NOT_NULL);
        entity.property("isFlow", PropertyType.String).id(28, 5007928526155032981L);
        entity.property("flowPlace", PropertyType.String).id(29, 858558971313038739L);
        entity.property("workPosition", PropertyType.String).id(30, 2860513331022107640L);
        entity.property("avatar", PropertyType.String).id(31, 211278627226696455L);
        entity.property("profilePhoto", PropertyType.String).id(32, 847084055456051222L);
        entity.property("openid", PropertyType.String).id(33, 6179434208032952785L);
        entity.property("deptName", PropertyType.String).id(34, 7801202670748087082L);
        entity.property("sexName", PropertyType.String).id(35, 5274768057394359653L);
        entity.property("nationName", PropertyType.String).id(36, 7902928515855556978L);
        entity.property("educationName", PropertyType.String).id(37, 5635023208746882606L);
        entity.property("positionName", PropertyType.String).id(38, 3572110882924769655L);
        entity.property("personTypeName", PropertyType.String).id(39, 7271740731739314467L);
        entity.property("partyStateName", PropertyType.String).id(40, 578591240241120130L);
        entity.property("workPositionName", PropertyType.String).id(41, 3828415541890365169L);
        entity.property("isLostName", PropertyType.String).id(42, 4040113462277324393L);
        entity.property("isFlowName", PropertyType.String).id(43, 8669294219463083561L);
        entity.property("isAdmin", PropertyType.Int).id(44, 7348681468295017847L).flags(PropertyFlags.NOT_NULL);
        entity.property("isGroupLeader", PropertyType.Int).id(45, 5831017570770659451L).flags(PropertyFlags.NOT_NULL);
        entity.property("appLoginDate", PropertyType.Long).id(46, 426926840029344601L).flags(PropertyFlags.NOT_NULL);
        entity.property("appModifyLoginDate", PropertyType.Long).id(47, 1962869851075959108L).flags(PropertyFlags.NOT_NULL);
        entity.property("associateDeptIds", PropertyType.String).id(48, 6717642043265671516L);
        entity.property("isFirstSecretary", PropertyType.String).id(49, 4950707474105220827L);
        // entityDone closes PartyUser's definition before build serialises the model.
        entity.entityDone();

        return modelBuilder.build();
    }
}
