/*
 * Writes one User into ObjectBox as a single put spread over three calls, each taking a fixed
 * number of values. The first call opens the put with PUT_FLAG_FIRST and the second adds more
 * strings. The last call carries the id, the final string, the one long and the five ints, ends
 * with PUT_FLAG_COMPLETE, and returns the id the store settled on, which is copied back into the
 * entity. Factory lets the store create this cursor for a transaction.
 */
package com.syrefen.aikeyboard.base.db.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * A Cursor implementation used to put entity type User.
 *
 * @see Cursor
 */
public final class UserCursor extends Cursor<User> {
    /**
     * A null id becomes 0, the same key put sends for a new User.
     */
    private final static User_.UserIdGetter ID_GETTER = User_.__ID_GETTER;

    /**
     * Property ids read once from User_. They match the ids MyObjectBox declares, for example
     * phone is 2.
     */
    private final static int __ID_phone = User_.phone.id;
    private final static int __ID_code = User_.code.id;
    private final static int __ID_birthday = User_.birthday.id;
    private final static int __ID_constellation = User_.constellation.id;
    private final static int __ID_gender = User_.gender.id;
    private final static int __ID_scenarioId = User_.scenarioId.id;
    private final static int __ID_vipFlag = User_.vipFlag.id;
    private final static int __ID_onlineFlag = User_.onlineFlag.id;
    private final static int __ID_nickName = User_.nickName.id;
    private final static int __ID_avatar = User_.avatar.id;
    private final static int __ID_userRole = User_.userRole.id;
    private final static int __ID_freeCount = User_.freeCount.id;
    private final static int __ID_expirationTime = User_.expirationTime.id;
    private final static int __ID_createTime = User_.createTime.id;
    private final static int __ID_scenarioName = User_.scenarioName.id;

    public UserCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, User_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(User entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(User entity) {
        String phone = entity.getPhone();
        // A null string sends id 0 instead of its property id, so that slot is skipped and the
        // property is stored as absent.
        int __id2 = phone != null ? __ID_phone : 0;
        String code = entity.getCode();
        int __id3 = code != null ? __ID_code : 0;
        String birthday = entity.getBirthday();
        int __id4 = birthday != null ? __ID_birthday : 0;
        String constellation = entity.getConstellation();
        int __id5 = constellation != null ? __ID_constellation : 0;

        // Four strings per call. PUT_FLAG_FIRST starts the put, and key 0 here means the real id
        // is sent only with the last call.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id2, phone, __id3, code, __id4, birthday, __id5, constellation);

        String nickName = entity.getNickName();
        int __id10 = nickName != null ? __ID_nickName : 0;
        String avatar = entity.getAvatar();
        int __id11 = avatar != null ? __ID_avatar : 0;
        String userRole = entity.getUserRole();
        int __id12 = userRole != null ? __ID_userRole : 0;
        String createTime = entity.getCreateTime();
        int __id15 = createTime != null ? __ID_createTime : 0;

        // The second batch of four strings carries no flag, since this call neither starts nor
        // finishes the put.
        collect400000(cursor, 0, 0, __id10, nickName, __id11, avatar, __id12, userRole, __id15, createTime);

        Long id = entity.getId();
        String scenarioName = entity.getScenarioName();
        int __id16 = scenarioName != null ? __ID_scenarioName : 0;
        Long expirationTime = entity.getExpirationTime();
        int __id14 = expirationTime != null ? __ID_expirationTime : 0;

        // Sends the id (0 for a new User), scenarioName plus three empty string slots, and
        // expirationTime as the single long. The five ints always go with their property ids since
        // they cannot be null, and the float and double slots get id 0. Example: an id and
        // expirationTime of null send key 0 and long slot id 0.
        long __assignedId = collect313311(cursor, id != null ? id.longValue() : 0, PUT_FLAG_COMPLETE, __id16, scenarioName, 0, null, 0, null, 0, null, __id14, __id14 != 0 ? expirationTime.longValue() : 0, __ID_gender, entity.getGender(), __ID_scenarioId, entity.getScenarioId(), __ID_vipFlag, entity.getVipFlag(), __ID_onlineFlag, entity.getOnlineFlag(), __ID_freeCount, entity.getFreeCount(), 0, 0.0F, 0, 0.0);

        // Writing the assigned id back makes a later put of the same object update its row instead
        // of adding another.
        entity.setId(__assignedId);
        return __assignedId;
    }

    /**
     * Exposed through User_.__CURSOR_FACTORY so the store can build a UserCursor for each
     * transaction.
     */
    static final class Factory implements CursorFactory<User> {
        @Override
        public Cursor<User> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new UserCursor(tx, cursor, boxStore);
        }
    }
}
