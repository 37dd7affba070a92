/*
 * Storage contract for User records: save, look up by id or take the first record, open, and
 * release.
 */
package com.syrefen.aikeyboard.base.db.interf;

import com.syrefen.aikeyboard.base.db.model.User;

public interface IDatabaseInterface {
    void saveUser(User user);
    User queryUser(Long userId);
    User queryUser();
    void init();
    void release();
}
