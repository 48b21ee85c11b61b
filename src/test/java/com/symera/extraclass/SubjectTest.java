/*
 * Checks the subject screens (notes, chapter tabs, papers and solutions, and chapter videos)
 * against the server that ServerTest starts for each test, with a logged-in session set up in
 * start. Screens are opened through subject, which puts subject id 1, its name and an image name
 * in the intent. row forces a RecyclerView to lay out at a fixed size so that its view holders
 * exist, and list finds the RecyclerView inside the fragment held in a container. Two tests use
 * AppHost.failingServer to check the error toast, the hidden loaders and that no file is kept, and
 * they stop that server in finally.
 */
package com.symera.extraclass;

import static com.symera.extraclass.AppHost.idleUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sun.net.httpserver.HttpServer;
import com.symera.extraclass.Activity.BottomMainActivity1;
import com.symera.extraclass.Activity.ChapActivity;
import com.symera.extraclass.Activity.ChapNotesActivity;
import com.symera.extraclass.Activity.ChaptestActivity;
import com.symera.extraclass.Activity.PdfViewerActivity;
import com.symera.extraclass.Activity.VideoChapterActivity;
import com.symera.extraclass.Activity.YoutubePlay;
import com.symera.extraclass.Fragment.PracticesFragment1;
import com.symera.extraclass.Fragment.VideosFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class SubjectTest extends ServerTest {

    @Before
    public void start() throws Exception {
        AppHost.loggedIn("1", "Asha Patel", "1", "Class 6", "0");
    }

    /**
     * Builds the screen from an intent carrying cid, cname and cimage, and takes it through setup
     * (create, start and resume). It then calls AppHost.online before returning the activity.
     */
    static <T extends Activity> T subject(Class<T> screen) {
        Intent intent = new Intent(AppHost.app(), screen).putExtra("cid", "1").putExtra("cname", "Science")
                .putExtra("cimage", "science.png");
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        AppHost.online();
        return activity;
    }

    /** The row at a position of a list, laid out as on screen. */
    static View row(RecyclerView list, int position) throws InterruptedException {
        // The adapter may be set or filled after the screen is up, so this waits until it holds
        // more than position items.
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        // Measuring and laying out at 1000 by 4000 pixels makes RecyclerView bind the rows that
        // fit. findViewHolderForAdapterPosition returns null for a row that was not laid out, and
        // the next line would then throw NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static RecyclerView list(FragmentActivity activity, int container) {
        // Throws NullPointerException when no fragment sits in container or when that fragment has
        // no view yet.
        return activity.getSupportFragmentManager().findFragmentById(container).getView().findViewById(R.id.recyclerview);
    }

    @Test
    public void notesListTheSubjectsNotesAndANoteOpensTheServersPdf() throws Exception {
        ChapNotesActivity notes = subject(ChapNotesActivity.class);
        RecyclerView list = list(notes, R.id.frameLayout);
        // Waiting for the second row makes the count check below run only after both notes have
        // loaded.
        row(list, 1);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Light and Shadows", ((TextView) row(list, 0).findViewById(R.id.notetv)).getText().toString());
        row(list, 0).performClick();
        Activity viewer = AppHost.follow(notes);
        assertTrue(viewer instanceof PdfViewerActivity);
        assertEquals("Light and Shadows", ((TextView) viewer.findViewById(R.id.toolbartitle)).getText().toString());
        TextView pdfView = viewer.findViewById(R.id.pdfView);
        // Waits until pdfView shows text before it compares files, because the download finishes
        // in the background.
        idleUntil(() -> pdfView.getText().length() > 0);
        byte[] served;
        // The bytes are fetched straight from the server and compared with the file the viewer
        // saved under the same name in its files directory.
        try (InputStream in = new URL(server.baseUrl() + "images/light_shadows.pdf").openStream()) {
            served = in.readAllBytes();
        }
        assertArrayEquals(served, Files.readAllBytes(new File(viewer.getFilesDir(), "light_shadows.pdf").toPath()));
        assertTrue(pdfView.getText().toString().contains("light_shadows.pdf"));
    }

    @Test
    public void theChapterScreensTabsTurnItsPagesToTheSubjectsLists() throws Exception {
        ChapActivity chapter = subject(ChapActivity.class);
        BottomNavigationView nav = chapter.findViewById(R.id.nav_view);
        // viewPager is a static field of ChapActivity, so the page the notes tab selected is read
        // without going through the activity instance.
        nav.setSelectedItemId(R.id.navigation_notes);
        assertEquals(1, ChapActivity.viewPager.getCurrentItem());
        assertTrue(nav.getMenu().findItem(R.id.navigation_notes).isChecked());
        Fragment notes = ((ChapNotesActivity.ViewPagerAdapter) ChapActivity.viewPager.getAdapter()).getItem(1);
        RecyclerView list = notes.getView().findViewById(R.id.recyclerview);
        assertEquals("Light and Shadows", ((TextView) row(list, 0).findViewById(R.id.notetv)).getText().toString());
    }

    @Test
    public void subjectListsHideTheirLoadersAndSaySoWhenTheServerFails() throws Exception {
        HttpServer failing = AppHost.failingServer();
        try {
            List<View> loaders = new ArrayList<>();
            // Both screens are opened against the failing server. Loaders are gathered from every
            // top-level fragment and from its child fragments, because a list can sit at either
            // level.
            for (FragmentActivity screen : new FragmentActivity[]{subject(ChapNotesActivity.class), subject(ChaptestActivity.class)}) {
                for (Fragment page : screen.getSupportFragmentManager().getFragments()) {
                    List<Fragment> parts = new ArrayList<>(page.getChildFragmentManager().getFragments());
                    parts.add(page);
                    for (Fragment part : parts) {
                        // Fragments without a view are skipped. findViewById can still give null
                        // where a fragment has no loaderlayout, and the check below accepts that.
                        if (part.getView() != null) {
                            loaders.add(part.getView().findViewById(R.id.loaderlayout));
                        }
                    }
                }
            }
            AppHost.settle();
            for (View loader : loaders) {
                // A loader passes if it is missing or GONE; INVISIBLE counts as a failure.
                assertTrue(loader == null || loader.getVisibility() == View.GONE);
            }
            // Only the latest toast is read, so it is enough that one of the screens showed this
            // message last.
            assertEquals("Please check your internet connection!", ShadowToast.getTextOfLatestToast());
        } finally {
            failing.stop(0);
        }
    }

    @Test
    public void aNoteThatCannotBeDownloadedSaysSoAndKeepsNoFile() throws Exception {
        HttpServer failing = AppHost.failingServer();
        try {
            Intent intent = new Intent(AppHost.app(), PdfViewerActivity.class).putExtra("filename", "light_shadows.pdf")
                    .putExtra("pdfname", "Light and Shadows");
            PdfViewerActivity viewer = Robolectric.buildActivity(PdfViewerActivity.class, intent).setup().get();
            // The loader turning GONE marks the point where the failed download has been handled,
            // and the assertions run only after that.
            idleUntil(() -> viewer.findViewById(R.id.loaderlayout).getVisibility() == View.GONE);
            assertEquals("Please check your internet connection!", ShadowToast.getTextOfLatestToast());
            assertEquals("", ((TextView) viewer.findViewById(R.id.pdfView)).getText().toString());
            // The test requires that no file of that name exists after the failure, so a partly
            // written download must not be left behind.
            assertFalse(new File(viewer.getFilesDir(), "light_shadows.pdf").exists());
        } finally {
            failing.stop(0);
        }
    }

    @Test
    public void papersAndSolutionsTabsListTheirs() throws Exception {
        ChaptestActivity test = subject(ChaptestActivity.class);
        androidx.viewpager.widget.ViewPager pager = test.findViewById(R.id.viewPager1);
        // Children 0 and 1 of the pager are taken in view order and are expected to be the papers
        // page and the solutions page.
        idleUntil(() -> pager.getAdapter() != null);
        RecyclerView papers = (RecyclerView) pager.getChildAt(0).findViewById(R.id.recyclerview);
        assertEquals("Science Paper 2024", ((TextView) row(papers, 0).findViewById(R.id.notetv)).getText().toString());
        RecyclerView solutions = (RecyclerView) pager.getChildAt(1).findViewById(R.id.recyclerview);
        assertEquals("Science Paper 2024 Solutions", ((TextView) row(solutions, 0).findViewById(R.id.notetv)).getText().toString());
    }

    @Test
    public void theTestScreenKeepsOnePracticesPageAfterARotation() {
        Intent intent = new Intent(AppHost.app(), ChaptestActivity.class).putExtra("cid", "1").putExtra("cname", "Science");
        ActivityController<ChaptestActivity> screen = Robolectric.buildActivity(ChaptestActivity.class, intent).setup();
        // recreate destroys the activity and rebuilds it from its saved state, which also restores
        // its fragments. Exactly one PracticesFragment1 must remain afterwards, so a second copy
        // added during the rebuild fails the test.
        screen.recreate();
        assertEquals(1, screen.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PracticesFragment1).count());
    }

    @Test
    public void aChapterPlaysItsVideosAndItsRowShowsTheProgress() throws Exception {
        ChapNotesActivity notes = subject(ChapNotesActivity.class);
        VideosFragment videos = (VideosFragment) notes.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof VideosFragment).findFirst().get();
        RecyclerView chapters = videos.getView().findViewById(R.id.recyclerview);
        // The click target is ll_card inside the first chapter row, not the row itself.
        row(chapters, 0).findViewById(R.id.ll_card).performClick();
        Activity player = AppHost.follow(notes);
        assertTrue(player instanceof VideoChapterActivity);
        RecyclerView list = player.findViewById(R.id.recyclerview);
        row(list, 1);
        assertEquals(2, list.getAdapter().getItemCount());
        // player is a static TextView on VideoChapterActivity whose text names the loaded YouTube
        // id. The first video is expected to be loaded before any row is clicked.
        assertEquals("YouTube video aBcD1234xyz", VideoChapterActivity.player.getText().toString());
        row(list, 1).findViewById(R.id.ll).performClick();
        assertEquals("YouTube video eFgH5678uvw", VideoChapterActivity.player.getText().toString());
        // tv_outofcount is also static and reads 2 after the second row is picked.
        assertEquals("2", VideoChapterActivity.tv_outofcount.getText().toString());

        // Going back from the player must lead to BottomMainActivity1. A fresh ChapNotesActivity
        // is then opened to check the progress that the first chapter row shows after this visit.
        player.onBackPressed();
        assertTrue(AppHost.follow(player) instanceof BottomMainActivity1);
        ChapNotesActivity again = subject(ChapNotesActivity.class);
        VideosFragment videosAgain = (VideosFragment) again.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof VideosFragment).findFirst().get();
        View light = row(videosAgain.getView().findViewById(R.id.recyclerview), 0);
        assertEquals("50%", ((TextView) light.findViewById(R.id.tv_percentage)).getText().toString());
    }

    @Test
    public void aChapterWithNoVideosSaysSo() throws Exception {
        ChapNotesActivity notes = subject(ChapNotesActivity.class);
        VideosFragment videos = (VideosFragment) notes.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof VideosFragment).findFirst().get();
        // The second chapter row is expected to have no videos. The player still opens, shows the
        // toast and keeps an empty list.
        row(videos.getView().findViewById(R.id.recyclerview), 1).findViewById(R.id.ll_card).performClick();
        Activity player = AppHost.follow(notes);
        idleUntil(() -> "No Video Available!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, ((RecyclerView) player.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
    }

    @Test
    public void aHomeVideoOpensYoutubePlayWithItsId() throws Exception {
        BottomMainActivity1 home = AppHost.launch(BottomMainActivity1.class);
        // HomeTest.tab gives the fragment of the home tab that holds recyclerrecommanded. Clicking
        // the image of its first row should open YoutubePlay, whose youtube_view text names the
        // video id.
        RecyclerView videos = HomeTest.tab(home).getView().findViewById(R.id.recyclerrecommanded);
        row(videos, 0).findViewById(R.id.imageiv).performClick();
        Activity play = AppHost.follow(home);
        assertTrue(play instanceof YoutubePlay);
        assertEquals("YouTube video hOmE0000001", ((TextView) play.findViewById(R.id.youtube_view)).getText().toString());
    }
}
