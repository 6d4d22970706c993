/*
 * Loads the word list from the assets file and keeps each word's quiz state as an int in the
 * default SharedPreferences, under SELECTED_WORD_KEY plus the word's id. setSelectedWords writes
 * that int, and savedWordsForQuestion reads it back over the full list. showInfoDialog is a
 * separate helper for one-button alerts.
 */
package com.talroro.ydshazirlik.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.talroro.ydshazirlik.modals.YdsWord;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

public class Utils {

    /**
     * Lines of "id;word;translation" in assets.
     */
    private static final String WORDS_FILE = "words.txt";
    /**
     * Prefix of the per-word preference key; the word with id 7 is stored as selectedWord_7.
     */
    private static final String SELECTED_WORD_KEY = "selectedWord_";

    /**
     * Every word of the shipped list, saved or not.
     */
    public static ArrayList<YdsWord> allWordsWithSavedWords(Context context) {
        ArrayList<YdsWord> words = new ArrayList<>();
        // The file is read again on every call, so each call returns a new list in file order.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getAssets().open(WORDS_FILE), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String[] parts = line.split(";");
                // Only the first three fields are used; a line with fewer fields or a non-numeric
                // id throws out of the loop, and the whole load fails.
                words.add(new YdsWord(Integer.parseInt(parts[0]), parts[1], parts[2]));
            }
        } catch (IOException e) {
            // A missing or unreadable asset becomes an unchecked exception, so callers never get a
            // partial list.
            throw new IllegalStateException("cannot read " + WORDS_FILE, e);
        }
        return words;
    }

    /**
     * The words whose stored value is above 0.
     */
    public static ArrayList<YdsWord> savedWordsForQuestion(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        ArrayList<YdsWord> savedWords = new ArrayList<>();
        for (YdsWord word : allWordsWithSavedWords(context)) {
            // A missing key reads as 0, so a word counts as saved only after a value above 0 has
            // been written for it.
            if (preferences.getInt(SELECTED_WORD_KEY + word.getId(), 0) > 0) {
                savedWords.add(word);
            }
        }
        return savedWords;
    }

    public static void setSelectedWords(Context context, int id, int value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putInt(SELECTED_WORD_KEY + id, value).apply();
    }

    /**
     * The button runs listener; a null listener just closes the dialog.
     */
    public static void showInfoDialog(Context context, DialogInterface.OnClickListener listener, String title, String message) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, listener)
                .show();
    }
}
