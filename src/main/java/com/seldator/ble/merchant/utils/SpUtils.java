/*
 * Stores app data in one private SharedPreferences file named by PREFS_NAME. init must run once to
 * set the static prefs that most methods read and write; clearAll, containsKey, getAllEntries and
 * removeKey open the same file from the Context they receive and work without init. Simple types
 * are stored natively, maps and lists as Gson JSON text, and other objects as Base64-encoded Java
 * serialization. Writes go through EditorApplier (apply when found, otherwise commit) or call
 * apply or commit directly.
 */
package com.seldator.ble.merchant.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SpUtils {
    public static final String TAG = "SharedPreferenceUtil";

    public static void clearAll(Context ctx) {
        // Removes every key in the file, including the "token" that SessionUtils removes on
        // logout.
        SharedPreferences.Editor editor = ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.clear();
        EditorApplier.applyEditor(editor);
    }

    public static boolean containsKey(Context ctx, String key) {
        // Mode 0 is MODE_PRIVATE, so this opens the same file as the other methods.
        SharedPreferences preferences = ctx.getSharedPreferences(PREFS_NAME, 0);
        return preferences.contains(key);
    }

    public static Object getValue(String key, Object defaultObject) {
        // The getter is chosen by the runtime type of defaultObject, so the default must match how
        // the key was written. A Double or null default returns null, and reading a key stored as
        // another type makes SharedPreferences throw ClassCastException.
        if (defaultObject instanceof String) {
            return prefs.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return prefs.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Float) {
            return prefs.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return prefs.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Long) {
            return prefs.getLong(key, (Long) defaultObject);
        } else {
            return null;
        }
    }

    public static Map<String, ?> getAllEntries(Context ctx) {
        return ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getAll();
    }

    public static <V> HashMap<java.lang.Object, V> getMapObject(String key, Class<V> c) {
        // A missing key gives "", which Gson turns into null, so this method returns null rather
        // than an empty map.
        String str = prefs.getString(key, "");
        Gson gson = new Gson();
        Type type = new TypeToken<HashMap<java.lang.Object, JsonElement>>() {
        }.getType();
        HashMap<java.lang.Object, JsonElement> raw = gson.fromJson(str, type);
        if (raw == null) {
            return null;
        }
        HashMap<java.lang.Object, V> map = new HashMap<>();
        for (Map.Entry<java.lang.Object, JsonElement> entry : raw.entrySet()) {
            // Each value is converted to c separately, so every stored value must have the shape
            // of c.
            map.put(entry.getKey(), gson.fromJson(entry.getValue(), c));
        }
        return map;
    }

    public static <V> HashMap<java.lang.Object, V> getJsonMap(String key, Class<V> c) {
        String mapJSON = prefs.getString(key, "");
        HashMap<Object, V> json = new HashMap<>();
        Gson gson = new Gson();
        // Expects the stored text to be a JSON object; getMap returns early on an empty value
        // before calling this.
        JsonObject jsonObject = new JsonParser().parse(mapJSON).getAsJsonObject();
        Set<Map.Entry<String, JsonElement>> entrySet = jsonObject.entrySet();
        for (Map.Entry<String, JsonElement> entry : entrySet) {
            // The cast needs every value to be a JSON object, so a stored map of plain numbers or
            // strings fails here with ClassCastException.
            json.put(entry.getKey(), gson.fromJson((JsonObject) entry.getValue(), c));
        }
        // Logs the whole stored object at error level on every read.
        Log.e("SharedPreferencesUtil", jsonObject.toString());
        return json;
    }

    /**
     * The getJsonMap map with the key type the caller names (the stored keys are Strings); a key
     * never stored gives an empty map.
     */
    @SuppressWarnings("unchecked")
    public static <K, V> HashMap<K, V> getMap(String key, Class<V> c) {
        if (prefs.getString(key, "").isEmpty()) {
            return new HashMap<>();
        }
        // The double cast compiles because generics are erased and checks nothing at runtime, so
        // the keys stay Strings whatever K the caller names.
        return (HashMap<K, V>) (HashMap) getJsonMap(key, c);
    }

    public static <T> List<T> getList(String key, Class<T> clazz) {
        List<T> datalist = new ArrayList<T>();
        String json = prefs.getString(key, "");
        // A missing key gives an empty list, not null; otherwise the text must be a JSON array,
        // read element by element into clazz.
        if (json.equals("") || json.length() <= 0) {
            return datalist;
        }
        Gson gson = new Gson();
        JsonArray array = new JsonParser().parse(json).getAsJsonArray();
        for (final JsonElement elem : array) {
            datalist.add(gson.fromJson(elem, clazz));
        }
        return datalist;
    }

    /**
     * Static and set only by the constructor through init; any method that reads it before init
     * throws NullPointerException.
     */
    private static SharedPreferences prefs;
    public static final String PREFS_NAME = "tool_test_data";
    private static SpUtils instance;

    private SpUtils(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static Object getSerializable(String key) {
        try {
            String productBase64 = prefs.getString(key, "");

            //读取字节
            if (productBase64 == null || productBase64.equals("")) {
                return null;
            }
            // Reverses putSerializable: Base64 decoding with DEFAULT flags, then Java
            // deserialization. Any exception, including one for a class changed since it was
            // stored, is printed and gives null.
            byte[] base64 = Base64.decode(productBase64.getBytes(), Base64.DEFAULT);

            //封装到字节流
            ByteArrayInputStream bais = new ByteArrayInputStream(base64);
            //再次封装
            ObjectInputStream bis = new ObjectInputStream(bais);
            //读取对象
            Object obj = bis.readObject();
            bais.close();
            bis.close();
            return obj;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void putValue(String key, Object obj) {
        SharedPreferences.Editor editor = prefs.edit();
        // A null value writes nothing and keeps the old value, unlike putSerializable, where null
        // removes the key.
        if (obj == null) {
            return;
        }
        if (obj instanceof String) {
            editor.putString(key, (String) obj);
        } else if (obj instanceof Integer) {
            editor.putInt(key, ((Integer) obj).intValue());
        } else if (obj instanceof Float) {
            editor.putFloat(key, ((Float) obj).floatValue());
        } else if (obj instanceof Boolean) {
            editor.putBoolean(key, ((Boolean) obj).booleanValue());
        } else if (obj instanceof Long) {
            editor.putLong(key, ((Long) obj).longValue());
        } else {
            // Other types are stored as their toString() text, so a Double 1.5 is saved as the
            // String "1.5" and getValue with a Double default cannot read it back.
            editor.putString(key, obj.toString());
        }
        EditorApplier.applyEditor(editor);
    }

    public static <K, V> boolean putMap(String key, Map<K, V> map) {
        SharedPreferences.Editor editor = prefs.edit();
        boolean success = true;
        try {
            Gson gson = new Gson();
            // Written as JSON text, the format that getMap, getJsonMap and getMapObject read back.
            editor.putString(key, gson.toJson(map));
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
        }
        // apply() runs even after a failure, when nothing was put, so the stored value is kept;
        // the return value reflects only the JSON step, not the asynchronous disk write.
        editor.apply();
        return success;
    }

    public static <T> boolean putList(String key, List<T> t) {
        SharedPreferences.Editor editor = prefs.edit();
        boolean success = true;
        JsonArray array = new JsonArray();
        try {
            Gson gson = new Gson();
            // A null list throws here inside the try and is reported as false.
            for (int i = 0; i < t.size(); i++) {
                array.add(gson.toJsonTree(t.get(i)));
            }
            // The list is stored as one JSON array string, which getList reads back.
            editor.putString(key, array.toString());
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
        }
        editor.apply();
        return success;
    }

    public static void removeKey(Context ctx, String key) {
        SharedPreferences.Editor editor = ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.remove(key);
        EditorApplier.applyEditor(editor);
    }

    public static <K, V> void putHashMap(String key, HashMap<K, V> kvHashMap) {
        Gson gson = new Gson();
        String strJson = gson.toJson(kvHashMap);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString(key, strJson);
        // commit() writes synchronously, unlike putMap's apply(); its result is dropped, so the
        // caller gets no success flag.
        edit.commit();
    }

    public static void init(Context context) {
        // Only the first call creates the instance, so later calls, even with another Context,
        // leave prefs unchanged.
        if (instance == null) instance = new SpUtils(context);
    }

    public static boolean putSerializable(String key, Object obj) {
        if (obj == null) {
            // Null removes the key and returns commit's result.
            return prefs.edit().remove(key).commit();
        } else {
            //对象写出到字节流
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            //再次封装到对象流
            ObjectOutputStream bos = null;

            try {
                // An object that cannot be serialized ends with an IOException here, so the method
                // returns false and stores nothing.
                bos = new ObjectOutputStream(baos);

                //把某个对象写出
                bos.writeObject(obj);

            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
            //获取字节
            byte[] productBase64 = baos.toByteArray();

            //然后将字节数组----->字符串
            String product = new String(Base64.encode(productBase64, Base64.DEFAULT));

            try {

                baos.close();
                bos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(key, product);
            // commit() makes the return value report whether the write reached storage.
            return editor.commit();
        }
    }

    /**
     * Prefers apply() when the method can be found and otherwise falls back to commit().
     */
    private static class EditorApplier {

        /**
         * Looked up once when the class loads and reused for every call.
         */
        private static final java.lang.reflect.Method applyMethod = findApplyMethod();

        public static void applyEditor(SharedPreferences.Editor editor) {
            try {
                if (applyMethod != null) {
                    applyMethod.invoke(editor);
                    return;

                }
            } catch (IllegalArgumentException e) {
            } catch (IllegalAccessException e) {
            } catch (java.lang.reflect.InvocationTargetException e) {
            }
            // Any reflective failure above is swallowed and falls through to here, so the edit is
            // still written.
            editor.commit();

        }

        private static java.lang.reflect.Method findApplyMethod() {
            try {
                Class cls = SharedPreferences.Editor.class;
                return cls.getMethod("apply");
            } catch (NoSuchMethodException e) {
            }
            // Null when apply is absent, which makes applyEditor always use commit().
            return null;
        }


    }
}
