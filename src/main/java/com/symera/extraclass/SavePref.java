/*
 * Keeps per-user session values and two saved lists in one private SharedPreferences file named by
 * PREFS_NAME. Each scalar getter opens that file and reads one key with a fixed default. If the
 * lookup throws, the getter returns its local initial value instead. Each setter writes one key
 * through apply(), so the value is visible to later reads in this process at once, while the disk
 * write finishes in the background. Notification items are stored as a Gson JSON array under
 * FAVORITES, and PostModel items under FAVORITES2. Every add or remove reads the whole list,
 * changes it in memory and writes the whole list back.
 */
package com.symera.extraclass;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.symera.extraclass.Model.PostModel;
import com.symera.extraclass.Modelnew.Getnotification_Inner;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SavePref {
    /**
     * Key for the JSON array of Getnotification_Inner items; the "like" methods use FAVORITES2
     * instead, in the same file.
     */
    public final String FAVORITES = "Notification";
    /**
     * Every accessor opens this one file, so renaming it leaves values already saved under the old
     * name unreadable.
     */
    public final String PREFS_NAME = "extraclass_prefs";
    /**
     * Used by every method except the "like" group, which takes a Context argument on each call.
     */
    private Context context;


    public SavePref(Context context) {
        this.context = context;

    }


    /**
     * Returns "" both when "classes" was never written and when the lookup throws.
     */
    public String getClasses() {

        String Classes = "";
        try {

            SharedPreferences settings;
            settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            Classes = settings.getString("classes", "");

        } catch (Exception e) {
            e.printStackTrace();
        }
        return Classes;
    }

    /**
     * Under Android's editor rules, passing null removes the key, after which getClasses returns
     * "".
     */
    public void setClasses(String classesid) {

        try {
            SharedPreferences settings;
            SharedPreferences.Editor editor;
            settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

            editor = settings.edit();
            editor.putString("classes", classesid);
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Reads "classesname", which is stored separately from "classes"; setting one does not update
     * the other.
     */
    public String getClassesName() {

        String ClassName = "";
        try {

            SharedPreferences settings;
            settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            ClassName = settings.getString("classesname", "");

        } catch (Exception e) {
            e.printStackTrace();
        }
        return ClassName;
    }

    public void setClassesName(String classesname) {

        try {
            SharedPreferences settings;
            SharedPreferences.Editor editor;
            settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

            editor = settings.edit();
            editor.putString("classesname", classesname);
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }





    /**
     * Defaults to "" when no user name has been stored.
     */
    public String getUserName() {

        String UserName = "";
        try {

            SharedPreferences settings;
            settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            UserName = settings.getString("username", "");

        } catch (Exception e) {
            e.printStackTrace();
        }
        return UserName;
    }

    public void setUserName(String UserName) {

        try {
            SharedPreferences settings;
            SharedPreferences.Editor editor;
            settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

            editor = settings.edit();
            editor.putString("username", UserName);
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Returns the stored "deviceid", or "" when setdeviceid has not run yet.
     */
    public String getdeviceid() {

        String deviceid = "";
        try {

            SharedPreferences settings;
            settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            deviceid = settings.getString("deviceid", "");

        } catch (Exception e) {
            e.printStackTrace();
        }
        return deviceid;
    }

    public void setdeviceid(String fetchdeviceid) {

        try {
            SharedPreferences settings;
            SharedPreferences.Editor editor;
            settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

            editor = settings.edit();
            editor.putString("deviceid", fetchdeviceid);
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Missing key yields "0", but the local "" is returned if getSharedPreferences throws, so
     * callers can see either value.
     */
    public String getOtpFlag() {

        String otpflag = "";
        try {

            SharedPreferences settings;
            settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            otpflag = settings.getString("otpflag", "0");

        } catch (Exception e) {
            e.printStackTrace();
        }
        return otpflag;
    }

    public void setOtpFlag(String flag) {

        try {
            SharedPreferences settings;
            SharedPreferences.Editor editor;
            settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

            editor = settings.edit();
            editor.putString("otpflag", flag);
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Defaults to "" when no phone number has been written.
     */
    public String getUserPhone() {

        String UserPhone = "";
        try {

            SharedPreferences settings;
            settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            UserPhone = settings.getString("userphone", "");

        } catch (Exception e) {
            e.printStackTrace();
        }
        return UserPhone;
    }

    public void setUserPhone(String UserPhone) {

        try {
            SharedPreferences settings;
            SharedPreferences.Editor editor;
            settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

            editor = settings.edit();
            editor.putString("userphone", UserPhone);
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Defaults to the string "0", not "", when no id is saved; the local "" is returned only if
     * the read throws.
     */
    public String getUserId() {

        String UserId = "";
        try {

            SharedPreferences settings;
            settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            UserId = settings.getString("userId", "0");

        } catch (Exception e) {
            e.printStackTrace();
        }
        return UserId;
    }

    public void setUserId(String UserId) {

        try {
            SharedPreferences settings;
            SharedPreferences.Editor editor;
            settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

            editor = settings.edit();
            editor.putString("userId", UserId);
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Like getUserId, an unset "stdId" reads as "0".
     */
    public String getstdId() {

        String stdId = "";
        try {

            SharedPreferences settings;
            settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            stdId = settings.getString("stdId", "0");

        } catch (Exception e) {
            e.printStackTrace();
        }
        return stdId;
    }

    public void setstdId(String stdId) {

        try {
            SharedPreferences settings;
            SharedPreferences.Editor editor;
            settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

            editor = settings.edit();
            editor.putString("stdId", stdId);
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Reads "state"; the display name is kept under a separate key, "statename".
     */
    public String getState() {

        String state = "";
        try {

            SharedPreferences settings;
            settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            state = settings.getString("state", "0");

        } catch (Exception e) {
            e.printStackTrace();
        }
        return state;
    }

    public void setState(String state) {

        try {
            SharedPreferences settings;
            SharedPreferences.Editor editor;
            settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

            editor = settings.edit();
            editor.putString("state", state);
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Unset "statename" reads as "0", the same default as getState, so the two can look alike
     * before either is written.
     */
    public String getStateName() {

        String state = "";
        try {

            SharedPreferences settings;
            settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            state = settings.getString("statename", "0");

        } catch (Exception e) {
            e.printStackTrace();
        }
        return state;
    }

    public void setStateName(String state) {

        try {
            SharedPreferences settings;
            SharedPreferences.Editor editor;
            settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

            editor = settings.edit();
            editor.putString("statename", state);
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Stored as a String; "0" when never set.
     */
    public String getTime() {

        String time = "";
        try {

            SharedPreferences settings;
            settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            time = settings.getString("time", "0");

        } catch (Exception e) {
            e.printStackTrace();
        }
        return time;
    }

    public void setTime(String time) {

        try {
            SharedPreferences settings;
            SharedPreferences.Editor editor;
            settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

            editor = settings.edit();
            editor.putString("time", time);
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Key is "stdtag" with default "0".
     */
    public String getStdTag() {

        String std_tag = "";
        try {

            SharedPreferences settings;
            settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            std_tag = settings.getString("stdtag", "0");

        } catch (Exception e) {
            e.printStackTrace();
        }
        return std_tag;
    }

    public void setStdTag(String std_tag) {

        try {
            SharedPreferences settings;
            SharedPreferences.Editor editor;
            settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

            editor = settings.edit();
            editor.putString("stdtag", std_tag);
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * The getter and setPaymentverfy share the key "Paymentverfy" exactly; changing the spelling
     * in one of them alone hides stored values.
     */
    public String getPaymentverfy() {

        String Payment_Verify = "";
        try {

            SharedPreferences settings;
            settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            Payment_Verify = settings.getString("Paymentverfy", "0");

        } catch (Exception e) {
            e.printStackTrace();
        }
        return Payment_Verify;
    }

    public void setPaymentverfy(String Payment_Verify) {

        try {
            SharedPreferences settings;
            SharedPreferences.Editor editor;
            settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

            editor = settings.edit();
            editor.putString("Paymentverfy", Payment_Verify);
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the "permission" key written by setPermission; the method names differ but the key is
     * the same.
     */
    public String getCheckPermission() {

        String Permission = "";
        try {

            SharedPreferences settings;
            settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            Permission = settings.getString("permission", "0");

        } catch (Exception e) {
            e.printStackTrace();
        }
        return Permission;
    }

    public void setPermission(String Permission) {

        try {
            SharedPreferences settings;
            SharedPreferences.Editor editor;
            settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

            editor = settings.edit();
            editor.putString("permission", Permission);
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns a boxed Boolean that is false both when the key is unset and when the read throws.
     */
    public Boolean getLoggedIn() {

        Boolean loggedin = false;
        try {

            SharedPreferences settings;
            settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            loggedin = settings.getBoolean("loggedin", false);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return loggedin;
    }

    /**
     * putBoolean takes a primitive, so passing a null Boolean fails on unboxing; that
     * NullPointerException is caught and printed, and nothing is stored.
     */
    public void setLoggedIn(Boolean loggedin) {

        try {
            SharedPreferences settings;
            SharedPreferences.Editor editor;
            settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

            editor = settings.edit();
            editor.putBoolean("loggedin", loggedin);
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns 0 when unset. Reading a key stored under another type throws ClassCastException,
     * which is caught, so 0 comes back.
     */
    public int getNotiCount() {

        int NotiCount = 0;
        try {

            SharedPreferences settings;
            settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            NotiCount = settings.getInt("NotiCount", 0);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return NotiCount;
    }

    /**
     * Writes an int; getNotiCount must read it with getInt, or the read fails and falls back to 0.
     */
    public void setNotiCount(int NotiCount) {

        try {
            SharedPreferences settings;
            SharedPreferences.Editor editor;
            settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

            editor = settings.edit();
            editor.putInt("NotiCount", NotiCount);
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Separate counter from NotiCount, also 0 when unset.
     */
    public int getNotiCountRemaining() {

        int NotiCountRemaining = 0;
        try {

            SharedPreferences settings;
            settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            NotiCountRemaining = settings.getInt("NotiCountRemaining", 0);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return NotiCountRemaining;
    }

    public void setNotiCountRemaining(int NotiCountRemaining) {

        try {
            SharedPreferences settings;
            SharedPreferences.Editor editor;
            settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

            editor = settings.edit();
            editor.putInt("NotiCountRemaining", NotiCountRemaining);
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }






    /**
     * The key default is true, so this returns true until setFirstTime stores a value; the local
     * false is returned only when the read throws.
     */
    public Boolean isFirstTime() {

        Boolean FIRSTTIME = false;
        try {

            SharedPreferences settings;
            settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            FIRSTTIME = settings.getBoolean("FIRSTTIME", true);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return FIRSTTIME;
    }

    /**
     * Writing false makes later isFirstTime calls return false; a null argument fails on unboxing
     * and is caught, leaving the key unchanged.
     */
    public void setFirstTime(Boolean first_time) {

        try {
            SharedPreferences settings;
            SharedPreferences.Editor editor;
            settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

            editor = settings.edit();
            editor.putBoolean("FIRSTTIME", first_time);
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }




    /**
     * Replaces the whole stored list with the JSON form of the argument; Gson writes a null list
     * as "null", which getFavorites later parses back to null.
     */
    public void saveFavorites(List<Getnotification_Inner> favorites) {
        try {
            SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            Gson gson = new Gson();
            String jsonFavorites = gson.toJson(favorites);
            editor.putString(FAVORITES, jsonFavorites);
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Appends without any duplicate check, so the same id can appear twice; checkFavoriteItem can
     * be used first to test for it.
     */
    public void addFavorite(Getnotification_Inner product) {
        try {
            List<Getnotification_Inner> favorites = getFavorites();
            // getFavorites returns null when the key was never written, so the first add starts
            // from a new list.
            if (favorites == null)
                favorites = new ArrayList<Getnotification_Inner>();
            favorites.add(product);
            saveFavorites(favorites);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes by index only; product is not used. For a list of 3 items, position 3 throws
     * IndexOutOfBoundsException, which is caught, and the stored list stays as it was.
     */
    public void removeFavorite(Getnotification_Inner product, int position) {
        try {
            ArrayList<Getnotification_Inner> favorites = getFavorites();
            if (favorites != null) {
                favorites.remove(position);
                saveFavorites(favorites);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Compares items by getId() alone. If obj1's id is null the NullPointerException is caught and
     * false is returned; a null id on obj just makes equals return false.
     */
    public boolean check(Getnotification_Inner obj1, Getnotification_Inner obj) {
        boolean check = false;
        try {
            String current = obj1.getId();
            String new_s = obj.getId();
            if (current.equals(new_s)) {
                check = true;

            } else {
                check = false;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return check;
    }


    /**
     * Returns null when FAVORITES is absent, which differs from an empty list. If parsing throws,
     * the preset empty list is returned. A stored "null" also yields null.
     */
    public ArrayList<Getnotification_Inner>  getFavorites() {
        ArrayList<Getnotification_Inner> favorites=new ArrayList<>();
        try {
            SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            if (settings.contains(FAVORITES)) {
                String jsonFavorites = settings.getString(FAVORITES, null);
                Gson gson = new Gson();
                // The anonymous TypeToken subclass keeps the generic element type through erasure,
                // so Gson builds Getnotification_Inner objects rather than generic maps.
                Type listType = new TypeToken<ArrayList<Getnotification_Inner>>() {}.getType();
                favorites = gson.fromJson(jsonFavorites, listType);
            } else
                return null;
        }
        catch (Exception e){
            e.printStackTrace();
        }
        return favorites;
    }


    /**
     * Scans the stored list in order and stops at the first item whose id equals obj's. If any id
     * in the loop is null, the exception is caught and false is returned.
     */
    public boolean checkFavoriteItem(Getnotification_Inner obj) {
        boolean check = false;

        try {
            List<Getnotification_Inner> favorites = getFavorites();
            if (favorites != null) {

                for (Getnotification_Inner favorite : favorites) {
                    if (favorite.getId().equals(obj.getId()) ) {
                        check = true;
                        break;
                    }
                }
            }

        } catch (Exception e) {

            e.printStackTrace();
        }
        return check;

    }


    /**
     * Static key for the PostModel list, kept in the same preferences file as FAVORITES.
     */
    public static final String FAVORITES2 = "Image_Favorite";

    /**
     * Unlike saveFavorites there is no try/catch, so serialization or context errors reach the
     * caller; the whole stored list is overwritten.
     */
    public void saveFavoriteslike(Context context, List<PostModel> favorites) {
        SharedPreferences settings;
        SharedPreferences.Editor editor;

        settings = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        editor = settings.edit();

        Gson gson = new Gson();
        String jsonFavorites = gson.toJson(favorites);

        editor.putString(FAVORITES2, jsonFavorites);

        editor.apply();
    }

    /**
     * Reads, appends and writes back the full list. No duplicate check is made;
     * checkFavoriteItemlike tests for one.
     */
    public void addFavoritelike(Context context, PostModel product) {
        List<PostModel> favorites = getFavoriteslike(context);

        if (favorites == null)
            favorites = new ArrayList<PostModel>();


        // Toast.show must run on a thread with a Looper, normally the main thread. The toast
        // appears before the item is saved.
        Toast.makeText(context, "Added SuccessFully", Toast.LENGTH_SHORT).show();

        favorites.add(product);
        saveFavoriteslike(context, favorites);
    }

    /**
     * No try/catch here, so an out-of-range position throws to the caller before the toast or the
     * save. product is not used.
     */
    public void removeFavoritelike(Context context, PostModel product, int position) {
        ArrayList<PostModel> favorites = getFavoriteslike(context);
        if (favorites != null) {
            favorites.remove(position);
            Toast.makeText(context, " Removed From Favorites\n Refreshing", Toast.LENGTH_SHORT)
                    .show();
            saveFavoriteslike(context, favorites);
        }
    }



    /*to check whether it is already in favorites or not */
    public boolean checklike(PostModel obj1, PostModel obj) {
        // Compares by getD_id(). A null id on obj1 throws NullPointerException to the caller,
        // because this method catches nothing.
        String current = obj1.getD_id();
        String new_s = obj.getD_id();
        if (current.equals(new_s)) {
            return true;
        }
        return false;
    }

    /**
     * Returns null when FAVORITES2 was never written; malformed JSON throws from fromJson to the
     * caller.
     */
    public ArrayList<PostModel> getFavoriteslike(Context context) {
        SharedPreferences settings;

        settings = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        if (settings.contains(FAVORITES2)) {
            String jsonFavorites = settings.getString(FAVORITES2, null);
            Gson gson = new Gson();
            Type listType = new TypeToken<ArrayList<PostModel>>() {}.getType();
            return gson.fromJson(jsonFavorites, listType);
        } else

            return null;
    }


    /**
     * Returns true on the first item whose D_id equals obj's. It returns false when the list is
     * missing or has no match.
     */
    public boolean checkFavoriteItemlike(Context context, PostModel obj) {
        List<PostModel> favorites = getFavoriteslike(context);
        if (favorites != null) {

            for (PostModel favorite : favorites) {
                if (favorite.getD_id().equals(obj.getD_id())) {
                    return true;
                }
            }
        }
        return false;

    }



}
