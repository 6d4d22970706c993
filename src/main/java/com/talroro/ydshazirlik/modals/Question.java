package com.talroro.ydshazirlik.modals;

/**
 * The asked word (getText) and three other words whose translations are the wrong options.
 */
public class Question {

    private YdsWord text;
    private YdsWord answer1;
    private YdsWord answer2;
    private YdsWord answer3;

    public Question(YdsWord text, YdsWord answer1, YdsWord answer2, YdsWord answer3) {
        this.text = text;
        this.answer1 = answer1;
        this.answer2 = answer2;
        this.answer3 = answer3;
    }

    public YdsWord getText() {
        return text;
    }

    public YdsWord getAnswer1() {
        return answer1;
    }

    public YdsWord getAnswer2() {
        return answer2;
    }

    public YdsWord getAswer3() {
        return answer3;
    }
}
