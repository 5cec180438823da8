/*
 * Keeps one logged-in user and that user's key-value data in Android SharedPreferences, and reads
 * and writes JSON files under a cache directory. A global preferences file stores the id of the
 * last user to log in. Each user id maps to its own preferences file, which holds the user record
 * as Gson JSON under USER_INFO_KEY plus any extra values saved by name. The singleton restores the
 * last user on creation if the stored record still has an id and a token. Login and logout swap
 * the cached prefs and editor that every per-user read and write goes through, while the file
 * helpers ignore login state and all share one directory.
 */
package com.seldator.ble.merchant.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.seldator.cxj.merchant.base.MyApplication;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.lang.reflect.Modifier;

public class UserManager {
    /**
     * Passed to getPrefsByUserId as if it were a user id, so the global file is named the same way
     * as per-user files. It is declared above the static block because the constructor already
     * reads the global file.
     */
    private static final String GLOBAL_DATA_PREF_NAME = "__" + MyApplication.getInstance().getPackageName() + "_global_data__";
    private static final String USER_INFO_KEY = "__user_info__";
    /**
     * Key in the global file holding the last logged-in user id; null or empty means nobody is
     * restored.
     */
    private static final String LAST_LOGIN_KEY = "__global_last_login_user_id__";
    private static UserManager INSTANCE;
    /**
     * Shared by every save and load: pretty-printed output, no HTML escaping, NaN and Infinity
     * allowed, and static or transient fields left out of the JSON.
     */
    private Gson gson = new GsonBuilder()
            .setPrettyPrinting()
            .disableHtmlEscaping()
            .serializeSpecialFloatingPointValues()
            .excludeFieldsWithModifiers(Modifier.STATIC, Modifier.TRANSIENT)
            .create();

    /**
     * Preferences and editor of the current user. getUserPrefs and getUserEditor fill them only
     * while they are null, so login must replace them and logout clears them before another user
     * can be targeted.
     */
    private SharedPreferences prefs;
    private SharedPreferences.Editor prefsEditor;

    static {
        // Runs once when the class loads, after the static constants above, so any saved session
        // is restored before getInstance first returns.
        INSTANCE = new UserManager();
    }
    /**
     * Null when nobody is logged in.
     */
    private UserInfo2 currentUser;

    public static UserManager getInstance() {
        return INSTANCE;
    }

    /**
     * Restores the last session only when the stored record has both a user id and a token; a
     * logged-out record fails that check because logout nulls the token.
     */
    private UserManager() {
        UserInfo2 user = loadSavedUser();
        if (isValidUser(user)) {
            login(user);
        }
    }

    /**
     * Follows the global last-login id to that user's file and parses the stored record; returns
     * null when either the id or the JSON is missing or empty.
     */
    private UserInfo2 loadSavedUser() {
        String lastId = getLastLoginUserId();
        if (lastId == null || lastId.isEmpty()) {
            return null;
        }

        SharedPreferences prefs = getPrefsByUserId(lastId);
        String userJson = prefs.getString(USER_INFO_KEY, null);
        if (userJson == null || userJson.isEmpty()) {
            return null;
        }

        return gson.fromJson(userJson, UserInfo2.class);
    }

    private SharedPreferences getPrefsByUserId(String userId) {
        if (userId == null || userId.isEmpty()) {
            return null;
        }

        // The file name is derived from the id through Md5Util.md5, so each distinct id gets its
        // own private preferences file.
        return MyApplication.getInstance().getSharedPreferences(Md5Util.md5(userId), Context.MODE_PRIVATE);
    }

    /**
     * Returns the cached prefs once set, whatever user is passed; the argument is only checked for
     * a non-empty id.
     */
    private SharedPreferences getUserPrefs(UserInfo2 user) {
        if (user == null || user.userId == null || user.userId.isEmpty()) {
            return null;
        }

        if (prefs == null) {
            prefs = getPrefsByUserId(user.userId);
        }

        return prefs;
    }

    /**
     * Returns null when no prefs can be found; otherwise creates one editor on first call and
     * reuses it afterwards.
     */
    private SharedPreferences.Editor getUserEditor(UserInfo2 user) {
        SharedPreferences prefs = getUserPrefs(user);
        if (prefsEditor == null && prefs != null) {
            prefsEditor = prefs.edit();
        }

        return prefsEditor;
    }

    /**
     * A user counts as logged in only with a non-empty id and a non-empty token; a null user is
     * rejected.
     */
    private boolean isValidUser(UserInfo2 user) {
        if (user == null || user.userId == null || user.userId.isEmpty()
                || user.token == null || user.token.isEmpty()) {
            return false;
        }

        return true;
    }

    /**
     * Writes the whole record as JSON with a synchronous commit, and is silently skipped when no
     * editor can be made.
     */
    private void saveUserInfo(UserInfo2 user) {
        SharedPreferences.Editor editor = getUserEditor(user);
        if (editor != null) {
            editor.putString(USER_INFO_KEY, gson.toJson(user)).commit();
        }
    }

    /**
     * Stores obj as JSON under name in the current user's file. A null obj writes a null string,
     * which getUserData then reports as null. Does nothing when name is empty or nobody is logged
     * in.
     */
    public void saveUserData(String name, Object obj) {
        if (name == null || name.isEmpty()) {
            return;
        }

        if (!isLoggedIn()) {
            return;
        }

        String text = null;
        if (obj != null) {
            text = gson.toJson(obj);
        }

        SharedPreferences.Editor editor = getUserEditor(currentUser);
        if (editor != null) {
            editor.putString(name, text).commit();
        }
    }

    public void saveUserInt(String name, int i) {
        if (name == null || name.isEmpty()) {
            return;
        }

        if (!isLoggedIn()) {
            return;
        }

        SharedPreferences.Editor editor = getUserEditor(currentUser);
        if (editor != null) {
            editor.putInt(name, i).commit();
        }
    }

    /**
     * Returns the cache root with a trailing separator, creating the directory on first use, and
     * returns null only if it is missing and cannot be created. The path is the same whoever is
     * logged in.
     */
    public String getUserDataDir() {
        String cacheRootDir = getCacheRootDir();
        String dirName = cacheRootDir + File.separator;
        File cacheDir = new File(dirName);
        if (cacheDir.exists() && cacheDir.isDirectory()) {
            return dirName;
        } else if (cacheDir.mkdirs()) {
            return dirName;
        }

        return null;
    }

    /**
     * Re-reads the persisted record on each call instead of using currentUser, so it returns null
     * after logout, which clears the last-login id.
     */
    public String getUserName() {
        UserInfo2 user = loadSavedUser();
        if (user == null) {
            return null;
        }

        return user.userName;
    }

    /**
     * Reads the whole file in 1024-char chunks and parses it as JSON into classOfT. A missing or
     * empty file gives null, and any read or parse exception is printed and also turned into null.
     */
    public <T> T loadObjectFromFile(String fileName, Class<T> classOfT) {
        if (fileName == null || fileName.isEmpty() || classOfT == null) {
            return null;
        }

        String filesPath = getUserDataDir();
        if (filesPath == null) {
            return null;
        }

        String name = filesPath + File.separator + fileName;
        File file = new File(name);
        if (!file.exists()) {
            return null;
        }

        try (FileReader fr = new FileReader(file)) {
            StringBuffer sb = new StringBuffer();
            char[] buffer = new char[1024];
            int len = 0;
            while (-1 != (len = fr.read(buffer))) {
                sb.append(buffer, 0, len);
            }

            String content = sb.toString();
            if (content == null || content.isEmpty()) {
                return null;
            }

            return gson.fromJson(content, classOfT);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Follows the same reading steps as loadObjectFromFile but returns the raw text.
     */
    public String loadStringFromFile(String fileName) {
        if (fileName == null || fileName.isEmpty()) {
            return null;
        }

        String filesPath = getUserDataDir();
        if (filesPath == null) {
            return null;
        }

        String name = filesPath + File.separator + fileName;
        File file = new File(name);
        if (!file.exists()) {
            return null;
        }

        try (FileReader fr = new FileReader(file)) {
            StringBuffer sb = new StringBuffer();
            char[] buffer = new char[1024];
            int len = 0;
            while (-1 != (len = fr.read(buffer))) {
                sb.append(buffer, 0, len);
            }

            String content = sb.toString();
            if (content == null || content.isEmpty()) {
                return null;
            }

            return content;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Returns null when nobody is logged in or when the key is missing or holds an empty string;
     * otherwise parses the stored JSON into classOfT.
     */
    public <T> T getUserData(String name, Class<T> classOfT) {
        if (name == null || name.isEmpty() || classOfT == null) {
            return null;
        }

        if (!isLoggedIn()) {
            return null;
        }

        SharedPreferences prefs = getUserPrefs(currentUser);
        if (prefs == null) {
            return null;
        }

        String text = prefs.getString(name, null);
        if (text == null || text.isEmpty()) {
            return null;
        }

        return gson.fromJson(text, classOfT);
    }

    /**
     * Falls back to defaultValue for an empty name, when nobody is logged in, or when the key is
     * missing.
     */
    public int getUserInt(String name, int defaultValue) {
        if (name == null || name.isEmpty()) {
            return defaultValue;
        }

        if (!isLoggedIn()) {
            return defaultValue;
        }

        SharedPreferences prefs = getUserPrefs(currentUser);
        if (prefs == null) {
            return defaultValue;
        }

        return prefs.getInt(name, defaultValue);
    }

    /**
     * Only checks that the file exists in the shared data directory; login is not required.
     */
    public boolean hasUserDataFile(String fileName) {
        Log.i("reCache", "hasUserDataFile...." + fileName);
        if (fileName == null || fileName.isEmpty()) {
            return false;
        }

        String filesPath = getUserDataDir();
        if (filesPath == null) {
            return false;
        }

        String name = filesPath + File.separator + fileName;
        return new File(name).exists();
    }

    /**
     * True only when a user is logged in and that user's file contains the key.
     */
    public boolean hasUserData(String name) {
        if (name == null || name.isEmpty()) {
            return false;
        }

        if (!isLoggedIn()) {
            return false;
        }

        SharedPreferences prefs = getUserPrefs(currentUser);
        if (prefs == null) {
            return false;
        }

        return prefs.contains(name);
    }

    /**
     * Rejects users without an id or a token. Otherwise it strips the token from the previously
     * saved record and writes that record back through the cached editor, then switches to the new
     * user.
     */
    public void login(UserInfo2 user) {
        if (!isValidUser(user)) {
            Log.e(getClass().getName(), "User has no id or token, can not do login.");
            return;
        }

        UserInfo2 lastUser = loadSavedUser();
        if (lastUser != null) {
            lastUser.token = null;
            saveUserInfo(lastUser);
        }

        currentUser = user;
        // Replaced unconditionally because getUserPrefs and getUserEditor only fill these while
        // null; without this, the new user's data would go into the previous user's file.
        prefs = getPrefsByUserId(currentUser.userId);
        prefsEditor = prefs.edit();
        saveUserInfo(currentUser);
        // Recorded last, so the next app start restores this user.
        saveLastLoginUserId(currentUser.userId);
    }

    /**
     * Record persisted as JSON; Gson writes and reads all three public fields.
     */
    public static class UserInfo2 {
        public String userName;
        public String userId;
        public String token;
    }

    /**
     * Clears the last-login id first so the next start restores nobody. It then saves the record
     * with a null token before dropping the cached user, prefs and editor.
     */
    public void logout() {
        if (!isLoggedIn()) {
            return;
        }


        saveLastLoginUserId(null);
        currentUser.token = null;
        saveUserInfo(currentUser);
        currentUser = null;
        prefs = null;
        prefsEditor = null;
    }

    /**
     * Deletes the named file from the shared directory if it is present; the result of the delete
     * is ignored.
     */
    public void removeUserDataFile(String fileName) {
        Log.e("UserDataFile", "removeUserDataFile: " + fileName);
        if (fileName == null || fileName.isEmpty()) {
            return;
        }

        String filesPath = getUserDataDir();
        if (filesPath == null) {
            return;
        }

        String name = filesPath + File.separator + fileName;
        File file = new File(name);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * Removes the key from the current user's file, and does nothing when nobody is logged in.
     */
    public void removeUserData(String name) {
        if (name == null || name.isEmpty()) {
            return;
        }

        if (!isLoggedIn()) {
            return;
        }

        Log.i("removeUserExtraData", name);
        SharedPreferences.Editor editor = getUserEditor(currentUser);
        if (editor != null) {
            editor.remove(name).commit();
        }
    }

    /**
     * Writes obj as JSON and replaces any earlier content, because append is false. A null obj
     * deletes the file instead. I/O errors are printed and swallowed, so the caller gets no signal
     * of failure.
     */
    public void saveUserDataToFile(String fileName, Object obj) {
        Log.e("UserDataFile", "saveUserDataToFile: " + fileName);
        if (fileName == null || fileName.isEmpty()) {
            return;
        }

        String filesPath = getUserDataDir();
        if (filesPath == null) {
            return;
        }

        String name = filesPath + File.separator + fileName;

        String text = null;
        if (obj != null) {
            text = gson.toJson(obj);
        }

        FileWriter fw;
        File file = new File(name);
        if (text == null) {
            if (file.exists()) {
                file.delete();
            }
            return;
        }

        try {
            if (!file.exists()) {
                file.createNewFile();
            }
            fw = new FileWriter(file, false);
            try {
                fw.write(text);
                fw.flush();
            } finally {
                fw.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passing null clears the stored id, as logout does.
     */
    private void saveLastLoginUserId(String id) {
        getGlobalEditor().putString(LAST_LOGIN_KEY, id).commit();
    }

    private SharedPreferences getGlobalPrefs() {
        return getPrefsByUserId(GLOBAL_DATA_PREF_NAME);
    }

    /**
     * Each call makes a fresh editor on the global file.
     */
    private SharedPreferences.Editor getGlobalEditor() {
        return getGlobalPrefs().edit();
    }

    private String getLastLoginUserId() {
        return getGlobalPrefs().getString(LAST_LOGIN_KEY, null);
    }
    /**
     * Points to the app's cache directory plus a tracks folder; getUserDataDir builds on this
     * path.
     */
    public String getCacheRootDir() {
        return MyApplication.getInstance().getCacheDir().getPath() + File.separator + "tracks";
    }

    /**
     * Returns null rather than a user whose id or token is missing.
     */
    public UserInfo2 getCurrentUser() {
        //获取当前用户
        return isLoggedIn() ? currentUser : null;
    }

    /**
     * Logged in means currentUser passes isValidUser.
     */
    public boolean isLoggedIn() {
        return isValidUser(currentUser);
    }


}
