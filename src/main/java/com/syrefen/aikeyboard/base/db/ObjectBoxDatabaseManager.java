/*
 * Saves and looks up User records through ObjectBox, as a lazily created singleton. init must run
 * before saveUser or queryUser have any effect: it takes the BoxStore from App and opens the User
 * box. Until init runs, or when App returns no store, saves are silently dropped and queries
 * return null. release currently does nothing.
 */
package com.syrefen.aikeyboard.base.db;

import com.ralrivo.zl.framwork.utils.Logger;
import com.syrefen.aikeyboard.base.db.interf.IDatabaseInterface;
import com.syrefen.aikeyboard.base.db.model.User;
import com.syrefen.aikeyboard.base.db.model.User_;
import com.syrefen.aikeyboard.biz.main.App;

import io.objectbox.Box;
import io.objectbox.BoxStore;

/**
 * description: ObjectBox
 */
public class ObjectBoxDatabaseManager implements IDatabaseInterface {

    private ObjectBoxDatabaseManager(){
    }

    private Box<User> userBox;

    /**
     * The holder class defers construction until getInstance first runs. JVM class initialisation
     * guarantees it is built once, even under concurrent first calls.
     */
    private static final class SingletonHolder {
        private static final ObjectBoxDatabaseManager INSTANCE = new ObjectBoxDatabaseManager();
    }

    public static ObjectBoxDatabaseManager getInstance(){
        return ObjectBoxDatabaseManager.SingletonHolder.INSTANCE;
    }

    @Override
    public void init(){
        BoxStore boxStore = App.getBoxStore();
        userBox = boxStore != null ? boxStore.boxFor(User.class) : null;
    }

    @Override
    public void saveUser(User user) {
        if (userBox != null) {
            if (user != null) {
                userBox.put(user);
                Logger.d("saveUser");
            }
        }
    }

    @Override
    public User queryUser(Long userId) {
        if(userBox == null){
            return null;
        }
        if (userId == null) {
            return null;
        }
        // The query matches on the id key property and returns the first hit, or null when no row
        // has that id.
        User result = userBox.query().equal(User_.id, userId.longValue()).build().findFirst();
        Logger.d("queryUser +" + result);
        return result;
    }

    @Override
    public User queryUser() {
        if(userBox == null){
            return null;
        }
        // With no condition, this returns whichever User the query yields first, or null when the
        // box is empty.
        User result = userBox.query().build().findFirst();
        Logger.d("queryUser +" + result);
        return result;
    }


    @Override
    public void release() {

    }
}
