/*
 * Poem record that LitePal can store as a table row through LitePalSupport, and that can be passed
 * between screens because it is Serializable. Each setter returns this, so callers build a record
 * by chaining, for example new GushiModel().setTitle(t).setContent(c). The text fields are plain
 * strings with no checks or defaults, so any field left unset reads back as null.
 */
package learn.read.hone.entity;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class GushiModel extends LitePalSupport implements Serializable {
    //标题
    private String title;
    // '类型'
    private String type;
    //  '朝代'
    private String chaodai;
    //   '作者'
    private String zuozhe;
    // '内容'
    private String content;
    //  '注释'
    private String  zhushi;
    //  '译文'
    private String  yiwen;
    //  '赏析'
    private String  shangxi;

    /**
     * A boxed Long, so it reads null until set, where a primitive would default to 0.
     */
    private Long id;
    public GushiModel setTitle(String title) {
        this.title = title;
        return this;
    }

    public GushiModel setType(String type) {
        this.type = type;
        return this;
    }

    public GushiModel setChaodai(String chaodai) {
        this.chaodai = chaodai;
        return this;
    }

    public GushiModel setZuozhe(String zuozhe) {
        this.zuozhe = zuozhe;
        return this;
    }

    public GushiModel setContent(String content) {
        this.content = content;
        return this;
    }

    public GushiModel setZhushi(String zhushi) {
        this.zhushi = zhushi;
        return this;
    }

    public GushiModel setYiwen(String yiwen) {
        this.yiwen = yiwen;
        return this;
    }

    public GushiModel setShangxi(String shangxi) {
        this.shangxi = shangxi;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getChaodai() {
        return chaodai;
    }

    public String getZuozhe() {
        return zuozhe;
    }

    public String getContent() {
        return content;
    }

    public String getZhushi() {
        return zhushi;
    }

    public String getYiwen() {
        return yiwen;
    }

    public String getShangxi() {
        return shangxi;
    }

    public Long getId() {
        return id;
    }

    /**
     * Returns this like the other setters, so an id can be set in the same chain that fills the
     * content fields.
     */
    public GushiModel setId(Long id) {
        this.id = id;
        return this;
    }
}
