/*
 * Backend response holder with public fields: an int code checked against the constants below, a
 * message, and an obj whose single field privContent holds the returned content. obj stays null
 * until it is assigned.
 */
package learn.read.hone.entity;

// 适配后端所需实体类
public class PolicyModel {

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

    public int code;
    public Obj obj;
    public String msg;

    public static class Obj {
        public String privContent;
    }
}
