/*
 * Drives whole rounds under Robolectric and checks the results through the views. MainActivity
 * opens on a StartAngkaFragment, each bottom item puts a new one of its tipe in place, and the
 * start button opens AngkaFragmentNew. Handing in, or the clock reaching zero, starts
 * ScoreActivity with SCORE and WAKTU string extras. Fragment commits only take effect once the
 * main looper is idled, so the helpers idle it before every fragment lookup. The numbered quiz
 * views are found by resource name, and the right answer is read from what the screen shows.
 */
package com.ralravia.testangkahilang;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

/** Drives the app as a player does: the bottom items, the start button, the answers, the clock. */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    /**
     * An item's position in this array is the tipe it gives its start screen, as
     * eachBottomItemPutsAFreshStartScreenOfItsTipe checks, so ITEMS[tipe] picks a pool.
     */
    private static final int[] ITEMS = {R.id.nav_angka, R.id.nav_huruf, R.id.nav_campur, R.id.nav_symbol};

    private MainActivity open() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private Fragment shown(MainActivity a) {
        // Without idling, a just-committed replace is still pending and findFragmentById would
        // return the previous fragment.
        shadowOf(getMainLooper()).idle();
        return a.getSupportFragmentManager().findFragmentById(R.id.main_frame);
    }

    private void tapItem(MainActivity a, int item) {
        a.findViewById(item).performClick();
    }

    /** Opens the app, picks the pool of the bottom item (none: the first screen) and starts a round. */
    private MainActivity round(Integer item) {
        MainActivity a = open();
        if (item != null) tapItem(a, item);
        // The second shown call applies the transaction the start button committed, so the round's
        // views exist before it returns.
        shown(a).getView().findViewById(R.id.btn_mulai).performClick();
        shown(a);
        return a;
    }

    private View view(Activity a, String name) {
        // The ids are found by name because the numbered ones are built as strings at run time,
        // such as "soal_" + 3.
        return a.findViewById(a.getResources().getIdentifier(name, "id", a.getPackageName()));
    }

    private String text(Activity a, String name) {
        return ((TextView) view(a, name)).getText().toString();
    }

    /** The column (0 to 4) of question n's answer: the one of s_1..s_5 that soal_n leaves out. */
    private int key(Activity a, int n) {
        // Questions list their four symbols separated by spaces; with s_1..s_5 reading 1 2 3 4 5
        // and soal_n reading "4 1 5 2", s_3 is missing and the key is column 2.
        List<String> question = Arrays.asList(text(a, "soal_" + n).split(" "));
        for (int k = 0; k < 5; k++) {
            if (!question.contains(text(a, "s_" + (k + 1)))) return k;
        }
        throw new AssertionError("question " + n + " leaves out no column");
    }

    /**
     * Clicks child number column of rg_n, so the radio buttons must be in the same order as
     * s_1..s_5.
     */
    private void answer(Activity a, int n, int column) {
        ((RadioGroup) view(a, "rg_" + n)).getChildAt(column).performClick();
    }

    private Intent handIn(Activity a) {
        view(a, "btn_submit").performClick();
        // Returns the next intent the activity started, or null if it started none.
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void opensOnTheNumbersStartScreen() {
        MainActivity a = open();
        Fragment f = shown(a);
        assertTrue(f instanceof StartAngkaFragment);
        assertEquals(0, f.getArguments().getInt("tipe"));
        BottomNavigationView nav = a.findViewById(R.id.nav_view);
        assertTrue(nav.isShown());
        assertEquals(4, nav.getMenu().size());
    }

    @Test
    public void eachBottomItemPutsAFreshStartScreenOfItsTipe() {
        MainActivity a = open();
        Fragment before = shown(a);
        // The last two taps both pick item 0, so even reselecting the item already shown must put
        // in a new start screen.
        for (int tipe : new int[] {1, 2, 3, 0, 0}) {
            tapItem(a, ITEMS[tipe]);
            Fragment f = shown(a);
            assertTrue(f instanceof StartAngkaFragment);
            assertNotSame(before, f);
            assertEquals(tipe, f.getArguments().getInt("tipe"));
            before = f;
        }
    }

    @Test
    public void startButtonOpensARoundOfTheSameTipe() {
        MainActivity a = round(R.id.nav_campur);
        Fragment f = shown(a);
        assertTrue(f instanceof AngkaFragmentNew);
        assertEquals(2, f.getArguments().getInt("tipe"));
        // header_soal shows the first question as soon as the round opens.
        assertEquals(text(a, "soal_1"), text(a, "header_soal"));
    }

    @Test
    public void eachTipeShowsFiveSymbolsOfItsPoolAndFourInEachQuestion() throws Exception {
        // Each regex matches one symbol: a digit 1 to 9 (never 0), a capital letter, either of
        // those, or anything that is neither.
        String[] pools = {"[1-9]", "[A-Z]", "[A-Z1-9]", "[^A-Z0-9]"};
        for (int tipe = 0; tipe < 4; tipe++) {
            // Set just before the last round of the loop, so only the symbols deal is fixed; see
            // seedShuffle.
            if (tipe == 3) seedShuffle(36);
            MainActivity a = round(ITEMS[tipe]);
            Set<String> symbols = new HashSet<>();
            for (int k = 1; k <= 5; k++) {
                String s = text(a, "s_" + k);
                assertTrue(s + " in tipe " + tipe, s.matches(pools[tipe]));
                symbols.add(s);
            }
            // Five distinct symbols, so no two columns show the same one.
            assertEquals(5, symbols.size());
            for (int n = 1; n <= 20; n++) {
                Set<String> question = new HashSet<>(Arrays.asList(text(a, "soal_" + n).split(" ")));
                // A set of four means the question holds four different symbols, and containsAll
                // ties them to the five columns.
                assertEquals(4, question.size());
                assertTrue(symbols.containsAll(question));
            }
        }
    }

    /** Fixes Collections.shuffle's draws: seed 36 deals both copies of a symbol listed twice in Simbol. */
    private static void seedShuffle(long seed) throws Exception {
        // Collections.shuffle(List) without its own Random draws from this private static field;
        // replacing it changes every later shuffle in the same JVM too.
        Field r = Collections.class.getDeclaredField("r");
        r.setAccessible(true);
        r.set(null, new Random(seed));
    }

    @Test
    public void onlyARightAnswerScoresAndALaterTapReplacesTheEarlier() {
        MainActivity a = round(null);
        // (key + 1) % 5 is always a wrong column: key 4 wraps to 0.
        answer(a, 1, (key(a, 1) + 1) % 5);
        // The second tap in the same group replaces the wrong choice, so question 1 counts as
        // right.
        answer(a, 1, key(a, 1));
        answer(a, 2, (key(a, 2) + 1) % 5);
        // Question 1 right and question 2 wrong give a score of "1".
        assertEquals("1", handIn(a).getStringExtra("SCORE"));
    }

    @Test
    public void handingInCountsTheAnswersAndOpensTheScore() {
        MainActivity a = round(null);
        for (int n = 1; n <= 20; n++) answer(a, n, key(a, n));
        Intent score = handIn(a);
        assertEquals(ScoreActivity.class.getName(), score.getComponent().getClassName());
        assertEquals("20", score.getStringExtra("SCORE"));
        // WAKTU is the time left, and no time has passed yet, so it is the full 02:00.
        assertEquals("02:00", score.getStringExtra("WAKTU"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void theClockShowsTheTimeLeftAndHandsInAtZero() {
        MainActivity a = round(null);
        // After 16 s, 120 − 16 = 104 s are left, which the activity title shows as 01:44.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(16));
        assertEquals("01:44", a.getTitle().toString());
        assertFalse(a.isFinishing());
        // 16 + 105 = 121 s is past the two minutes, so the clock has reached zero and handed in by
        // itself.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(105));
        Intent score = shadowOf(a).getNextStartedActivity();
        assertEquals("0", score.getStringExtra("SCORE"));
        assertEquals("00:00", score.getStringExtra("WAKTU"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void handingInAtOnceShowsNoScoreAndNoTime() {
        MainActivity a = open();
        shown(a).getView().findViewById(R.id.btn_mulai).performClick();
        // Applies the commit without idling the looper, so the clock has not ticked when handIn
        // runs.
        a.getSupportFragmentManager().executePendingTransactions();
        ScoreActivity s = Robolectric.buildActivity(ScoreActivity.class, handIn(a)).setup().get();
        // No answers give "0 / 20", and in this case the time view is left empty.
        assertEquals("0 / 20", text(s, "score"));
        assertEquals("", text(s, "waktu"));
    }

    @Test
    public void scoreScreenShowsTheResultAndNewAndBackGoHome() {
        Intent result = new Intent().putExtra("SCORE", "7").putExtra("WAKTU", "01:05");
        // The intent carries only the two extras ScoreActivity reads; it shows the score out of 20
        // and the time as given.
        ScoreActivity s = Robolectric.buildActivity(ScoreActivity.class, result).setup().get();
        assertEquals("7 / 20", text(s, "score"));
        assertEquals("01:05", text(s, "waktu"));
        view(s, "btnnew").performClick();
        assertGoesHome(s);
        // A second instance is built because the first is finishing after btnnew.
        s = Robolectric.buildActivity(ScoreActivity.class, result).setup().get();
        s.onBackPressed();
        assertGoesHome(s);
    }

    private void assertGoesHome(ScoreActivity s) {
        Intent home = shadowOf(s).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // Comparing getFlags with assertEquals means CLEAR_TOP is the only flag set.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags());
        assertTrue(s.isFinishing());
    }
}
