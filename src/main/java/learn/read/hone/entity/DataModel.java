package learn.read.hone.entity;

import java.io.Serializable;

/**
 * An article: its title and its HTML content.
 */
public class DataModel implements Serializable {

    public String title;
    public String content;

    public DataModel(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }
}
