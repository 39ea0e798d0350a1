/*
 * Data holder for a backend response: an int code compared against the SUCCESSCODE, ERRORCODE and
 * USEREXISTCODE constants, a message, a string-to-string map payload, and two int values closeAd
 * and vacation, each with a getter and a setter.
 */
package learn.read.hone.entity;

import java.util.Map;

// 适配后端所需实体类
public class AdConfigModel {

    /**
     *     SUCCESSCODE = 200
     */
    public final static int SUCCESSCODE = 200;

    /**
     * ERRORCODE = 0;
     */
    public final static int ERRORCODE = 0;

    /**
     * USEREXISTCODE = 1;
     */
    public final static int USEREXISTCODE = 1;

    private int closeAd;
    private int vacation;
    private int code;
    private String msg;
    /**
     * Stays null until setObj is called, since no default map is created.
     */
    private Map<String, String> obj;

    public int getCloseAd() {
        return closeAd;
    }

    public void setCloseAd(int closeAd) {
        this.closeAd = closeAd;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Map<String, String> getObj() {
        return obj;
    }

    public void setObj(Map<String, String> obj) {
        this.obj = obj;
    }

    public void setVacation(int vacation) {
        this.vacation = vacation;
    }

    public int getVacation() {
        return vacation;
    }
}
