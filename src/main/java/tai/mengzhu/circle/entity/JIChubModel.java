/*
 * Carries one poem's title, image, writer, content, translation and type through plain getters and
 * setters. All fields are Strings, so the object can be serialized whole, for example to pass in
 * an Intent extra or a Bundle.
 */
package tai.mengzhu.circle.entity;

import java.io.Serializable;

/**
 * A poem of the poetry table.
 */
public class JIChubModel implements Serializable {

    // 标题
    private String title;
    // 图片
    private String img;
    // 作者
    private String writer;
    // 内容
    private String content;
    // 译文
    private String translation;
    // 类型
    private String type;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getWriter() {
        return writer;
    }

    public void setWriter(String writer) {
        this.writer = writer;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTranslation() {
        return translation;
    }

    public void setTranslation(String translation) {
        this.translation = translation;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
