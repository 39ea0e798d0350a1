/*
 * Filters text through a regex character class covering U+4E00–U+9FA5 and splits what remains into
 * one-character strings, taken either from caller text or from a built-in classical passage.
 */
package tai.mengzhu.circle.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ChineseTextUtils
{
  /**
   * Whitespace goes first, then every character outside the class, so "桃花， 林。" becomes "桃花林".
   */
  public static String stripNonChinese(String in)
  {
    in = in.replaceAll("\\s*", "");
    in = in.replaceAll("[^(\\u4e00-\\u9fa5)]", "");
    
        return in;
  }

  public static List<String> splitSampleText()
  {
    String text = sampleArticle().trim();
    text = stripNonChinese(text);
    // Every char in that range is a whole character, so "桃花林" splits into 桃, 花, 林.
    String[] splitText = text.split("");

    List<String> list = new ArrayList(Arrays.asList(splitText));
    // Removes a leading empty element if split produced one; an empty input gives a lone "" here,
    // so the list ends empty.
    if(list.get(0).isEmpty())
      list.remove(0);
    
    return list;
  }
  
  public static List<String> splitChineseText(String t)
  {
    t = stripNonChinese(t);
    String[] splitText = t.split("");

    List<String> list = new ArrayList(Arrays.asList(splitText));
    if(list.get(0).isEmpty())
      list.remove(0);
    
    return list;
  }
    
  public static String sampleArticle()
  {
    String text = "晋太元中，武陵人捕鱼为业。缘溪行，忘路之远近。忽逢桃花林，夹岸数百步，中无杂树，芳草鲜美，落英缤纷，渔人甚异之。复前行，欲穷其林。\n"+
      "　　林尽水源，便得一山，山有小口，仿佛若有光。便舍船，从口入。初极狭，才通人。复行数十步，豁然开朗。土地平旷，屋舍俨然，有良田美池桑竹之属。阡陌交通，鸡犬相闻。其中往来种作，男女衣着，悉如外人。黄发垂髫，并怡然自乐。\n"+
      "　　见渔人，乃大惊，问所从来。具答之。便要还家，设酒杀鸡作食。村中闻有此人，咸来问讯。自云先世避秦时乱，率妻子邑人来此绝境，不复出焉，遂与外人间隔。问今是何世，乃不知有汉，无论魏晋。此人一一为具言所闻，皆叹惋。余人各复延至其家，皆出酒食。停数日，辞去。此中人语云： 不足为外人道也。　　既出，得其船，便扶向路，处处志之。及郡下，诣太守，说如此。太守即遣人随其往，寻向所志，遂迷，不复得路。\n"+
      "　　南阳刘子骥，高尚士也，闻之，欣然规往。未果，寻病终，后遂无问津者。\n";
    
    return text;
  }
  
  public static String charTable()
  {
    String t = "\u7150\u665f\u5f22\u709c\u745b\u579a\u6ee2\u73c4\u73ae\u7b71\u794e\u73dd\u665e\u771a\u5ad1\u73bd\u9e4d\u6e66\u7287\u5a4b\u9679\u7131\u6bf3\u98cf\u6684\u70dc\u711c\u752f\u6631\u52bc\u60ab\u938f\u5ce3\u7430\u783c\u7fc0\u5c7e\u5a05\u6d5b\u7ad4\u7113\u839c\u71ca\u56cd\u7fd9\u9758";
    
    return t;
  }
}
