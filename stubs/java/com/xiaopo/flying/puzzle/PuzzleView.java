/*
 * Draws each picture centre-cropped into its layout area and has no touch handling, unlike the
 * library's PuzzleView, whose pieces can be dragged and zoomed by touch.
 */
package com.xiaopo.flying.puzzle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the jigsaw library: draws each piece centre-cropped into its area of the layout,
 * then the areas' lines.
 */
public class PuzzleView extends View {
    private final List<Bitmap> pieces = new ArrayList<>();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private PuzzleLayout puzzleLayout;
    private boolean needDrawLine;
    private boolean needDrawOuterLine;
    private boolean touchEnable = true;

    public PuzzleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(4);
        linePaint.setColor(Color.WHITE);
    }

    /** Shows the layout with no pieces yet. */
    public void setPuzzleLayout(PuzzleLayout puzzleLayout) {
        this.puzzleLayout = puzzleLayout;
        pieces.clear();
        invalidate();
    }

    /** Fills the next empty area; a piece past the last area is left out. */
    public void addPiece(Bitmap piece) {
        if (puzzleLayout != null && pieces.size() < puzzleLayout.getAreaCount()) pieces.add(piece);
        invalidate();
    }

    public void addPieces(List<Bitmap> pieces) {
        for (Bitmap piece : pieces) addPiece(piece);
    }

    public void setNeedDrawLine(boolean needDrawLine) {
        this.needDrawLine = needDrawLine;
        invalidate();
    }

    public void setNeedDrawOuterLine(boolean needDrawOuterLine) {
        this.needDrawOuterLine = needDrawOuterLine;
        invalidate();
    }

    /**
     * This stub only stores the flag; nothing reads it.
     */
    public void setTouchEnable(boolean touchEnable) {
        this.touchEnable = touchEnable;
    }

    public void setLineColor(int color) {
        linePaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (puzzleLayout == null) return;
        int width = getWidth(), height = getHeight();
        for (int i = 0; i < puzzleLayout.areas.size(); i++) {
            float[] polygon = puzzleLayout.areas.get(i);
            Path path = new Path();
            for (int p = 0; p < polygon.length; p += 2) {
                if (p == 0) path.moveTo(polygon[p] * width, polygon[p + 1] * height);
                else path.lineTo(polygon[p] * width, polygon[p + 1] * height);
            }
            path.close();
            if (i < pieces.size()) {
                RectF bounds = new RectF();
                path.computeBounds(bounds, true);
                Bitmap piece = pieces.get(i);
                float scale = Math.max(bounds.width() / piece.getWidth(), bounds.height() / piece.getHeight());
                Matrix matrix = new Matrix();
                matrix.setScale(scale, scale);
                matrix.postTranslate(bounds.centerX() - piece.getWidth() * scale / 2, bounds.centerY() - piece.getHeight() * scale / 2);
                canvas.save();
                canvas.clipPath(path);
                canvas.drawBitmap(piece, matrix, bitmapPaint);
                canvas.restore();
            }
            if (needDrawLine) canvas.drawPath(path, linePaint);
        }
        if (needDrawOuterLine) canvas.drawRect(0, 0, width, height, linePaint);
    }
}
