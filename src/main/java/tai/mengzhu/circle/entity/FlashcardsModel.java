/*
 * Maps one flashcard record from JSON through Gson. The @SerializedName annotations bind the
 * capitalised keys to the Java fields.
 */
package tai.mengzhu.circle.entity;

import com.google.gson.annotations.SerializedName;

public class FlashcardsModel {

    /**
     * Gson matches these names exactly, so the JSON keys must use this capitalisation or the
     * fields stay null.
     */
    @SerializedName("Name")
    private String name;
    @SerializedName("AudioFile")
    private String audioFile;
    @SerializedName("Img")
    private String img;
    @SerializedName("PinYin")
    private String pinYin;

    public String getAudioFile() {
        return audioFile;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getPinYin() {
        return pinYin;
    }

    public void setAudioFile(String audioFile) {
        this.audioFile = audioFile;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPinYin(String pinYin) {
        this.pinYin = pinYin;
    }
}
