package com.talroro.ydshazirlik.modals;

/**
 * A word of the list and its Turkish translation. Two words are equal when their ids are.
 */
public class YdsWord {

    private int id;
    private String word;
    private String translatedWord;

    public YdsWord(int id, String word, String translatedWord) {
        this.id = id;
        this.word = word;
        this.translatedWord = translatedWord;
    }

    public int getId() {
        return id;
    }

    public String getWord() {
        return word;
    }

    public String getTranslatedWord() {
        return translatedWord;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof YdsWord && ((YdsWord) o).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
