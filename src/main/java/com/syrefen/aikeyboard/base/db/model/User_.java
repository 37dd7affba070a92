/*
 * Describes User to ObjectBox at runtime. It holds one Property per stored field, giving its
 * ordinal, id, Java type and name, plus the entity's name and id, its id property, id getter and
 * cursor factory. Query code such as queryUser builds conditions from these Property constants,
 * UserCursor reads their ids, and MyObjectBox registers __INSTANCE with the store builder. The
 * property and entity ids here must agree with those MyObjectBox declares.
 */
package com.syrefen.aikeyboard.base.db.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity User. Can be used for QueryBuilder and for referencing DB names.
 */
public final class User_ implements EntityInfo<User> {
    // @formatter:off
    public final static User_ __INSTANCE = new User_();

    /**
     * Arguments are the entity, the ordinal, the property id, the Java type and the name. Only id
     * adds the id marker and its database name; it has ordinal 0 and property id 1.
     */
    public static final Property<User> id = new Property<>(__INSTANCE, 0, 1, Long.class, "id", true, "id");

    public static final Property<User> phone = new Property<>(__INSTANCE, 1, 2, String.class, "phone");

    public static final Property<User> code = new Property<>(__INSTANCE, 2, 3, String.class, "code");

    public static final Property<User> birthday = new Property<>(__INSTANCE, 3, 4, String.class, "birthday");

    public static final Property<User> constellation = new Property<>(__INSTANCE, 4, 5, String.class, "constellation");

    /**
     * int.class versus Long.class records which properties cannot be null. The cursor writes every
     * int one unconditionally.
     */
    public static final Property<User> gender = new Property<>(__INSTANCE, 5, 6, int.class, "gender");

    public static final Property<User> scenarioId = new Property<>(__INSTANCE, 6, 7, int.class, "scenarioId");

    public static final Property<User> vipFlag = new Property<>(__INSTANCE, 7, 8, int.class, "vipFlag");

    public static final Property<User> onlineFlag = new Property<>(__INSTANCE, 8, 9, int.class, "onlineFlag");

    public static final Property<User> nickName = new Property<>(__INSTANCE, 9, 10, String.class, "nickName");

    public static final Property<User> avatar = new Property<>(__INSTANCE, 10, 11, String.class, "avatar");

    public static final Property<User> userRole = new Property<>(__INSTANCE, 11, 12, String.class, "userRole");

    public static final Property<User> freeCount = new Property<>(__INSTANCE, 12, 13, int.class, "freeCount");

    public static final Property<User> expirationTime = new Property<>(__INSTANCE, 13, 14, Long.class, "expirationTime");

    public static final Property<User> createTime = new Property<>(__INSTANCE, 14, 15, String.class, "createTime");

    public static final Property<User> scenarioName = new Property<>(__INSTANCE, 15, 16, String.class, "scenarioName");

    /**
     * Listed in ordinal order, 0 through 15, so index i holds the property whose ordinal is i.
     */
    public static final Property<User>[] __ALL_PROPERTIES = new Property[]{
        id,
        phone,
        code,
        birthday,
        constellation,
        gender,
        scenarioId,
        vipFlag,
        onlineFlag,
        nickName,
        avatar,
        userRole,
        freeCount,
        expirationTime,
        createTime,
        scenarioName
    };
    public static final Property<User> __ID_PROPERTY = id;
    // @formatter:on

    @Override
    public Class<User> getEntityClass() {
        return __ENTITY_CLASS;
    }

    public final static Class<User> __ENTITY_CLASS = User.class;

    public static final String __DB_NAME = "User";

    /**
     * Matches the entity id 1 that MyObjectBox assigns to User.
     */
    public static final int __ENTITY_ID = 1;

    public static final String __ENTITY_NAME = "User";

    public final static CursorFactory<User> __CURSOR_FACTORY = new UserCursor.Factory();

    /**
     * Package-private so UserCursor can reuse this same getter as its ID_GETTER.
     */
    final static UserIdGetter __ID_GETTER = new UserIdGetter();

    @Override
    public IdGetter<User> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public Property<User> getIdProperty() {
        return __ID_PROPERTY;
    }

    /**
     * A missing id reads as 0, the value marking an object with no assigned id yet.
     */
    static final class UserIdGetter implements IdGetter<User> {
        @Override
        public long getId(User object) {
            Long id = object.getId();
            return id != null ? id : 0;
        }
    }

    @Override
    public Property<User>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public CursorFactory<User> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

}
