/*
 * Robolectric tests that drive both quiz activities through their view fields. Each test reads the
 * asked word from tvText and looks it up in the real asset list with find. It checks the four
 * options with assertOptions, taps one with answer, then moves on with ivRight. The saved-words
 * test also uses the preference keys that Utils writes, setting them before launch and reading
 * them after each answer.
 */
package com.talroro.ydshazirlik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talroro.ydshazirlik.modals.YdsWord;
import com.talroro.ydshazirlik.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void selfTestQuizRunsFromItsLauncherToTheResult() {
        // Collects the class names of the package's launcher activities, so each quiz must be
        // declared as its own launcher entry.
        Set<String> launchers = new HashSet<>();
        for (ResolveInfo info : app.getPackageManager().queryIntentActivities(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName()), 0)) {
            launchers.add(info.activityInfo.name);
        }
        assertTrue(launchers.contains(QuestionsActivity.class.getName()));
        assertTrue(launchers.contains(SavedWordsQuestionActivity.class.getName()));

        QuestionsActivity activity = Robolectric.buildActivity(QuestionsActivity.class).setup().get();
        assertEquals("Kendini test et", activity.getTitle().toString());
        List<YdsWord> words = Utils.allWordsWithSavedWords(activity);
        assertTrue(words.size() >= 10);
        Set<String> asked = new HashSet<>();
        TextView[] answers = {activity.tvAnswer1, activity.tvAnswer2, activity.tvAnswer3, activity.tvAnswer4};
        // Six questions are answered, the first two wrongly and the other four rightly, which
        // gives four right and two wrong in the result text.
        for (int i = 0; i < 6; i++) {
            YdsWord word = find(words, activity.tvText.getText().toString());
            // Set.add returns false on a repeat, so no word may be asked twice in one run.
            assertTrue(asked.add(word.getWord()));
            assertOptions(word, answers);
            assertEquals(View.INVISIBLE, activity.ivRight.getVisibility());
            answer(i >= 2, activity.ivRight, answers);
            // a double tap on next moves one question on
            activity.ivRight.performClick();
            activity.ivRight.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(i + 1, activity.position);
        }
        // Child 1 of the flipper is the result page, shown after the sixth answer.
        assertEquals(1, activity.viewFlipper.getDisplayedChild());
        assertEquals("Doğru: 4 Yanlış: 2", activity.tvResult.getText().toString());
    }

    @Test
    public void savedWordsQuizAsksEachSavedWordOnceAndWritesTheAnswersBack() {
        List<YdsWord> words = Utils.allWordsWithSavedWords(app);
        // Words 3 to 5 are marked with 1. Robolectric starts each test with empty preferences, so
        // these are the only saved words.
        List<YdsWord> saved = words.subList(3, 6);
        for (YdsWord word : saved) {
            Utils.setSelectedWords(app, word.getId(), 1);
        }

        SavedWordsQuestionActivity activity = Robolectric.buildActivity(SavedWordsQuestionActivity.class).setup().get();
        assertEquals("Ezberlediğim kelimeler", activity.getTitle().toString());
        // A dialog is expected when the activity opens with saved words, and its button must close
        // it before the quiz goes on.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Uyarı", shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());

        TextView[] answers = {activity.tvAnswer1, activity.tvAnswer2, activity.tvAnswer3, activity.tvAnswer4};
        List<YdsWord> asked = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            YdsWord word = find(words, activity.tvText.getText().toString());
            // contains compares by id through YdsWord.equals, so each asked word must be one of
            // the three saved ones and not asked before.
            assertTrue(saved.contains(word) && !asked.contains(word));
            asked.add(word);
            assertOptions(word, answers);
            answer(i > 0, activity.ivRight, answers);
            // The value is written as soon as an option is tapped: 0 for the wrong first answer
            // and 2 for right ones. The default of -1 would show that nothing was written.
            assertEquals(i > 0 ? 2 : 0, PreferenceManager.getDefaultSharedPreferences(app).getInt("selectedWord_" + word.getId(), -1));
            activity.ivRight.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Doğru: 2 Yanlış: 1", activity.tvResult.getText().toString());
        // Only the two rightly answered words keep a value above 0, so they alone stay saved.
        assertEquals(new HashSet<>(asked.subList(1, 3)), new HashSet<>(Utils.savedWordsForQuestion(app)));

        ShadowAlertDialog.reset();
        // With two saved words left, the second launch shows no dialog and sets up two questions.
        SavedWordsQuestionActivity second = Robolectric.buildActivity(SavedWordsQuestionActivity.class).setup().get();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(2, second.questionCount);
    }

    private static YdsWord find(List<YdsWord> words, String text) {
        for (YdsWord word : words) {
            if (word.getWord().equals(text)) {
                return word;
            }
        }
        throw new AssertionError("not in the word list: " + text);
    }

    /** Four distinct translations from the list, the asked word's own among them and tagged. */
    private static void assertOptions(YdsWord word, TextView[] answers) {
        Set<String> shown = new HashSet<>();
        for (TextView answer : answers) {
            String translation = answer.getText().toString();
            assertTrue(shown.add(translation));
            // The tag is true only on the option that shows the asked word's translation.
            assertEquals(translation.equals(word.getTranslatedWord()), answer.getTag());
            assertTrue(answer.isClickable());
        }
        assertTrue(shown.contains(word.getTranslatedWord()));
    }

    /** Taps the right or a wrong option and checks the colours, the lock and the next button. */
    private static void answer(boolean right, ImageView next, TextView[] answers) {
        TextView picked = null;
        for (TextView answer : answers) {
            // Takes the last option whose tag matches, so a wrong tap goes to the last of the
            // three wrong options.
            if ((boolean) answer.getTag() == right) {
                picked = answer;
            }
        }
        picked.performClick();
        for (TextView answer : answers) {
            // Expected backgrounds are green for the right option, red for a wrongly picked one
            // and gray for the rest; a right pick stays green.
            int color = (boolean) answer.getTag() ? R.color.green : answer == picked ? R.color.red : R.color.gray;
            assertEquals(answer.getContext().getColor(color), ((ColorDrawable) answer.getBackground()).getColor());
            assertFalse(answer.isClickable());
        }
        assertEquals(View.VISIBLE, next.getVisibility());
    }
}
