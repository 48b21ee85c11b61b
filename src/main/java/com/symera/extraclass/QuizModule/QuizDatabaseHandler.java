/*
 * Keeps quiz questions and quiz results in a local SQLite database named ErnQuizDB, built on
 * Android's SQLiteOpenHelper. The quizdata table holds one row per question with its four options,
 * the correct answer, the attempted state, the chosen answer and a submitted flag. The
 * analysequizdata table holds one row per result with right and wrong counts, a standard id, an
 * attempted count and a date. Every column but id is TEXT, and the list readers map columns by
 * position from SELECT *, so they depend on the column order in onCreate. Inserts leave id to
 * SQLite, and updates and deletes find rows by that id, carried on the models as Srid.
 */
package com.symera.extraclass.QuizModule;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.symera.extraclass.AnalyseQuizDataModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Each method gets the database from the helper itself, so callers never open it first. The
 * methods that call db.close() rely on the helper to open a new connection on the next call.
 */
public class QuizDatabaseHandler extends SQLiteOpenHelper {

    // All Static variables
    // Database Version
    private static final int DATABASE_VERSION = 2;

    // Database Name
    private static final String DATABASE_NAME = "ErnQuizDB";

    // Quiz table name
    private static final String TABLE_QUIZ = "quizdata";

    // Quiz table column names
    private static final String KEY_ID = "id";
    /**
     * The quizdata columns follow id in this order, and cursor indices 1 to 14 in the question
     * readers assume that order.
     */
    private static final String KEY_QID = "Q_id";
    private static final String KEY_STID = "St_id";
    private static final String KEY_STNAME = "St_name";
    private static final String KEY_CID = "C_id";
    private static final String KEY_CATNAME = "C_name";
    private static final String KEY_QUESTION = "Question";
    private static final String KEY_OPTION1 = "Option1";
    private static final String KEY_OPTION2 = "Option2";
    private static final String KEY_OPTION3 = "Option3";
    private static final String KEY_OPTION4 = "Option4";
    private static final String KEY_ANSWER = "Answer";
    private static final String KEY_ATTEMPTED = "Attempted";
    private static final String KEY_SELECTEDABNS = "Selectedans";
    private static final String KEY_SUBMITED = "Submited";


    /**
     * The results table reuses the id, St_id, St_name, C_id, C_name, Submited and Attempted names,
     * so one constant names the column in both tables.
     */
    private static final String TABLE_ANALYSEQUIZ = "analysequizdata";

    /**
     * Stand_id is a separate column from St_id. The category and date result readers filter on
     * Stand_id, while deleterow filters on St_id.
     */
    private static final String KEY_RIGHT_ANS = "rightans";
    private static final String KEY_WRONG_ANS = "wrongans";
    private static final String KEY_STANDAREDID = "Stand_id";
    private static final String KEY_DATE = "date";




    /**
     * No cursor factory is passed. The helper only creates or opens the file, and runs onCreate or
     * onUpgrade, on the first getReadableDatabase or getWritableDatabase call.
     */
    public QuizDatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Runs when the database file does not exist yet, and again from onUpgrade. quizdata is
     * created without IF NOT EXISTS, which works because onUpgrade drops it just before.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // SELECT * on quizdata returns 0 id, 1 Q_id, 2 St_id, 3 St_name, 4 C_id, 5 C_name, 6
        // Question, 7 to 10 Option1 to Option4, 11 Answer, 12 Attempted, 13 Selectedans, 14
        // Submited. A new column must go at the end, or every getString index in the readers must
        // move.
        String CREATE_TABLE_QUIZ = "CREATE TABLE " + TABLE_QUIZ + "(" + KEY_ID
                + " INTEGER PRIMARY KEY," + KEY_QID + " TEXT," + KEY_STID + " TEXT," + KEY_STNAME + " TEXT," + KEY_CID + " TEXT,"
                + KEY_CATNAME + " TEXT," + KEY_QUESTION + " TEXT," + KEY_OPTION1 + " TEXT," + KEY_OPTION2 + " TEXT," + KEY_OPTION3 + " TEXT,"
                 + KEY_OPTION4 + " TEXT," + KEY_ANSWER + " TEXT," + KEY_ATTEMPTED + " TEXT,"
                + KEY_SELECTEDABNS + " TEXT," + KEY_SUBMITED + " TEXT" + ")";
        db.execSQL(CREATE_TABLE_QUIZ);

        // Columns read back as 0 id, 1 St_id, 2 St_name, 3 C_id, 4 C_name, 5 Submited, 6 rightans,
        // 7 wrongans, 8 Stand_id, 9 Attempted, 10 date. Counts are stored as TEXT too, so callers
        // parse them.
        // IF NOT EXISTS: onUpgrade drops only quizdata, so the kept results table is reused.
        String CREATE_TABLE_ANALYSE = "CREATE TABLE IF NOT EXISTS " + TABLE_ANALYSEQUIZ + "(" + KEY_ID
                + " INTEGER PRIMARY KEY," + KEY_STID + " TEXT," + KEY_STNAME + " TEXT," + KEY_CID + " TEXT,"
                + KEY_CATNAME + " TEXT," + KEY_SUBMITED + " TEXT," + KEY_RIGHT_ANS + " TEXT," + KEY_WRONG_ANS + " TEXT,"
                + KEY_STANDAREDID + " TEXT," + KEY_ATTEMPTED + " TEXT," + KEY_DATE + " TEXT" + ")";
        db.execSQL(CREATE_TABLE_ANALYSE);

    }

    /**
     * Runs when the stored version is below DATABASE_VERSION, which is 2. Every question row is
     * lost, with its attempted state and chosen answer, while result rows survive. Raising the
     * version therefore resets the questions but keeps the results.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_QUIZ);
        // Create tables again
        onCreate(db);
    }

    /**
     * Empties quizdata only, and results stay. id is INTEGER PRIMARY KEY without AUTOINCREMENT,
     * and SQLite gives the largest rowid plus one, or 1 in an empty table, so new questions are
     * numbered from 1 again after this.
     */
    public void clearDatabase() {
        String clearDBQuery = "DELETE FROM "+TABLE_QUIZ;
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL(clearDBQuery);
    }

    /**
     * Deletes every result row for one St_id and C_id pair and returns true if at least one row
     * went.
     */
    public boolean deleterow(String cid, String sid) {

        SQLiteDatabase db = this.getWritableDatabase();

        // The method takes (cid, sid) but binds {sid, cid}, which matches the St_id-then-C_id
        // order of the placeholders. Changing either side alone would compare each id against the
        // wrong column.
        return db.delete(TABLE_ANALYSEQUIZ, KEY_STID + "=?"
                + " AND " + KEY_CID + "= ?", new String[]{String.valueOf(sid), String.valueOf(cid)}) > 0;

    }

    /**
     * Looks up one question by id. It lists the 15 columns explicitly, in the order the
     * QuizDataModel constructor takes them, and returns null when no row has that id.
     */
    public QuizDataModel getquizdataidwise(int intid) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query(TABLE_QUIZ, new String[]{KEY_ID,
                        KEY_QID, KEY_STID, KEY_STNAME, KEY_CID, KEY_CATNAME, KEY_QUESTION, KEY_OPTION1, KEY_OPTION2, KEY_OPTION3,
                        KEY_OPTION4, KEY_ANSWER, KEY_ATTEMPTED, KEY_SELECTEDABNS, KEY_SUBMITED}, KEY_ID + "=?",
                new String[]{String.valueOf(intid)}, null, null, null, null);
        QuizDataModel quizDataModel = null;
        if (cursor != null && cursor.moveToFirst()) {

            // The id is read as text and parsed back to int. For an INTEGER PRIMARY KEY this is
            // its decimal form, so "7" gives 7.
            quizDataModel = new QuizDataModel(Integer.parseInt(cursor.getString(0)), cursor.getString(1), cursor.getString(2), cursor.getString(3),
                    cursor.getString(4), cursor.getString(5), cursor.getString(6), cursor.getString(7), cursor.getString(8),
                    cursor.getString(9), cursor.getString(10), cursor.getString(11), cursor.getString(12), cursor.getString(13),
                    cursor.getString(14));

        }
        // The cursor is closed on both paths, including when no row matched.
        if (cursor != null) {
            cursor.close();
        }
        return quizDataModel;

    }

    // code to add a new quiz question
    public void addQuizData(QuizDataModel quizDataModel) {
        // id is not put, so SQLite assigns the next rowid. Any Srid already on the model is
        // ignored here, and the new id is only known by reading the row back.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_QID, quizDataModel.getQ_id());
        values.put(KEY_STID, quizDataModel.getSt_id());
        values.put(KEY_STNAME, quizDataModel.getSt_name());
        values.put(KEY_CID, quizDataModel.getC_id());
        values.put(KEY_CATNAME, quizDataModel.getC_name());
        values.put(KEY_QUESTION, quizDataModel.getQuestion());
        values.put(KEY_OPTION1, quizDataModel.getOption1());
        values.put(KEY_OPTION2, quizDataModel.getOption2());
        values.put(KEY_OPTION3, quizDataModel.getOption3());
        values.put(KEY_OPTION4, quizDataModel.getOption4());
        values.put(KEY_ANSWER, quizDataModel.getAnswer());
        values.put(KEY_ATTEMPTED, quizDataModel.getAttempted());
        values.put(KEY_SELECTEDABNS, quizDataModel.getSelectedans());
        values.put(KEY_SUBMITED, quizDataModel.getSubmited());


        // Inserting Row
        db.insert(TABLE_QUIZ, null, values);
        // This ends the connection. The helper opens a new one on its next getWritableDatabase or
        // getReadableDatabase call.
        db.close(); // Closing database connection
    }

    /**
     * Appends one result row with id left to SQLite. Calling again for the same student and
     * category adds a second row instead of replacing the first, and both are then counted by the
     * category and date readers.
     */
    public void addAnalyseQuizData(AnalyseQuizDataModel analyseQuizDataModel) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_STID, analyseQuizDataModel.getSt_id());
        values.put(KEY_STNAME, analyseQuizDataModel.getSt_name());
        values.put(KEY_CID, analyseQuizDataModel.getC_id());
        values.put(KEY_CATNAME, analyseQuizDataModel.getC_name());
        values.put(KEY_SUBMITED, analyseQuizDataModel.getSubmited());
        values.put(KEY_RIGHT_ANS, analyseQuizDataModel.getRightans());
        values.put(KEY_WRONG_ANS, analyseQuizDataModel.getWrongans());
        values.put(KEY_STANDAREDID, analyseQuizDataModel.getStand_id());
        values.put(KEY_ATTEMPTED, analyseQuizDataModel.getAttempted());
        values.put(KEY_DATE, analyseQuizDataModel.getDate());


        // Inserting Row
        db.insert(TABLE_ANALYSEQUIZ, null, values);
        db.close(); // Closing database connection
    }


    // code to get all analyse rows in a list
    public List<AnalyseQuizDataModel> getAllQuizDataAnalyse() {
        // The list is returned empty, never null, when the table has no rows, because moveToFirst
        // is then false.
        List<AnalyseQuizDataModel> analyseQuizDataModelArrayList = new ArrayList<AnalyseQuizDataModel>();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_ANALYSEQUIZ;

        SQLiteDatabase db = this.getWritableDatabase();
        // SELECT * returns columns in the order listed in onCreate's comment, which the indices 0
        // to 10 below follow.
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                AnalyseQuizDataModel analyseQuizDataModel = new AnalyseQuizDataModel();
                analyseQuizDataModel.setSrid(Integer.parseInt(cursor.getString(0)));
                analyseQuizDataModel.setSt_id(cursor.getString(1));
                analyseQuizDataModel.setSt_name(cursor.getString(2));
                analyseQuizDataModel.setC_id(cursor.getString(3));
                analyseQuizDataModel.setC_name(cursor.getString(4));
                analyseQuizDataModel.setSubmited(cursor.getString(5));
                analyseQuizDataModel.setRightans(cursor.getString(6));
                analyseQuizDataModel.setWrongans(cursor.getString(7));
                analyseQuizDataModel.setStand_id(cursor.getString(8));
                analyseQuizDataModel.setAttempted(cursor.getString(9));
                analyseQuizDataModel.setDate(cursor.getString(10));

                // Adding row to list
                analyseQuizDataModelArrayList.add(analyseQuizDataModel);
            } while (cursor.moveToNext());
        }

        cursor.close();
        // return row list
        return analyseQuizDataModelArrayList;
    }


    // code to get all quiz questions in a list
    public List<QuizDataModel> getAllQuizData() {
        // Returns every question regardless of student or category. No ORDER BY is given, so the
        // order is whatever SQLite returns.
        List<QuizDataModel> quizDataModelArrayList = new ArrayList<QuizDataModel>();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_QUIZ;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                QuizDataModel quizDataModel = new QuizDataModel();
                // Column 0 is the rowid alias, which is never NULL, so parseInt always gets digits
                // here.
                quizDataModel.setSrid(Integer.parseInt(cursor.getString(0)));
                quizDataModel.setQ_id(cursor.getString(1));
                quizDataModel.setSt_id(cursor.getString(2));
                quizDataModel.setSt_name(cursor.getString(3));
                quizDataModel.setC_id(cursor.getString(4));
                quizDataModel.setC_name(cursor.getString(5));
                quizDataModel.setQuestion(cursor.getString(6));
                quizDataModel.setOption1(cursor.getString(7));
                quizDataModel.setOption2(cursor.getString(8));
                quizDataModel.setOption3(cursor.getString(9));
                quizDataModel.setOption4(cursor.getString(10));
                quizDataModel.setAnswer(cursor.getString(11));
                quizDataModel.setAttempted(cursor.getString(12));
                quizDataModel.setSelectedans(cursor.getString(13));
                quizDataModel.setSubmited(cursor.getString(14));

                // Adding question to list
                quizDataModelArrayList.add(quizDataModel);
            } while (cursor.moveToNext());
        }

        cursor.close();
        // return question list
        return quizDataModelArrayList;
    }


    // code to get the quiz questions of one category and standard
    public List<QuizDataModel> getallCatWiseques(String stid, String cid) {
        List<QuizDataModel> allcatwiseList = new ArrayList<QuizDataModel>();
        // Select filtered query
        String selectQuery = "SELECT  * FROM " + TABLE_QUIZ + " WHERE " + KEY_CID + " = ? AND " + KEY_STID + " = ?";

        SQLiteDatabase db = this.getWritableDatabase();
        // The placeholders run C_id then St_id, so the array binds {cid, stid}, even though the
        // method takes stid first.
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(cid), String.valueOf(stid)});

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                QuizDataModel quizDataModel = new QuizDataModel();

                quizDataModel.setSrid(Integer.parseInt(cursor.getString(0)));
                quizDataModel.setQ_id(cursor.getString(1));
                quizDataModel.setSt_id(cursor.getString(2));
                quizDataModel.setSt_name(cursor.getString(3));
                quizDataModel.setC_id(cursor.getString(4));
                quizDataModel.setC_name(cursor.getString(5));
                quizDataModel.setQuestion(cursor.getString(6));
                quizDataModel.setOption1(cursor.getString(7));
                quizDataModel.setOption2(cursor.getString(8));
                quizDataModel.setOption3(cursor.getString(9));
                quizDataModel.setOption4(cursor.getString(10));
                quizDataModel.setAnswer(cursor.getString(11));
                quizDataModel.setAttempted(cursor.getString(12));
                quizDataModel.setSelectedans(cursor.getString(13));
                quizDataModel.setSubmited(cursor.getString(14));

                // Adding question to list
                allcatwiseList.add(quizDataModel);
            } while (cursor.moveToNext());
        }

        cursor.close();
        // return question list
        return allcatwiseList;
    }


    // Deleting single quiz question
    public void deleteQuizData(QuizDataModel quizDataModel) {
        // Only getSrid is used to find the row. A model whose Srid matches no row deletes nothing,
        // and the count returned by delete is not passed on.
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_QUIZ, KEY_ID + " = ?",
                new String[]{String.valueOf(quizDataModel.getSrid())});
        db.close();
    }

    // Getting quiz question count
    public int getTotalQuizQues() {
        // getCount on a full SELECT gives the number of question rows. For example, 20 questions
        // give 20 and an empty table gives 0.
        String countQuery = "SELECT  * FROM " + TABLE_QUIZ;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int totalcount = cursor.getCount();
        cursor.close();
        return totalcount;
    }


    // code to get the questions whose selected answer equals the right answer
    public List<QuizDataModel> getRightAnswers(String attempted, String cid, String stid) {
        // SQL narrows the rows by attempted state, category and student, in the same order as the
        // parameters. Correctness is then checked in Java for each row.
        List<QuizDataModel> quizDataModelArrayList = new ArrayList<QuizDataModel>();
        // Select filtered query
        String selectQuery = "SELECT  * FROM " + TABLE_QUIZ + " WHERE " + KEY_ATTEMPTED + " = ? AND " + KEY_CID + " = ? AND " + KEY_STID + " = ?";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(attempted), String.valueOf(cid), String.valueOf(stid)});

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                QuizDataModel quizDataModel = new QuizDataModel();
                quizDataModel.setSrid(Integer.parseInt(cursor.getString(0)));
                quizDataModel.setQ_id(cursor.getString(1));
                quizDataModel.setSt_id(cursor.getString(2));
                quizDataModel.setSt_name(cursor.getString(3));
                quizDataModel.setC_id(cursor.getString(4));
                quizDataModel.setC_name(cursor.getString(5));
                quizDataModel.setQuestion(cursor.getString(6));
                quizDataModel.setOption1(cursor.getString(7));
                quizDataModel.setOption2(cursor.getString(8));
                quizDataModel.setOption3(cursor.getString(9));
                quizDataModel.setOption4(cursor.getString(10));
                quizDataModel.setAnswer(cursor.getString(11));
                quizDataModel.setAttempted(cursor.getString(12));
                quizDataModel.setSelectedans(cursor.getString(13));
                quizDataModel.setSubmited(cursor.getString(14));

                // Adding question to list when answered correctly

                if (cursor.getString(11).equals(cursor.getString(13))) {
                    quizDataModelArrayList.add(quizDataModel);
                }

            } while (cursor.moveToNext());
        }

        cursor.close();
        // return question list
        return quizDataModelArrayList;
    }

    // code to get the questions of one category and standard with the given attempted state
    public List<QuizDataModel> getAttemptedData(String cid, String stid, String attempted) {
        // Uses the same three filters as getRightAnswers but without the answer check, so for
        // equal arguments its list includes all of getRightAnswers' rows. Note the argument order
        // differs here: (cid, stid, attempted) against (attempted, cid, stid).
        List<QuizDataModel> quizDataModelArrayList = new ArrayList<QuizDataModel>();
        // Select filtered query
        String selectQuery = "SELECT  * FROM " + TABLE_QUIZ + " WHERE " + KEY_CID + " = ? AND " + KEY_STID + " = ? AND " + KEY_ATTEMPTED + " = ?";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(cid), String.valueOf(stid), String.valueOf(attempted)});

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                QuizDataModel quizDataModel = new QuizDataModel();
                quizDataModel.setSrid(Integer.parseInt(cursor.getString(0)));
                quizDataModel.setQ_id(cursor.getString(1));
                quizDataModel.setSt_id(cursor.getString(2));
                quizDataModel.setSt_name(cursor.getString(3));
                quizDataModel.setC_id(cursor.getString(4));
                quizDataModel.setC_name(cursor.getString(5));
                quizDataModel.setQuestion(cursor.getString(6));
                quizDataModel.setOption1(cursor.getString(7));
                quizDataModel.setOption2(cursor.getString(8));
                quizDataModel.setOption3(cursor.getString(9));
                quizDataModel.setOption4(cursor.getString(10));
                quizDataModel.setAnswer(cursor.getString(11));
                quizDataModel.setAttempted(cursor.getString(12));
                quizDataModel.setSelectedans(cursor.getString(13));
                quizDataModel.setSubmited(cursor.getString(14));

                // Adding question to list
                quizDataModelArrayList.add(quizDataModel);

            } while (cursor.moveToNext());
        }

        cursor.close();
        // return question list
        return quizDataModelArrayList;
    }


    /**
     * Writes all 14 data columns of the row whose id equals getSrid. It returns the number of rows
     * changed: 1 on a match, 0 when no row has that id. A null getter value is stored as NULL, so
     * a model that carries only the changed fields blanks the rest.
     */
    public int updateQuizData(QuizDataModel quizDataModel) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_QID, quizDataModel.getQ_id());
        values.put(KEY_STID, quizDataModel.getSt_id());
        values.put(KEY_STNAME, quizDataModel.getSt_name());
        values.put(KEY_CID, quizDataModel.getC_id());
        values.put(KEY_CATNAME, quizDataModel.getC_name());
        values.put(KEY_QUESTION, quizDataModel.getQuestion());
        values.put(KEY_OPTION1, quizDataModel.getOption1());
        values.put(KEY_OPTION2, quizDataModel.getOption2());
        values.put(KEY_OPTION3, quizDataModel.getOption3());
        values.put(KEY_OPTION4, quizDataModel.getOption4());
        values.put(KEY_ANSWER, quizDataModel.getAnswer());
        values.put(KEY_ATTEMPTED, quizDataModel.getAttempted());
        values.put(KEY_SELECTEDABNS, quizDataModel.getSelectedans());
        values.put(KEY_SUBMITED, quizDataModel.getSubmited());


        // updating row
        return db.update(TABLE_QUIZ, values, KEY_ID + " = ?",
                new String[]{String.valueOf(quizDataModel.getSrid())});
    }


    /**
     * Same whole-row overwrite for a result row, keyed by getSrid and returning 1 or 0 in the same
     * way.
     */
    public int updateQuizDataAnalyse(AnalyseQuizDataModel analyseQuizDataModel) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_STID, analyseQuizDataModel.getSt_id());
        values.put(KEY_STNAME, analyseQuizDataModel.getSt_name());
        values.put(KEY_CID, analyseQuizDataModel.getC_id());
        values.put(KEY_CATNAME, analyseQuizDataModel.getC_name());
        values.put(KEY_SUBMITED, analyseQuizDataModel.getSubmited());
        values.put(KEY_RIGHT_ANS, analyseQuizDataModel.getRightans());
        values.put(KEY_WRONG_ANS, analyseQuizDataModel.getWrongans());
        values.put(KEY_STANDAREDID, analyseQuizDataModel.getStand_id());
        values.put(KEY_ATTEMPTED, analyseQuizDataModel.getAttempted());
        values.put(KEY_DATE, analyseQuizDataModel.getDate());

        // updating row
        return db.update(TABLE_ANALYSEQUIZ, values, KEY_ID + " = ?",
                new String[]{String.valueOf(analyseQuizDataModel.getSrid())});
    }


    // code to get the analyse rows of one date and standard
    public List<AnalyseQuizDataModel> getallDateWiseanalyseData(String date, String standid) {
        List<AnalyseQuizDataModel> analyseQuizDataModelArrayList = new ArrayList<AnalyseQuizDataModel>();
        // Select filtered query
        String selectQuery = "SELECT  * FROM " + TABLE_ANALYSEQUIZ + " WHERE " + KEY_DATE + " = ? AND " + KEY_STANDAREDID + " = ?";

        // The date is compared as exact text, so the caller's string must have the same format the
        // row was saved with in addAnalyseQuizData. The standard filter is on Stand_id, not St_id.
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(date), String.valueOf(standid)});

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                AnalyseQuizDataModel analyseQuizDataModel = new AnalyseQuizDataModel();

                analyseQuizDataModel.setSrid(Integer.parseInt(cursor.getString(0)));
                analyseQuizDataModel.setSt_id(cursor.getString(1));
                analyseQuizDataModel.setSt_name(cursor.getString(2));
                analyseQuizDataModel.setC_id(cursor.getString(3));
                analyseQuizDataModel.setC_name(cursor.getString(4));
                analyseQuizDataModel.setSubmited(cursor.getString(5));
                analyseQuizDataModel.setRightans(cursor.getString(6));
                analyseQuizDataModel.setWrongans(cursor.getString(7));
                analyseQuizDataModel.setStand_id(cursor.getString(8));
                analyseQuizDataModel.setAttempted(cursor.getString(9));
                analyseQuizDataModel.setDate(cursor.getString(10));

                // Adding row to list
                analyseQuizDataModelArrayList.add(analyseQuizDataModel);
            } while (cursor.moveToNext());
        }

        cursor.close();
        // return row list
        return analyseQuizDataModelArrayList;
    }


    // code to get the analyse rows of one category and standard
    public List<AnalyseQuizDataModel> getallCatWiseanalyseData(String catid, String standid) {
        // Filters by C_id and Stand_id. QuizSubAdapter sums the Attempted values of the returned
        // rows into each category's progress bar.
        List<AnalyseQuizDataModel> analyseQuizDataModelArrayList = new ArrayList<AnalyseQuizDataModel>();
        // Select filtered query
        String selectQuery = "SELECT  * FROM " + TABLE_ANALYSEQUIZ + " WHERE " + KEY_CID + " = ? AND " + KEY_STANDAREDID + " = ?";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(catid), String.valueOf(standid)});

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                AnalyseQuizDataModel analyseQuizDataModel = new AnalyseQuizDataModel();

                analyseQuizDataModel.setSrid(Integer.parseInt(cursor.getString(0)));
                analyseQuizDataModel.setSt_id(cursor.getString(1));
                analyseQuizDataModel.setSt_name(cursor.getString(2));
                analyseQuizDataModel.setC_id(cursor.getString(3));
                analyseQuizDataModel.setC_name(cursor.getString(4));
                analyseQuizDataModel.setSubmited(cursor.getString(5));
                analyseQuizDataModel.setRightans(cursor.getString(6));
                analyseQuizDataModel.setWrongans(cursor.getString(7));
                analyseQuizDataModel.setStand_id(cursor.getString(8));
                analyseQuizDataModel.setAttempted(cursor.getString(9));
                analyseQuizDataModel.setDate(cursor.getString(10));

                // Adding row to list
                analyseQuizDataModelArrayList.add(analyseQuizDataModel);
            } while (cursor.moveToNext());
        }

        cursor.close();
        // return row list
        return analyseQuizDataModelArrayList;
    }

}
