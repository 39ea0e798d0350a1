/*
 * Holds four fixed word lists for the picture categories. Each call builds a new list backed by an
 * array, so set works but add or remove throws UnsupportedOperationException.
 */
package learn.read.hone.entity;

import java.util.Arrays;
import java.util.List;

/**
 * The words of the four picture categories: animals, numbers, fruit and vehicles.
 */
public class MemeModel {

    public static List<String> getDatas() {
        // Sixteen single-character animal names.
        return Arrays.asList("猫", "狗", "牛", "羊", "马", "猪", "鸡", "鸭", "兔", "鱼", "鸟", "虎", "象", "猴", "熊", "狼");
    }

    public static List<String> getDatas2() {
        // Fourteen number characters, ending with 零.
        return Arrays.asList("一", "二", "三", "四", "五", "六", "七", "八", "九", "十", "百", "千", "万", "零");
    }

    public static List<String> getDatas3() {
        // Twelve fruit names of one or two characters.
        return Arrays.asList("苹果", "香蕉", "橘子", "梨", "桃", "西瓜", "葡萄", "草莓", "菠萝", "樱桃", "芒果", "柠檬");
    }

    public static List<String> getDatas4() {
        return Arrays.asList("汽车", "火车", "飞机", "轮船", "自行车", "公交车", "地铁", "摩托车", "出租车", "卡车", "高铁", "直升机");
    }
}
