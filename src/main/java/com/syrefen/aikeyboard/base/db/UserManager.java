/*
 * Tracks the signed-in user. The token, flag and id live in preferences via AppConfig, the User
 * record lives in the ObjectBox store, and mCurrentUser caches that record in memory. Login and
 * logout go through IUserLoginStateListener, whose default implementation writes each piece in
 * turn. getCurrentUser loads the record lazily using the stored id, so the id must be saved for a
 * user to be found again after the cache is cleared. Being logged in depends only on a non-empty
 * stored token.
 */
package com.syrefen.aikeyboard.base.db;

import android.content.Intent;
import android.util.Log;

import com.ralrivo.zl.framwork.base.ui.BaseActivity;
import com.ralrivo.zl.framwork.base.ui.CActivityManager;
import com.ralrivo.zl.framwork.utils.StringUtil;
import com.syrefen.aikeyboard.base.config.AppConfig;
import com.syrefen.aikeyboard.base.db.model.User;

import java.util.HashMap;
import java.util.Map;

public class UserManager {

    /**
     * Keyed by the id converted to a string, so a User with a null id is stored under the key
     * "null".
     */
    private final Map<String, User> USERS_CACHE = new HashMap<>();
    private User mCurrentUser; // 当前登录用户
    private IUserLoginStateListener mUserLoginStateListener;

    /**
     * volatile, together with the second null check under the lock, makes other threads see a
     * fully built instance.
     */
    private volatile static UserManager instance;
    private UserManager() {
        mUserLoginStateListener = new UserLoginStateListener();
    }

    public static UserManager getInstance() {
        if (instance == null) {
            synchronized (UserManager.class) {
                if (instance == null) {
                    instance = new UserManager();
                }
            }
        }
        return instance;
    }

    public void setToken(String token) {
        AppConfig.saveUserToken(token);
    }

    public String getToken() {
       return AppConfig.readUserToken();
    }

    public void setFlag(Integer flag) {
        AppConfig.saveFlag(flag);
    }

    public Integer getFlag() {
        return AppConfig.readFlag();
    }

    public void setUserId(Long userId) {
        AppConfig.saveUserId(userId);
    }

    public Long getUserId() {
        return AppConfig.readUserId();
    }

    public String getGender() {
        // 1 = male, 2 = female; no stored user reads as unknown
        User user = getCurrentUser();
        int gender = user == null ? 0 : user.getGender();
        if(gender == 1){
            return "男";
        }else if(gender == 2){
            return "女";
        }else{
            return "未知";
        }
    }
    /**
     * 设置当前用户信息
     */
    public void setCurrentUser(User user){
        // A null user clears the in-memory user. updateLocalUser then returns early, leaving any
        // saved database record untouched.
        getInstance().mCurrentUser = user;
        updateLocalUser(user);
    }

    /**
     * 获取当前用户信息
     */
    public User getCurrentUser(){
        // With no cached user, the stored id selects the database record. If that lookup misses,
        // the box is reopened once via init and the query retried. With no stored id the result
        // stays null.
        if(mCurrentUser == null){
            Long userId = getUserId();
            if(userId != null){
                mCurrentUser = DatabaseManagerFactory.getDatabaseManager().queryUser(userId);
                if(mCurrentUser == null){
                    // reload db
                    DatabaseManagerFactory.getDatabaseManager().init();
                    mCurrentUser = DatabaseManagerFactory.getDatabaseManager().queryUser(userId);
                }
            }
        }
        return mCurrentUser;
    }

    private void updateLocalUser(User userInfo) {
        if (userInfo == null) {
            return;
        }
        USERS_CACHE.put(userInfo.getId() + "", userInfo);
        // Only replaces the in-memory user when this record's id equals the id stored in
        // preferences. Other users are cached and saved without becoming current.
        if (userInfo.getId() != null && userInfo.getId().equals(getUserId())) {
            mCurrentUser = userInfo;
        }
        DatabaseManagerFactory.getDatabaseManager().saveUser(userInfo);
    }

    public void onUserLoggedIn(String token, int flag, User user, boolean isReload) {
        if (mUserLoginStateListener != null) {
            mUserLoginStateListener.onUserLoggedIn(token, flag, user, isReload);
        }
    }

    public void onUserLogout() {
        if (mUserLoginStateListener != null) {
            mUserLoginStateListener.onUserLogout();
        }
    }

    public boolean isLoggedIn() {
        // Only the token decides: a stored user id or record without a token still counts as
        // logged out.
        return StringUtil.isNotEmpty(getToken());
    }

    public boolean checkUserLoginStateFromLocal() {
        // Opens the user box before the login check, so later getCurrentUser calls can reach the
        // database.
        DatabaseManagerFactory.getDatabaseManager().init();
        if (isLoggedIn()){
            return true;
        }
        return false;
    }

    public void gotoDesk() {
        // Sends the app to the home screen by starting a home-category intent from the top
        // activity. It needs an activity in the stack, and NEW_TASK launches the home app in its
        // own task.
        BaseActivity topActivityInStack = CActivityManager.getInstance().getTopActivityInStack();
        Intent launcherIntent = new Intent();
        launcherIntent.setAction(Intent.ACTION_MAIN);
        launcherIntent.addCategory(Intent.CATEGORY_HOME);
        launcherIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        topActivityInStack.startActivity(launcherIntent);
    }

    public void gotoLogin() {
    }

    public static class UserLoginStateListener implements IUserLoginStateListener {
        @Override
        public void onUserLoggedIn(String token, int flag, User user, boolean isReload) {
            // token must be non-null. An empty token leaves any stored token in place, while the
            // flag, id and user are overwritten regardless. The id is saved before setCurrentUser
            // so updateLocalUser sees a matching id.
            if (!token.isEmpty()) {
                UserManager.getInstance().setToken(token);
            }
            UserManager.getInstance().setFlag(flag);
            UserManager.getInstance().setUserId(user.getId());
            if(isReload){
                //重新初始化用户相关数据
                DatabaseManagerFactory.getDatabaseManager().init();
            }
            UserManager.getInstance().setCurrentUser(user);

        }

        @Override
        public void onUserLogout() {
            Log.d("okhttp", "onUserLogout : ");
            // Passing null removes each preference key. Afterwards isLoggedIn returns false and
            // getUserId returns null.
            UserManager.getInstance().setToken(null);
            UserManager.getInstance().setFlag(null);
            UserManager.getInstance().setUserId(null);
            UserManager.getInstance().setCurrentUser(null);
            DatabaseManagerFactory.getDatabaseManager().release();
        }
    }

    public interface IUserLoginStateListener {
        void onUserLoggedIn(String token, int flag, User user, boolean isReload);
        void onUserLogout();
    }
}
