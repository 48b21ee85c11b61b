/*
 * Keeps a local SQLite table of video and chapter records and maps its rows to and from
 * VideoChapterModel. SQLiteOpenHelper calls onCreate to build the table on first open and
 * onUpgrade when the version number changes. Inserts let SQLite assign the row key, which the
 * model carries as sr_id. Updates and deletes find rows by that key, while the readers filter by
 * video id, watched value, chapter id or chapter name. Every reader depends on the column order
 * fixed in onCreate.
 */
package com.symera.extraclass;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.symera.extraclass.Model.VideoChapterModel;

import java.util.ArrayList;
import java.util.List;

public class DatabaseHandler extends SQLiteOpenHelper {

    /**
     * Changing this file name makes the helper open a separate, empty database.
     */
    public static final String DATABASE_NAME = "video.db";
    /**
     * Raising this number makes the helper call onUpgrade on next open, which here discards all
     * stored rows.
     */
    private static final int DATABASE_VERSION = 2;

    /**
     * Row key column, filled by SQLite on insert and read back as the model's sr_id.
     */
    private static final String KEY_ID = "id";
    public static final String V_ID = "video_id";
    public static final String CATEGORY_ID = "category_id";
    public static final String CATEGORY_NAME = "category_name";
    public static final String CH_ID = "chapter_id";
    public static final String CHAP_NAME  = "chapter_name";
    public static final String V_NAME  = "video_name";
    public static final String V_URL  = "video_urls";
    public static final String V_IMAGE  = "video_image";
    public static final String V_IMAGE_THUMB  = "video_image_thumb";
    public static final String TOTAL_V_COUNT  = "total_video_count";
    public static final String V_WATCHED  = "video_watched";
    public static final String V_PURCHASED  = "v_purchased";
    public static final String V_LOCK  = "video_lock";
    public static final String TABLE_WATCH = "video_watch";

    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // The column order here sets the positions 0 to 13 that every reader passes to getString,
        // so adding a column in the middle shifts all later indexes. Apart from the key and
        // video_id, every column is TEXT, so counts and flags are stored and compared as strings.
        // KEY_ID declared as INTEGER PRIMARY KEY aliases the rowid, so an insert that leaves it
        // out gets a new unique number.
        String CREATE_WATCH_TABLE = "CREATE TABLE " + TABLE_WATCH + "("
                + KEY_ID + " INTEGER PRIMARY KEY," + V_ID + " INTEGER," + CATEGORY_ID + " TEXT,"
                + CATEGORY_NAME + " TEXT," + CH_ID + " TEXT," + CHAP_NAME + " TEXT," + V_NAME + " TEXT,"
                + V_URL + " TEXT," + V_IMAGE + " TEXT," + V_IMAGE_THUMB + " TEXT," + V_PURCHASED + " TEXT,"
                + TOTAL_V_COUNT + " TEXT," + V_WATCHED + " TEXT," + V_LOCK + " TEXT" +")";

        db.execSQL(CREATE_WATCH_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Drops and re-creates instead of migrating, so every stored row is lost on a version
        // change.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_WATCH);
        onCreate(db);
    }

    public void clearDatabase() {
        SQLiteDatabase db = this.getWritableDatabase();
        // Removes every row but keeps the table and its schema, unlike onUpgrade.
        db.execSQL("DELETE FROM " + TABLE_WATCH);
    }

    /**
     * Returns the row whose video_id equals id, built through the model's full constructor. If
     * several rows share that video id, only the one the cursor yields first is used. A matching
     * row must exist: with no match, moveToFirst returns false and reading the columns throws.
     */
    public VideoChapterModel getvideodataidwise(String id){

        SQLiteDatabase db = getReadableDatabase();

        // The explicit column list fixes the result order to match the constructor arguments
        // regardless of table layout.
        Cursor cursor = db.query(TABLE_WATCH, new String[] { KEY_ID, V_ID,
                        CATEGORY_ID, CATEGORY_NAME, CH_ID, CHAP_NAME, V_NAME, V_URL, V_IMAGE, V_IMAGE_THUMB, V_PURCHASED,
                        TOTAL_V_COUNT, V_WATCHED, V_LOCK}, V_ID + "=?",
                new String[] { String.valueOf(id) }, null, null, null, null);
        if (cursor != null)
            cursor.moveToFirst();

        // Index 0 is the row key, stored as an integer but read as text and parsed; the remaining
        // indexes follow the column list above in constructor argument order.
        VideoChapterModel video = new VideoChapterModel(Integer.parseInt(cursor.getString(0)),
                cursor.getString(1),
                cursor.getString(2),
                cursor.getString(3),
                cursor.getString(4),
                cursor.getString(5),
                cursor.getString(6),
                cursor.getString(7),
                cursor.getString(8),
                cursor.getString(9),
                cursor.getString(10),
                cursor.getString(11),
                cursor.getString(12),
                cursor.getString(13));

        cursor.close();
        return video;
    }

    /**
     * Appends a new row without looking for an existing row with the same video id, so repeated
     * calls for one video create duplicate rows. The key is left out so SQLite assigns it.
     */
    public void addVideoChapterData(VideoChapterModel page) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(V_ID, page.getVideo_id());
        values.put(CATEGORY_ID, page.getCategory_id());
        values.put(CATEGORY_NAME, page.getCategory_name());
        values.put(CH_ID,page.getChapter_id());
        values.put(CHAP_NAME,page.getChapter_name());
        values.put(V_NAME,page.getVideo_name());
        values.put(V_URL,page.getVideo_urls());
        values.put(V_IMAGE,page.getVideo_image());
        values.put(V_IMAGE_THUMB,page.getVideo_image_thumb());
        values.put(V_PURCHASED,page.getV_purchased());
        values.put(TOTAL_V_COUNT,page.getTotal_video_count());
        values.put(V_WATCHED,page.getVideo_watched());
        values.put(V_LOCK,page.getLock());

        db.insert(TABLE_WATCH, null, values);
        db.close();
    }

    /**
     * Overwrites every column except the key on the row whose key equals the model's sr_id, so the
     * model must come from a row read out of this table. Returns the number of rows changed: 1 on
     * a match, 0 when no row has that key.
     */
    public int updateVideoChapterData(VideoChapterModel video) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(V_ID, video.getVideo_id());
        values.put(CATEGORY_ID, video.getCategory_id());
        values.put(CATEGORY_NAME, video.getCategory_name());
        values.put(CH_ID,video.getChapter_id());
        values.put(CHAP_NAME,video.getChapter_name());
        values.put(V_NAME,video.getVideo_name());
        values.put(V_URL,video.getVideo_urls());
        values.put(V_IMAGE,video.getVideo_image());
        values.put(V_IMAGE_THUMB,video.getVideo_image_thumb());
        values.put(V_PURCHASED,video.getV_purchased());
        values.put(TOTAL_V_COUNT,video.getTotal_video_count());
        values.put(V_WATCHED,video.getVideo_watched());
        values.put(V_LOCK,video.getLock());

        // updating row
        return db.update(TABLE_WATCH, values, KEY_ID + " = ?",
                new String[] { String.valueOf(video.getSr_id()) });
    }

    /**
     * Builds one new model per row in the order SQLite returns them; an empty table gives an empty
     * list.
     */
    public List<VideoChapterModel> getAllVideoChapterData() {
        List<VideoChapterModel> videoList = new ArrayList<VideoChapterModel>();
        String selectQuery = "SELECT  * FROM " + TABLE_WATCH;
        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.rawQuery(selectQuery, null);

        // moveToFirst already positions on the first row, which is why a do-while is used; on an
        // empty table it returns false and the loop is skipped.
        if (cursor.moveToFirst()) {
            do {
                VideoChapterModel page = new VideoChapterModel();
                // Position 0 is the key column, parsed from its text form into the model's int
                // sr_id.
                page.setSr_id(Integer.parseInt(cursor.getString(0)));
                page.setVideo_id(cursor.getString(1));
                page.setCategory_id(cursor.getString(2));
                page.setCategory_name(cursor.getString(3));
                page.setChapter_id(cursor.getString(4));
                page.setChapter_name(cursor.getString(5));
                page.setVideo_name(cursor.getString(6));
                page.setVideo_urls(cursor.getString(7));
                page.setVideo_image(cursor.getString(8));
                page.setVideo_image_thumb(cursor.getString(9));
                page.setV_purchased(cursor.getString(10));
                page.setTotal_video_count(cursor.getString(11));
                page.setVideo_watched(cursor.getString(12));
                page.setLock(cursor.getString(13));

                videoList.add(page);
            } while (cursor.moveToNext());
        }

        cursor.close();
        return videoList;
    }

    /**
     * Only the model's sr_id is used; its other fields are ignored, and a key with no row deletes
     * nothing.
     */
    public void deleteVideo(VideoChapterModel video) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_WATCH, KEY_ID + " = ?", new String[] { String.valueOf(video.getSr_id()) });
        db.close();

    }
    /**
     * Counts by fetching every row and taking the cursor's size; an empty table gives 0.
     */
    public int getVideoCount() {
        String countQuery = "SELECT  * FROM " + TABLE_WATCH;

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    /**
     * Matches rows whose watched column equals select and whose chapter_id column equals
     * chapterName, both compared as exact text, so "1" and "01" differ. String.valueOf turns a
     * null argument into the text "null".
     */
    public List<VideoChapterModel> getChapterWiseClicked(String select, String chapterName) {

        List<VideoChapterModel> videoList = new ArrayList<VideoChapterModel>();
        // The ? placeholders bind the values, so quotes in the arguments cannot alter the SQL.
        String selectQuery = "SELECT  * FROM " + TABLE_WATCH + " WHERE " + V_WATCHED + " = ? AND " + CH_ID + " = ?";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(select), String.valueOf(chapterName) });

        if (cursor.moveToFirst()) {
            do {
                VideoChapterModel page = new VideoChapterModel();
                page.setSr_id(Integer.parseInt(cursor.getString(0)));
                page.setVideo_id(cursor.getString(1));
                page.setCategory_id(cursor.getString(2));
                page.setCategory_name(cursor.getString(3));
                page.setChapter_id(cursor.getString(4));
                page.setChapter_name(cursor.getString(5));
                page.setVideo_name(cursor.getString(6));
                page.setVideo_urls(cursor.getString(7));
                page.setVideo_image(cursor.getString(8));
                page.setVideo_image_thumb(cursor.getString(9));
                page.setV_purchased(cursor.getString(10));
                page.setTotal_video_count(cursor.getString(11));
                page.setVideo_watched(cursor.getString(12));
                page.setLock(cursor.getString(13));
                videoList.add(page);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return videoList;
    }

    /**
     * Same watched-column filter as the chapter lookup above, but across all chapters.
     */
    public List<VideoChapterModel> getAllClicked(String select) {

        List<VideoChapterModel> videoList = new ArrayList<VideoChapterModel>();
        String selectQuery = "SELECT  * FROM " + TABLE_WATCH + " WHERE " + V_WATCHED + " = ?";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(select) });

        if (cursor.moveToFirst()) {
            do {
                VideoChapterModel page = new VideoChapterModel();
                page.setSr_id(Integer.parseInt(cursor.getString(0)));
                page.setVideo_id(cursor.getString(1));
                page.setCategory_id(cursor.getString(2));
                page.setCategory_name(cursor.getString(3));
                page.setChapter_id(cursor.getString(4));
                page.setChapter_name(cursor.getString(5));
                page.setVideo_name(cursor.getString(6));
                page.setVideo_urls(cursor.getString(7));
                page.setVideo_image(cursor.getString(8));
                page.setVideo_image_thumb(cursor.getString(9));
                page.setV_purchased(cursor.getString(10));
                page.setTotal_video_count(cursor.getString(11));
                page.setVideo_watched(cursor.getString(12));
                page.setLock(cursor.getString(13));
                videoList.add(page);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return videoList;
    }

    /**
     * Matches the chapter_name column by exact, case-sensitive text under SQLite's default
     * comparison, unlike the lookup above that matches chapter_id.
     */
    public List<VideoChapterModel> getChapterWiseData(String chapterName) {

        List<VideoChapterModel> videoList = new ArrayList<VideoChapterModel>();
        String selectQuery = "SELECT  * FROM " + TABLE_WATCH + " WHERE " + CHAP_NAME + " = ?";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(chapterName) });

        if (cursor.moveToFirst()) {
            do {
                VideoChapterModel page = new VideoChapterModel();
                page.setSr_id(Integer.parseInt(cursor.getString(0)));
                page.setVideo_id(cursor.getString(1));
                page.setCategory_id(cursor.getString(2));
                page.setCategory_name(cursor.getString(3));
                page.setChapter_id(cursor.getString(4));
                page.setChapter_name(cursor.getString(5));
                page.setVideo_name(cursor.getString(6));
                page.setVideo_urls(cursor.getString(7));
                page.setVideo_image(cursor.getString(8));
                page.setVideo_image_thumb(cursor.getString(9));
                page.setV_purchased(cursor.getString(10));
                page.setTotal_video_count(cursor.getString(11));
                page.setVideo_watched(cursor.getString(12));
                page.setLock(cursor.getString(13));
                videoList.add(page);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return videoList;
    }
}
