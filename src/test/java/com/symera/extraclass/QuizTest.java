/*
 * Plays the quiz flow from the home screen's quiz tab: a subject's chapter list, a chapter's
 * questions answered right and wrong, the result sheet, and the per-day record kept in the local
 * quiz database. openScience and answer are the shared steps; answer taps an option and then
 * fetches the options list's fourth row. Other tests cover an empty chapter, a failed question
 * load, the release of the chapter list's connectivity receiver, and reading a database stored at
 * version 1.
 */
package com.symera.extraclass;

import static com.symera.extraclass.AppHost.idleUntil;
import static com.symera.extraclass.SubjectTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sun.net.httpserver.HttpServer;
import com.skydoves.progressview.ProgressView;
import com.symera.extraclass.Activity.BottomMainActivity1;
import com.symera.extraclass.QuizModule.QuizChapterActivity;
import com.symera.extraclass.QuizModule.QuizDatabaseHandler;
import com.symera.extraclass.QuizModule.QuizSubjectsFragment;
import com.symera.extraclass.QuizModule.QuizUIActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import java.util.List;

public class QuizTest extends ServerTest {

    @Before
    public void start() throws Exception {
        AppHost.loggedIn("1", "Asha Patel", "1", "Class 6", "0");
    }

    /** The quiz tab's first subject, opened: its chapter list. */
    static QuizChapterActivity openScience() throws Exception {
        BottomMainActivity1 home = AppHost.launch(BottomMainActivity1.class);
        ((BottomNavigationView) home.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_testinner);
        AppHost.online();
        RecyclerView subjects = HomeTest.tab(home).getView().findViewById(R.id.recyclerview);
        row(subjects, 0).findViewById(R.id.card).performClick();
        // The started activity is cast, so anything other than the chapter list fails with
        // ClassCastException.
        return (QuizChapterActivity) AppHost.follow(home);
    }

    static void answer(QuizUIActivity quiz, int option) throws Exception {
        RecyclerView options = quiz.findViewById(R.id.recyclerview);
        row(options, option).findViewById(R.id.optionnametv).performClick();
        // The fetched row is discarded; the call makes the helper return only once the options
        // list has a fourth row again after the tap.
        row(options, 3);
    }

    @Test
    public void aQuizSubjectListsItsChapters() throws Exception {
        QuizChapterActivity chapters = openScience();
        RecyclerView list = chapters.findViewById(R.id.recyclerview);
        assertEquals("Light", ((TextView) row(list, 0).findViewById(R.id.chapternametv)).getText().toString());
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void playingAChapterCountsRightAndWrongAndStoresTheDay() throws Exception {
        QuizChapterActivity chapters = openScience();
        row(chapters.findViewById(R.id.recyclerview), 0).findViewById(R.id.ll_card).performClick();
        QuizUIActivity quiz = (QuizUIActivity) AppHost.follow(chapters);
        TextView question = quiz.findViewById(R.id.questiontv);
        // Questions arrive after the screen opens, so the first answer waits for the question
        // text.
        idleUntil(() -> question.getText().length() > 0);
        // btn_reset is tapped after each of the three answers, given with options 0, 1 and 0, and
        // after the third answer it brings up the done sheet.
        answer(quiz, 0);
        quiz.findViewById(R.id.btn_reset).performClick();
        answer(quiz, 1);
        quiz.findViewById(R.id.btn_reset).performClick();
        answer(quiz, 0);
        // On the third question, the tapped row 0 is labelled as the user's answer and row 2 as
        // the correct one, so that answer counts as wrong.
        assertEquals("Your Answer", ((TextView) row(quiz.findViewById(R.id.recyclerview), 0).findViewById(R.id.resultanstv)).getText().toString());
        assertEquals("Correct Answer", ((TextView) row(quiz.findViewById(R.id.recyclerview), 2).findViewById(R.id.resultanstv)).getText().toString());
        quiz.findViewById(R.id.btn_reset).performClick();
        android.app.Dialog doneSheet = ShadowDialog.getLatestDialog();
        assertTrue(doneSheet.isShowing());
        View done = doneSheet.getWindow().getDecorView();
        // The sheet totals 2 right and 1 wrong, and the stored day records rightans 2, submited 2
        // and attempted 3.
        assertEquals("2", ((TextView) done.findViewById(R.id.correctanstvdone)).getText().toString());
        assertEquals("1", ((TextView) done.findViewById(R.id.incorrectanstvdone)).getText().toString());
        done.findViewById(R.id.btndone).performClick();
        List<AnalyseQuizDataModel> days = new QuizDatabaseHandler(quiz).getAllQuizDataAnalyse();
        assertEquals(1, days.size());
        assertEquals("2", days.get(0).getRightans());
        assertEquals("2", days.get(0).getSubmited());
        assertEquals("3", days.get(0).getAttempted());

        // The activity started by Done is left with back, which must start home on the quiz tab,
        // where today's progress label shows 3 and the previous day's shows 0.
        Activity backToChapters = AppHost.follow(quiz);
        backToChapters.onBackPressed();
        BottomMainActivity1 home = (BottomMainActivity1) AppHost.follow(backToChapters);
        assertTrue(HomeTest.tab(home) instanceof QuizSubjectsFragment);
        View today = row(HomeTest.tab(home).getView().findViewById(R.id.recyclerview1), 0);
        assertEquals("3", ((ProgressView) today.findViewById(R.id.progressView1)).getLabelText().toString());
        View yesterday = row(HomeTest.tab(home).getView().findViewById(R.id.recyclerview1), 1);
        assertEquals("0", ((ProgressView) yesterday.findViewById(R.id.progressView1)).getLabelText().toString());
    }

    @Test
    public void aChapterWithNoQuestionsShowsNoQuizAndBackStopsItsTimer() throws Exception {
        QuizChapterActivity chapters = openScience();
        row(chapters.findViewById(R.id.recyclerview), 1).findViewById(R.id.ll_card).performClick();
        QuizUIActivity quiz = (QuizUIActivity) AppHost.follow(chapters);
        View noQuiz = quiz.findViewById(R.id.no_quiz);
        // Chapter index 1 has no questions, so the no_quiz view shows and the quiz layout stays
        // hidden.
        idleUntil(() -> noQuiz.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, quiz.findViewById(R.id.quizlayout).getVisibility());
        quiz.onBackPressed();
        assertTrue(AppHost.follow(quiz) instanceof QuizChapterActivity);
        TextView timer = quiz.findViewById(R.id.tvTimer);
        String stopped = timer.getText().toString();
        // The main looper is moved 3 seconds ahead; an unchanged timer text shows that the
        // countdown stopped when back was pressed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(stopped, timer.getText().toString());
    }

    @Test
    public void leavingTheChapterListLetsGoOfItsReceiver() throws Exception {
        QuizChapterActivity chapters = openScience();
        long open = AppHost.connectivityReceivers();
        chapters.onBackPressed();
        // The chapter list's receiver goes; the quiz tab of the home it returns to brings one.
        assertTrue(AppHost.follow(chapters) instanceof BottomMainActivity1);
        assertEquals(open, AppHost.connectivityReceivers());
    }

    @Test
    public void aQuizSaysSoWhenItsQuestionsCannotBeLoaded() throws Exception {
        QuizChapterActivity chapters = openScience();
        row(chapters.findViewById(R.id.recyclerview), 0).findViewById(R.id.ll_card).performClick();
        // The failing server starts after the chapter list has loaded and the chapter is tapped,
        // so only the quiz screen's question request meets it; finally stops it.
        HttpServer failing = AppHost.failingServer();
        try {
            QuizUIActivity quiz = (QuizUIActivity) AppHost.follow(chapters);
            idleUntil(() -> quiz.findViewById(R.id.loaderlayout).getVisibility() == View.GONE);
            assertEquals("Please check your internet connection!", ShadowToast.getTextOfLatestToast());
        } finally {
            failing.stop(0);
        }
    }

    @Test
    public void anUpgradeOfTheQuizDatabaseKeepsTheStoredDays() {
        // The ErnQuizDB file is created by hand with the handler's own schema and one row, then
        // given version 1 and closed.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(AppHost.app().getDatabasePath("ErnQuizDB"), null);
        new QuizDatabaseHandler(AppHost.app()).onCreate(old);
        old.execSQL("INSERT INTO analysequizdata (St_id, rightans, date) VALUES ('1', '2', '17/12/2026')");
        old.setVersion(1);
        old.close();
        // A new handler opens the existing file, and the one stored day must still be read back
        // with rightans 2.
        List<AnalyseQuizDataModel> days = new QuizDatabaseHandler(AppHost.app()).getAllQuizDataAnalyse();
        assertEquals(1, days.size());
        assertEquals("2", days.get(0).getRightans());
    }
}
