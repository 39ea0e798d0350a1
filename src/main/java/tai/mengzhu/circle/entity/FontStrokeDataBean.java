package tai.mengzhu.circle.entity;

import java.util.List;

/**
 * A character's strokes, in order: the SVG path of each stroke's outline, and the points along
 * its middle line, in a 1024 by 1024 box whose y axis points up.
 */
public class FontStrokeDataBean {

    private List<String> strokes;
    private List<List<List<Integer>>> medians;

    public List<String> getStrokes() {
        return strokes;
    }

    public List<List<List<Integer>>> getMedians() {
        return medians;
    }
}
