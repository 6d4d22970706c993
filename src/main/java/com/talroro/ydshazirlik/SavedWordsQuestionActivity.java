/*
 * Quizzes the user on each saved word once, with distractors taken from the full word list, and
 * shows a notice dialog only on the first run. fillQuestion and right() lay out and advance
 * questions through the same answer tags and ivRight flow. currentQuestion tracks the question on
 * screen, so the answer listener can report the outcome for that word's id to
 * Utils.setSelectedWords. After the last question, the flipper shows the correct and wrong counts.
 */
package com.talroro.ydshazirlik;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Bind;
import butterknife.OnClick;

import com.talroro.ydshazirlik.modals.Question;
import com.talroro.ydshazirlik.modals.YdsWord;
import com.talroro.ydshazirlik.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class SavedWordsQuestionActivity extends BaseActivity {
    @Bind(R.id.tv_text)
    TextView tvText;
    @Bind(R.id.tv_answer1)
    TextView tvAnswer1;
    @Bind(R.id.tv_answer2)
    TextView tvAnswer2;
    @Bind(R.id.tv_answer3)
    TextView tvAnswer3;
    @Bind(R.id.tv_answer4)
    TextView tvAnswer4;
    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.tv_result)
    TextView tvResult;
    @Bind(R.id.view_flipper)
    ViewFlipper viewFlipper;
    int position = 0;
    private ArrayList<Question> questions = new ArrayList<>();
    private ArrayList<String> questionsText = new ArrayList<>();
    private ArrayList<YdsWord> allWordsTest = new ArrayList<>();
    private int correctCount = 0;
    /**
     * onCreate overwrites this with savedWords.size(), so the quiz length follows the number of
     * saved words.
     */
    int questionCount = 5;
    ArrayList<YdsWord> savedWords;
    private ArrayList<YdsWord> questionsWords = new ArrayList<>();
    /**
     * The answer listener reads this at click time, so it must point to the question being shown;
     * right() updates it before filling the views.
     */
    Question currentQuestion;
    String currentQuestionText;

    @Override
    public int getLayoutId() {
        return R.layout.activity_questions;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(getString(R.string.saved_words_question));


        savedWords = Utils.savedWordsForQuestion(this);
        allWordsTest = Utils.allWordsWithSavedWords(this);
        // The outer loop draws exactly this many distinct words from savedWords, so each saved
        // word becomes the answer to one question, in random order.
        questionCount = savedWords.size();


        // The flag defaults to false, so the dialog appears on the first run. The flag is then
        // written true every time, and commit() saves it synchronously before the quiz is built.
        boolean showSavedDialog = preferences.getBoolean("showSavedDialog", false);
        if (!showSavedDialog) {
            Utils.showInfoDialog(this, null, getString(R.string.warnings), "Yanlış cevaplanan kelime ezberlediğiniz kelimelerden çıkartılacaktır");
        }
        preferences.edit().putBoolean("showSavedDialog", true).commit();
        for (int i = questionCount; i > 0; i--) {
            ArrayList<YdsWord> words = new ArrayList<>();
            Random random = new Random();
            YdsWord word;
            do {
                int wordIndex = random.nextInt(savedWords.size());
                word = savedWords.get(wordIndex);
            } while (questionsWords.contains(word));

            words.add(word);
            questionsWords.add(word);

            // Distractors come from allWordsTest rather than savedWords and only have to differ
            // from this question's words.
            for (int j = 0; j < 3; j++) {
                YdsWord word2;
                do {
                    int wordIndex2 = random.nextInt(allWordsTest.size());
                    word2 = allWordsTest.get(wordIndex2);
                } while (words.contains(word2));

                words.add(word2);
            }
            Question question = new Question(words.get(0), words.get(1), words.get(2), words.get(3));
            questions.add(question);


        }

        ivRight.setVisibility(View.INVISIBLE);
        // Stored as well as shown, because the listener takes the word id from currentQuestion.
        currentQuestion = questions.get(0);
        fillQuestion(currentQuestion);
    }


    private void fillQuestion(final Question question) {
        ArrayList<YdsWord> answers = new ArrayList<>();
        answers.add(question.getText());
        answers.add(question.getAnswer1());
        answers.add(question.getAnswer2());
        answers.add(question.getAswer3());
        // A fresh order for each question: for example, [answer, d1, d2, d3] may become [d1, d3,
        // answer, d2], which tags only tvAnswer3 true.
        Collections.shuffle(answers, new Random(System.nanoTime()));
        final YdsWord firstAnswer = answers.get(0);
        final YdsWord secondAnswer = answers.get(1);
        final YdsWord thirdAnswer = answers.get(2);
        final YdsWord fourthAnswer = answers.get(3);

        tvText.setText(question.getText().getWord());

        // each answer view's tag marks whether it holds the correct translation
        tvAnswer1.setTag(firstAnswer.equals(question.getText()));
        tvAnswer2.setTag(secondAnswer.equals(question.getText()));
        tvAnswer3.setTag(thirdAnswer.equals(question.getText()));
        tvAnswer4.setTag(fourthAnswer.equals(question.getText()));

        setAnswer(firstAnswer, tvAnswer1);
        setAnswer(secondAnswer, tvAnswer2);
        setAnswer(thirdAnswer, tvAnswer3);
        setAnswer(fourthAnswer, tvAnswer4);
    }

    @OnClick(R.id.iv_right)
    public void right() {

        ivRight.setVisibility(View.INVISIBLE);
        position++;
        // With 3 saved words, position reaches 3 on the third tap. If 2 were correct, it reports 2
        // correct and 1 wrong.
        if (position == questionCount) {
            viewFlipper.setDisplayedChild(1);
            tvResult.setText(getString(R.string.correct_count) + correctCount + getString(R.string.wrong_count) + (questionCount - correctCount));
        } else {
            currentQuestion = questions.get(position);
            setQuestionView(tvAnswer1);
            setQuestionView(tvAnswer2);
            setQuestionView(tvAnswer3);
            setQuestionView(tvAnswer4);
            fillQuestion(currentQuestion);
        }

    }

    /**
     * Undoes what answerColor left behind (colour and disabled clicks) and blanks the text before
     * the next options are set.
     */
    public void setQuestionView(TextView textView) {
        textView.setText("");
        textView.setClickable(true);
        textView.setBackgroundColor(ContextCompat.getColor(this, R.color.gray));
    }

    public void setAnswer(final YdsWord text, final TextView textView) {

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // answerColor disables all four options, so each question is scored and reported
                // only once.
                boolean correctAnswer = (boolean) textView.getTag();
                answerColor(tvAnswer1);
                answerColor(tvAnswer2);
                answerColor(tvAnswer3);
                answerColor(tvAnswer4);
                if (correctAnswer) {
                    correctCount++;
                    // Passes 2 for a correct pick and 0 for a wrong one, keyed by the id of the
                    // word being asked.
                    Utils.setSelectedWords(SavedWordsQuestionActivity.this, currentQuestion.getText().getId(), 2);
                    textView.setBackgroundColor(ContextCompat.getColor(SavedWordsQuestionActivity.this, R.color.green));
                } else {
                    Utils.setSelectedWords(SavedWordsQuestionActivity.this, currentQuestion.getText().getId(), 0);
                    textView.setBackgroundColor(ContextCompat.getColor(SavedWordsQuestionActivity.this, R.color.red));
                }
                ivRight.setVisibility(View.VISIBLE);

            }
        });
        textView.setText(text.getTranslatedWord());
    }

    /**
     * Colours by the tag regardless of which option was picked, so the correct answer is always
     * revealed in green, then disables the view.
     */
    public void answerColor(TextView textView) {
        boolean correct = (boolean) textView.getTag();
        if (correct)
            textView.setBackgroundColor(ContextCompat.getColor(this, R.color.green));
        else
            textView.setBackgroundColor(ContextCompat.getColor(this, R.color.gray));

        textView.setClickable(false);
    }
}
