/*
 * Animates a character's strokes in order. setStrokes parses each stroke's SVG outline, and
 * setMedians turns each middle line into a polyline; the two lists match by index. startDrawing
 * runs progress from 0 up to the stroke count, and onDraw reads progress on every frame. Each
 * frame maps the 1024 data box onto the view, flips y, draws every outline in grey and every
 * finished stroke in black. It then paints the current stroke by drawing a wide round brush along
 * part of its middle line, clipped to that stroke's outline.
 */
package tai.mengzhu.circle.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.core.graphics.PathParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a character stroke by stroke: each stroke fills in along its middle line, one after
 * another, over a grey outline of the whole character.
 */
public class ChineseCharacterView extends View {

    /**
     * Each stroke takes this long, so six strokes animate in 3 seconds.
     */
    private static final long STROKE_MILLIS = 500;

    private final List<Path> strokes = new ArrayList<>();
    private final List<Path> medians = new ArrayList<>();
    private final Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint brushPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix matrix = new Matrix();
    /**
     * Kept so that a new startDrawing call cancels the run still in progress.
     */
    private ValueAnimator animator;
    // Strokes drawn so far, with the fraction of the current one
    private float progress;

    public ChineseCharacterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        outlinePaint.setColor(Color.parseColor("#DDDDDD"));
        strokePaint.setColor(Color.BLACK);
        brushPaint.setColor(Color.BLACK);
        brushPaint.setStyle(Paint.Style.STROKE);
        brushPaint.setStrokeCap(Paint.Cap.ROUND);
        brushPaint.setStrokeJoin(Paint.Join.ROUND);
        // The width is in data-box units because the canvas is scaled before drawing. The brush is
        // wide so it covers the stroke, and the clip trims it to the stroke's outline.
        brushPaint.setStrokeWidth(140);
    }

    public void setStrokes(List<String> strokeData) {
        strokes.clear();
        for (String data : strokeData) {
            strokes.add(PathParser.createPathFromPathData(data));
        }
    }

    public void setMedians(List<List<List<Integer>>> medianData) {
        medians.clear();
        for (List<List<Integer>> points : medianData) {
            Path path = new Path();
            // The first point starts the path and every later point joins it with a straight line;
            // an empty point list gives an empty path.
            for (int i = 0; i < points.size(); i++) {
                float x = points.get(i).get(0);
                float y = points.get(i).get(1);
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            medians.add(path);
        }
    }

    /**
     * Draws the strokes set last, one after another when animate is true, else all at once.
     */
    public void startDrawing(Boolean animate) {
        if (animator != null) {
            animator.cancel();
        }
        // animate is a boxed Boolean, so passing null throws NullPointerException here.
        if (!animate) {
            // Setting progress to the stroke count draws every stroke in full, with no partial
            // stroke.
            progress = strokes.size();
            invalidate();
            return;
        }
        // progress 2.5, for example, means two strokes are finished and the third is half drawn.
        // With no strokes, the duration is 0.
        animator = ValueAnimator.ofFloat(0, strokes.size());
        animator.setDuration(STROKE_MILLIS * strokes.size());
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The data's box is 1024 units wide with y pointing up from a baseline at 900.
        float scale = Math.min(getWidth(), getHeight()) / 1024f;
        matrix.setScale(scale, -scale);
        // For a 512 by 600 view the scale is 0.5, the x shift is 0 and the y shift is 450. Data y
        // 900 lands at the top (0) and data y -124 at 512.
        matrix.postTranslate((getWidth() - 1024 * scale) / 2, 900 * scale);
        canvas.save();
        canvas.concat(matrix);
        for (Path stroke : strokes) {
            canvas.drawPath(stroke, outlinePaint);
        }
        // The integer part of progress is the number of finished strokes.
        int done = (int) progress;
        for (int i = 0; i < done && i < strokes.size(); i++) {
            canvas.drawPath(strokes.get(i), strokePaint);
        }
        // Skipped once every stroke is done, and also when there is no median for the current
        // stroke.
        if (done < strokes.size() && done < medians.size()) {
            PathMeasure measure = new PathMeasure(medians.get(done), false);
            Path brush = new Path();
            // The fraction of progress sets how much of the median is drawn: progress 2.25 draws
            // the first quarter of the third stroke's middle line.
            measure.getSegment(0, measure.getLength() * (progress - done), brush, true);
            // The clip keeps the wide round brush inside the current stroke's outline.
            canvas.clipPath(strokes.get(done));
            canvas.drawPath(brush, brushPaint);
        }
        // Restoring removes both the transform and the clip before any later drawing.
        canvas.restore();
    }
}
