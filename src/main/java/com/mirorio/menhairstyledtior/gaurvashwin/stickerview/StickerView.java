/*
 * Keeps an ordered list of stickers, draws them bottom to top, and runs one touch gesture at a
 * time over them. On a press, onTouchEvent first checks the current sticker's five icons,
 * otherwise picks the topmost sticker under the finger, and records the press point and that
 * sticker's matrix; moves then rebuild the matrix from that snapshot, by translation or by the
 * pressed icon's handler. Icons are placed and hit-tested through the matrix alone, while flips
 * are applied only at draw time. createBitmap reuses the normal drawing with the current sticker
 * cleared so icons stay out of saved images.
 */
package com.mirorio.menhairstyledtior.gaurvashwin.stickerview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The editing surface: draws its stickers in order, and gives the current one five icons on its
 * box that delete, flip, zoom and rotate it.
 */
public class StickerView extends View {

    /**
     * StickerViewTest shows the zoom icon calling onStickerZoomFinished on release, not during
     * moves.
     */
    public interface OnStickerOperationListener {
        void onStickerZoomFinished(Sticker sticker);
    }

    /**
     * Icons in the order of their corners in iconPoints: top left, top right, bottom left, bottom
     * right, middle of the top edge.
     */
    private final StickerIconEvent[] iconEvents = {new DeleteIconEvent(), new FlipHorizontallyEvent(),
            new FlipVerticallyEvent(), new ZoomIconEvent(), new FlipBothDirectionsEvent()};
    private static final String[] ICON_WORDS = {"Del", "Flip H", "Flip V", "Zoom", "Flip"};
    private static final int[] ICON_COLORS = {Color.RED, Color.BLUE, Color.rgb(0, 128, 0), Color.MAGENTA, Color.rgb(128, 64, 0)};

    /**
     * Package-private so tests can read it; list order is drawing order, so the last element is on
     * top.
     */
    final List<Sticker> stickers = new ArrayList<>();
    /**
     * Only this sticker gets icons; null means none are drawn and every press goes to findSticker.
     */
    private Sticker currentSticker;
    private StickerIconEvent currentIcon;
    private OnStickerOperationListener onStickerOperationListener;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 16 dp in pixels; it is both the drawn circle's radius and the hit distance in findIcon.
     */
    private final float iconRadius;
    /**
     * The press that started the gesture, and the current sticker's placement at that time.
     */
    private float downX, downY;
    private final Matrix downMatrix = new Matrix();

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        iconRadius = 16 * getResources().getDisplayMetrics().density;
        paint.setTextSize(iconRadius * 0.6f);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Places the sticker in the middle of the view and makes it current.
     */
    public void addSticker(Sticker sticker) {
        Rect bounds = sticker.drawable.getBounds();
        // Centres with the view's size at call time; for a 400 px view and a 64 px sticker the
        // translation is (168, 168). Before layout getWidth and getHeight are 0, so the sticker's
        // centre lands on the view's top left corner.
        sticker.matrix.setTranslate((getWidth() - bounds.width()) / 2f, (getHeight() - bounds.height()) / 2f);
        stickers.add(sticker);
        currentSticker = sticker;
        invalidate();
    }

    public Sticker getCurrentSticker() {
        return currentSticker;
    }

    public OnStickerOperationListener getOnStickerOperationListener() {
        return onStickerOperationListener;
    }

    public void setOnStickerOperationListener(OnStickerOperationListener onStickerOperationListener) {
        this.onStickerOperationListener = onStickerOperationListener;
    }

    public void removeCurrentSticker() {
        // When no sticker is current, remove(null) finds nothing and the list is unchanged.
        stickers.remove(currentSticker);
        currentSticker = null;
        invalidate();
    }

    /**
     * Mirrors the current sticker about its centre: bit 1 horizontally, bit 2 vertically.
     */
    public void flipCurrentSticker(int direction) {
        if (currentSticker != null) {
            // XOR toggles the bits, so direction 3 flips both axes and repeating a call undoes it.
            currentSticker.flip ^= direction;
            invalidate();
        }
    }

    /**
     * Scales the current sticker about its centre by how much farther from the centre the event
     * is than the press was, and turns it by the angle between the two.
     */
    public void zoomAndRotateCurrentSticker(MotionEvent event) {
        if (currentSticker == null) {
            return;
        }
        Rect bounds = currentSticker.drawable.getBounds();
        float[] centre = {bounds.exactCenterX(), bounds.exactCenterY()};
        // The centre comes from the press-time matrix, so it stays fixed through the whole
        // gesture.
        downMatrix.mapPoints(centre);
        float downDx = downX - centre[0], downDy = downY - centre[1];
        float dx = event.getX() - centre[0], dy = event.getY() - centre[1];
        float downDistance = (float) Math.hypot(downDx, downDy);
        // A press exactly on the centre would divide by zero below, so the sticker is left as it
        // is.
        if (downDistance == 0) {
            return;
        }
        // Press at (232, 232) and move to (136, 264) about centre (200, 200): distances 45.25 and
        // 90.51 give scale 2, and angles of 45 and 135 degrees give a turn of 90.
        float scale = (float) Math.hypot(dx, dy) / downDistance;
        float degrees = (float) Math.toDegrees(Math.atan2(dy, dx) - Math.atan2(downDy, downDx));
        // Starting from downMatrix each time makes the result depend only on the current finger
        // position, so changes never pile up across moves.
        currentSticker.matrix.set(downMatrix);
        currentSticker.matrix.postScale(scale, scale, centre[0], centre[1]);
        currentSticker.matrix.postRotate(degrees, centre[0], centre[1]);
        invalidate();
    }

    /**
     * Draws the stickers, without the icons, into a bitmap of the view's size.
     */
    public Bitmap createBitmap() {
        Sticker current = currentSticker;
        // Clearing currentSticker makes onDraw skip the icons; it is put back after drawing so
        // editing goes on with the same sticker.
        currentSticker = null;
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        // draw rather than onDraw, so the view's background is painted behind the stickers.
        draw(new Canvas(bitmap));
        currentSticker = current;
        return bitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Sticker sticker : stickers) {
            Rect bounds = sticker.drawable.getBounds();
            canvas.save();
            canvas.concat(sticker.matrix);
            // Bit 1 gives an x scale of -1 and bit 2 a y scale of -1, both about the local centre,
            // e.g. (32, 32) for a 64 px drawable, so the mirrored image fills the same box.
            canvas.scale((sticker.flip & 1) != 0 ? -1 : 1, (sticker.flip & 2) != 0 ? -1 : 1, bounds.exactCenterX(), bounds.exactCenterY());
            sticker.drawable.draw(canvas);
            canvas.restore();
        }
        if (currentSticker != null) {
            float[] points = iconPoints(currentSticker);
            for (int i = 0; i < iconEvents.length; i++) {
                paint.setColor(ICON_COLORS[i]);
                canvas.drawCircle(points[2 * i], points[2 * i + 1], iconRadius, paint);
                paint.setColor(Color.WHITE);
                // The baseline is lowered by a third of the text size so the word sits roughly in
                // the circle's middle.
                canvas.drawText(ICON_WORDS[i], points[2 * i], points[2 * i + 1] + paint.getTextSize() / 3, paint);
            }
        }
    }

    private float[] iconPoints(Sticker sticker) {
        Rect b = sticker.drawable.getBounds();
        // Five x, y pairs in iconEvents order; for a 64 px sticker translated by (168, 168) they
        // map to (168, 168), (232, 168), (168, 232), (232, 232) and (200, 168).
        float[] points = {b.left, b.top, b.right, b.top, b.left, b.bottom, b.right, b.bottom, b.exactCenterX(), b.top};
        sticker.matrix.mapPoints(points);
        return points;
    }

    private StickerIconEvent findIcon(float x, float y) {
        if (currentSticker != null) {
            float[] points = iconPoints(currentSticker);
            for (int i = 0; i < iconEvents.length; i++) {
                // The first icon within the radius wins, so when the box is small and circles
                // overlap, earlier icons in iconEvents take the press.
                if (Math.hypot(x - points[2 * i], y - points[2 * i + 1]) <= iconRadius) {
                    return iconEvents[i];
                }
            }
        }
        return null;
    }

    /**
     * The topmost sticker under the point, or null.
     */
    private Sticker findSticker(float x, float y) {
        Matrix inverse = new Matrix();
        // Walks from the end of the list because later stickers are drawn over earlier ones.
        for (int i = stickers.size() - 1; i >= 0; i--) {
            float[] point = {x, y};
            // The inverse maps the touch into the drawable's local coordinates, where a plain
            // bounds test covers any rotation or scale; flips need no handling since they mirror
            // within the same bounds.
            stickers.get(i).matrix.invert(inverse);
            inverse.mapPoints(point);
            // Rect.contains includes the left and top edges but not the right and bottom, and the
            // casts truncate toward zero.
            if (stickers.get(i).drawable.getBounds().contains((int) point[0], (int) point[1])) {
                return stickers.get(i);
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                // Icons are tested before stickers because they sit on the box corners and would
                // otherwise select the sticker underneath.
                currentIcon = findIcon(downX, downY);
                if (currentIcon == null) {
                    // When an icon is hit, the current sticker is kept; otherwise a press on empty
                    // space sets it to null and hides the icons.
                    currentSticker = findSticker(downX, downY);
                }
                if (currentSticker != null) {
                    // Both dragging and zoomAndRotateCurrentSticker start from this snapshot.
                    downMatrix.set(currentSticker.matrix);
                }
                if (currentIcon != null) {
                    currentIcon.onActionDown(this, event);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (currentIcon != null) {
                    currentIcon.onActionMove(this, event);
                } else if (currentSticker != null) {
                    currentSticker.matrix.set(downMatrix);
                    // Translation is by the total offset from the press, e.g. a press at (200,
                    // 200) moved to (250, 210) takes the box corner from (168, 168) to (218, 178).
                    currentSticker.matrix.postTranslate(event.getX() - downX, event.getY() - downY);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (currentIcon != null) {
                    currentIcon.onActionUp(this, event);
                }
                // Cleared on release so the next press starts a fresh icon lookup.
                currentIcon = null;
                break;
        }
        invalidate();
        // Returning true keeps the view receiving the move and up events of the gesture.
        return true;
    }
}
