/*
 * Runs a six-question vocabulary quiz. onCreate draws distinct words from the full word list,
 * builds a Question for each with three random distractors, and shows the first. fillQuestion
 * shuffles the four options onto the answer views and tags each view with a Boolean marking the
 * correct one. The click listener installed by setAnswer reads these tags, colours the options,
 * counts a correct pick and reveals ivRight. Tapping ivRight calls right(), which either resets
 * the views for the next question or flips to the result page.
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

public class QuestionsActivity extends BaseActivity {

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
    /**
     * Index into questions of the question on screen; right() increments it and compares it with
     * questionCount.
     */
    int position = 0;
    private ArrayList<Question> questions = new ArrayList<>();
    /**
     * Holds the correct words already used, so no word is the answer to two questions.
     */
    private ArrayList<YdsWord> questionsWords = new ArrayList<>();
    private ArrayList<YdsWord> allWordsTest = new ArrayList<>();
    private int correctCount = 0;
    int questionCount = 6;


    @Override
    public int getLayoutId() {
        return R.layout.activity_questions;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(getString(R.string.kendini_test_et));
        allWordsTest = Utils.allWordsWithSavedWords(this);
        // Each draw repeats until it finds an unused word. allWordsTest must therefore hold at
        // least questionCount distinct words (by equals), and at least four for each question, or
        // the loops cannot end.
        for (int i = questionCount; i > 0; i--) {
            ArrayList<YdsWord> words = new ArrayList<>();
            Random random = new Random();
            YdsWord word;
            do {
                int wordIndex = random.nextInt(allWordsTest.size());
                word = allWordsTest.get(wordIndex);
            } while (questionsWords.contains(word));
            words.add(word);
            questionsWords.add(word);

            // Distractors only have to differ from this question's words; they may repeat across
            // questions or be another question's answer.
            for (int j = 0; j < 3; j++) {
                YdsWord word2;
                do {
                    int wordIndex2 = random.nextInt(allWordsTest.size());
                    word2 = allWordsTest.get(wordIndex2);
                } while (words.contains(word2));
                words.add(word2);
            }
            // The first argument is the correct word, and fillQuestion relies on getText()
            // returning the answer.
            Question question = new Question(words.get(0), words.get(1), words.get(2), words.get(3));
            questions.add(question);

        }

        // Kept hidden until an option is picked, so the user cannot move on without answering.
        ivRight.setVisibility(View.INVISIBLE);
        fillQuestion(questions.get(0));
    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    private void fillQuestion(final Question question) {
        ArrayList<YdsWord> answers = new ArrayList<>();
        answers.add(question.getText());
        answers.add(question.getAnswer1());
        answers.add(question.getAnswer2());
        answers.add(question.getAswer3());
        // The nanoTime seed gives a fresh order for each question. For example, [answer, d1, d2,
        // d3] may become [d2, answer, d3, d1], which puts the answer on tvAnswer2 and tags only
        // that view true.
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

        // The tags are set above first because the listener installed by each call reads them on
        // click.
        setAnswer(firstAnswer, tvAnswer1);
        setAnswer(secondAnswer, tvAnswer2);
        setAnswer(thirdAnswer, tvAnswer3);
        setAnswer(fourthAnswer, tvAnswer4);


    }

    @OnClick(R.id.iv_right)
    public void right() {

        ivRight.setVisibility(View.INVISIBLE);
        position++;
        // With questionCount 6, the sixth tap makes position 6 and shows the result. If 4 were
        // correct, it reports 4 correct and 2 wrong.
        if (position == questionCount) {
            viewFlipper.setDisplayedChild(1);
            tvResult.setText(getString(R.string.correct_count) + correctCount + getString(R.string.wrong_count) + (questionCount - correctCount));
        } else {
            Question question = questions.get(position);
            // Clears the text and restores the gray colour and the clickability that answerColor
            // turned off, before the new options are written.
            setQuestionView(tvAnswer1);
            setQuestionView(tvAnswer2);
            setQuestionView(tvAnswer3);
            setQuestionView(tvAnswer4);
            fillQuestion(question);
        }

    }

    public void setQuestionView(TextView textView) {
        textView.setText("");
        textView.setClickable(true);
        textView.setBackgroundColor(ContextCompat.getColor(this, R.color.gray));
    }

    public void setAnswer(final YdsWord text, final TextView textView) {
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // answerColor paints the correct option green and the rest gray and disables all
                // four views. A second tap on the same question therefore cannot add to
                // correctCount.
                boolean correctAnswer = (boolean) textView.getTag();
                answerColor(tvAnswer1);
                answerColor(tvAnswer2);
                answerColor(tvAnswer3);
                answerColor(tvAnswer4);
                if (correctAnswer) {
                    correctCount++;
                    // The picked view is coloured after answerColor, so a wrong pick ends red
                    // beside the green correct option.
                    textView.setBackgroundColor(ContextCompat.getColor(QuestionsActivity.this, R.color.green));
                } else {
                    textView.setBackgroundColor(ContextCompat.getColor(QuestionsActivity.this, R.color.red));
                }
                ivRight.setVisibility(View.VISIBLE);

            }
        });
        textView.setText(text.getTranslatedWord());
    }

    public void answerColor(TextView textView) {
        boolean correct = (boolean) textView.getTag();
        if (correct)
            textView.setBackgroundColor(ContextCompat.getColor(this, R.color.green));
        else
            textView.setBackgroundColor(ContextCompat.getColor(this, R.color.gray));

        textView.setClickable(false);
    }
}
