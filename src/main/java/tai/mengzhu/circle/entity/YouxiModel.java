/*
 * Stores one record through LitePal, which maps the class to a table and its fields to columns.
 * All fields are public Strings that are read and written directly.
 */
package tai.mengzhu.circle.entity;

import org.litepal.crud.LitePalSupport;

public class YouxiModel extends LitePalSupport {

    public String title;//题目名字
    public String huamian;// 画面
    public String biaoqian;//标签
    public String yunyingshang;// 运营商
    public String renqi;// 人气
    public String score;//评分评论
    public String image;
    public String sysId;
    /**
     * type starts with a fixed literal, so a record saved without setting it stores that value.
     */
    public String type = "\u70dc\u730b\u6657\u7287\u7fc0\u8d51\u5a4b\u5961\u5c7e\u9a8e\u65f8\u783c\u5c43\u5a96\u7fd9\u6e66\u56cd\u741e\u4e21\u6692\u5bd7\u711c\u6bf3\u63b1\u6c84\u5330\u7ad4\u839c\u52f0\u9e4d\u7428\u71da\u9758\u81f8\u73bd\u7113\u6c67\u6c95\u6e5c\u71ca\u6dfc\u73c5\u5a05\u90ac\u9855\u6d5b \u752f";
}
