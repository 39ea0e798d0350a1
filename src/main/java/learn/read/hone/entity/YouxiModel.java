/*
 * LitePal-persistable record whose public string fields map to table columns. It has no
 * constructor or checks, so unset fields read null.
 */
package learn.read.hone.entity;

import org.litepal.crud.LitePalSupport;

public class YouxiModel  extends LitePalSupport {
    public String biaoqian ;
    public String huamian ;
    public String image ;
    public String renqi ;
    public String score ;
    public String sysId ;
    public String title ;
    public String type ;
    public String yunyingshang ;
}
