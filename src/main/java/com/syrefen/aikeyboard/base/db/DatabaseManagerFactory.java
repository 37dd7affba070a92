/*
 * Gives callers the shared ObjectBox-backed IDatabaseInterface singleton rather than a fresh
 * manager.
 */
package com.syrefen.aikeyboard.base.db;

import com.syrefen.aikeyboard.base.db.interf.IDatabaseInterface;

/**
 * db factory
 */
public class DatabaseManagerFactory {

    public static IDatabaseInterface getDatabaseManager() {
        return ObjectBoxDatabaseManager.getInstance();
    }
}
