/*
 * Records finger strokes as paths, each paired with a paint fixed when the stroke begins, and
 * redraws them oldest first over white. Undo and redo move whole stroke-and-paint pairs between
 * two sets of parallel lists. A new stroke empties the redo lists. The StepCallback hears of each
 * finished stroke, undo and redo, so a caller can re-read canUndo and canRedo.
 */
package tai.mengzhu.circle.view.sign;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A pad to write on with a finger, with a pen and an eraser, and undo and redo of whole strokes.
 */
public class PaintView extends View {

    public interface StepCallback {
        void onStepChanged();
    }

    /**
     * paths and paints are parallel, with index i of each belonging to the same stroke, so every
     * add and remove touches both together.
     */
    private final List<Path> paths = new ArrayList<>();
    private final List<Paint> paints = new ArrayList<>();
    private final List<Path> undonePaths = new ArrayList<>();
    private final List<Paint> undonePaints = new ArrayList<>();
    private Path current;
    /**
     * Read only by newPaint at touch down, so a change mid-stroke applies from the next stroke.
     */
    private int penType = 0;
    private StepCallback stepCallback;

    public PaintView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStepCallback(StepCallback stepCallback) {
        this.stepCallback = stepCallback;
    }

    /**
     * 0 is the pen, 1 the eraser.
     */
    public void setPenType(int penType) {
        this.penType = penType;
    }

    public boolean canUndo() {
        return !paths.isEmpty();
    }

    public boolean canRedo() {
        return !undonePaths.isEmpty();
    }

    public void undo() {
        if (canUndo()) {
            undonePaths.add(paths.remove(paths.size() - 1));
            undonePaints.add(paints.remove(paints.size() - 1));
            changed();
        }
    }

    public void redo() {
        if (canRedo()) {
            paths.add(undonePaths.remove(undonePaths.size() - 1));
            paints.add(undonePaints.remove(undonePaints.size() - 1));
            changed();
        }
    }

    private Paint newPaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        // The eraser paints the pad's white over what is written.
        paint.setColor(penType == 1 ? Color.WHITE : Color.BLACK);
        // Any value other than 1 gives the black 16-pixel pen; 1 gives a 60-pixel white stroke.
        paint.setStrokeWidth(penType == 1 ? 60 : 16);
        return paint;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                current = new Path();
                current.moveTo(event.getX(), event.getY());
                paths.add(current);
                paints.add(newPaint());
                // After undoing two strokes and then drawing one, canRedo is false.
                undonePaths.clear();
                undonePaints.clear();
                break;
            case MotionEvent.ACTION_MOVE:
                current.lineTo(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
                current.lineTo(event.getX(), event.getY());
                // The callback fires once per stroke, at lift-off, not on down or move.
                changed();
                break;
            default:
                return false;
        }
        invalidate();
        return true;
    }

    private void changed() {
        invalidate();
        if (stepCallback != null) {
            stepCallback.onStepChanged();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Filling white and then drawing strokes oldest first is what lets a later eraser stroke
        // hide earlier ink; undoing that eraser stroke shows the ink again.
        canvas.drawColor(Color.WHITE);
        for (int i = 0; i < paths.size(); i++) {
            canvas.drawPath(paths.get(i), paints.get(i));
        }
    }
}
