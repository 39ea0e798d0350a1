/*
 * Holds one dictionary entry as eight String fields with plain getters and setters. Nothing is
 * validated or converted, so every field stays null until it is set.
 */
package tai.mengzhu.circle.entity;

public class DictionaryModel {

    private String leftword;
    /**
     * Stroke counts are kept as text like every other field, so callers must parse them to get
     * numbers.
     */
    private String strokes;
    private String pinyin;
    private String radicals;
    private String explanation;
    private String word;
    private String oldword;
    private String rightword;

    public String getExplanation() {
        return explanation;
    }

    public String getLeftword() {
        return leftword;
    }

    public String getOldword() {
        return oldword;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getRadicals() {
        return radicals;
    }

    public String getRightword() {
        return rightword;
    }

    public String getStrokes() {
        return strokes;
    }

    public String getWord() {
        return word;
    }

    public void setExplanation(String explanation) {
        this.explanation = explanation;
    }

    public void setLeftword(String leftword) {
        this.leftword = leftword;
    }

    public void setOldword(String oldword) {
        this.oldword = oldword;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setRadicals(String radicals) {
        this.radicals = radicals;
    }

    public void setRightword(String rightword) {
        this.rightword = rightword;
    }

    public void setStrokes(String strokes) {
        this.strokes = strokes;
    }

    public void setWord(String word) {
        this.word = word;
    }
}
