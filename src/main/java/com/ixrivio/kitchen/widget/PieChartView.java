/*
 * Draws a donut chart: each entry becomes a coloured slice sized by its share of the summed
 * values, laid clockwise from the top, with a white circle of half the radius over the middle.
 * setPieData or setNutrients stores the entries and their total and requests a redraw.
 * onSizeChanged fixes the centre, radius and bounding oval. onDraw walks the entries and, when
 * labels are on, draws a short leader line plus the percentage and name beside each slice.
 * startAngle and sweepAngle are fields that onDraw updates per slice and drawLabel reads, so a
 * label must be drawn after its sweep is set and before the angle advances.
 */
package com.ixrivio.kitchen.widget;

import androidx.annotation.Nullable;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import com.ixrivio.kitchen.R;
import com.ixrivio.kitchen.api.bean.PieData;
import com.ixrivio.kitchen.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public class PieChartView extends View {

    private Paint arcPaint;
    private Paint centerPaint;
    private Paint linePaint;
    private Paint textPaint;
    /**
     * Bounding square of the pie, set in onSizeChanged; until then it is empty, so the arcs have
     * no area.
     */
    private RectF ovalRect = new RectF();
    private int centerX;
    private int centerY;
    private int radius;
    /**
     * Android angles grow clockwise from 3 o'clock, so -90 is 12 o'clock.
     */
    private float startAngle = -90;
    private float sweepAngle;
    private List<PieData> pieDataList = new ArrayList<>();
    /**
     * Sum of all entry values; each sweep is value / total * 360, and each label percentage is
     * value / total * 100.
     */
    private float total;
    /**
     * Taken from the pieDiameter attribute, or 0 to fit the view; onSizeChanged may overwrite it
     * with a smaller fitted value.
     */
    private int diameter;
    /**
     * Degrees cut from the end of each slice, leaving a gap before the next one.
     */
    private float sliceSpacing;
    private boolean showLabels;
    private int labelReserve;

    /**
     * Built this way, diameter is 0 and labels are off, so the pie fills the smaller side of the
     * view.
     */
    public PieChartView(Context context) {
        super(context);
        init();
    }

    public PieChartView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PieChartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.PieChartView, defStyleAttr, 0);
        diameter = ta.getDimensionPixelSize(R.styleable.PieChartView_pieDiameter, 0);
        sliceSpacing = ta.getFloat(R.styleable.PieChartView_pieSpacing, 0);
        showLabels = ta.getBoolean(R.styleable.PieChartView_showLabels, false);
        //显示标注时为标注预留空间
        if (showLabels) {
            // onSizeChanged subtracts this many pixels from the smaller side of the view when it
            // fits the diameter.
            labelReserve = 100;
        } else {
            labelReserve = 0;
        }
        ta.recycle();
        init();
    }

    private void drawLabel(Canvas canvas, PieData pieData) {
        //占比
        String title = String.valueOf((int) (pieData.getValue() / total * 100));
        //描述
        String description = pieData.getName();
        //线条
        Path linePath = new Path();
        PathMeasure linePathMeasure = new PathMeasure();
        //头部坐标（圆弧上）
        float head_x = (float) (centerX + (radius + 1) * Math.cos(Math.toRadians(startAngle + sweepAngle / 2)));
        float head_y = (float) (centerY + (radius + 1) * Math.sin(Math.toRadians(startAngle + sweepAngle / 2)));
        float beside_x = (float) (centerX + (radius + 40) * Math.cos(Math.toRadians(startAngle + sweepAngle / 2)));
        float beside_y = (float) (centerY + (radius + 40) * Math.sin(Math.toRadians(startAngle + sweepAngle / 2)));
        Rect rect_title = new Rect();//获取文本的Rect
        Rect rect_description = new Rect();
        textPaint.getTextBounds(title, 0, title.length(), rect_title);
        textPaint.getTextBounds(description, 0, description.length(), rect_description);
        int width_title = rect_title.width();
        int width_description = rect_description.width();
        int height_description = rect_description.height();
        // A slice whose middle is right of centre gets a line running toward the right with
        // right-aligned text; the others run toward x 0 with left-aligned text.
        if (head_x > centerX) {
            //线条
            linePath.moveTo(head_x, head_y);
            linePath.lineTo(beside_x, beside_y);
            linePath.lineTo(getRight(), beside_y);
            linePathMeasure.setPath(linePath, false);
            Path dst = new Path();
            // Only the first sixth of the path's length is drawn, so the visible line is a short
            // stub from the arc; the same sixth also offsets the text from beside_x.
            linePathMeasure.getSegment(0, linePathMeasure.getLength() / 6, dst, true);
            canvas.drawPath(dst, linePaint);
            //title
            textPaint.setTextAlign(Paint.Align.RIGHT);//从右边开始绘制
            textPaint.setTextSize(ViewUtil.sp2px(13));
            textPaint.setFakeBoldText(true);
            float head = linePathMeasure.getLength() / 6;
            // The title sits above the beside point by the description's height, and the
            // description is vertically centred on it.
            canvas.drawText(title, beside_x + head + width_description - width_title, beside_y - height_description, textPaint);
            //描述字体
            textPaint.setTextSize(ViewUtil.sp2px(11));
            textPaint.setFakeBoldText(false);
            canvas.drawText(description, beside_x + linePathMeasure.getLength() / 6 + width_description - 20, beside_y + height_description / 2f, textPaint);
        } else {
            PathMeasure linePathMeasure2 = new PathMeasure();
            //线条
            linePath.moveTo(head_x, head_y);
            linePath.lineTo(beside_x, beside_y);
            linePath.lineTo(0, beside_y);
            linePathMeasure2.setPath(linePath, false);
            Path dst = new Path();
            linePathMeasure2.getSegment(0, linePathMeasure2.getLength() / 6, dst, true);
            canvas.drawPath(dst, linePaint);
            //title
            textPaint.setTextAlign(Paint.Align.LEFT);//从左边开始绘制
            textPaint.setTextSize(ViewUtil.sp2px(13));
            textPaint.setFakeBoldText(true);
            float head = linePathMeasure2.getLength() / 6;
            canvas.drawText(title, beside_x - head - width_description + width_title, beside_y - height_description, textPaint);
            //描述
            textPaint.setTextSize(ViewUtil.sp2px(11));
            textPaint.setFakeBoldText(false);
            canvas.drawText(description, beside_x - linePathMeasure2.getLength() / 6 - width_description + 20, beside_y + height_description / 2f, textPaint);
        }
    }

    /**
     * Every constructor reaches this: the one-argument one directly, and the two-argument one
     * through the three-argument one.
     */
    private void init() {
        createPaints();

        // new Handler() binds to the constructing thread's looper. The delayed redraw shows data
        // set shortly after creation; setPieData also invalidates.
        new Handler().postDelayed(this::invalidate, 500);
    }

    private void createPaints() {
        arcPaint = new Paint();
        arcPaint.setAntiAlias(true);
        arcPaint.setColor(Color.BLACK);

        centerPaint = new Paint();
        centerPaint.setColor(Color.WHITE);
        centerPaint.setStyle(Paint.Style.FILL);
        centerPaint.setAntiAlias(true);

        linePaint = new Paint();
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(5);
        linePaint.setAntiAlias(true);

        textPaint = new Paint();
        textPaint.setColor(Color.BLACK);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setStrokeWidth(20);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pieDataList == null || pieDataList.size() <= 0) {
            // With no entries, a full black disc is covered by the white centre, leaving a black
            // ring.
            canvas.drawArc(ovalRect, 0, 360, true, arcPaint);
            canvas.drawCircle(centerX, centerY, radius / 2, centerPaint);
            return;
        }
        // Each draw starts the first slice at 12 o'clock again.
        startAngle = -90;
        for (PieData pieData : pieDataList) {
            arcPaint.setColor(pieData.getColor());
            linePaint.setColor(pieData.getColor());
            sweepAngle = (pieData.getValue() / total) * 360;
            // The drawn arc is the sweep minus the spacing, but startAngle still advances by the
            // full sweep. With values 10, 20, 30 and a spacing of 2, the first slice is drawn from
            // -90 for 58 degrees and the next starts at -30.
            canvas.drawArc(ovalRect, startAngle, sweepAngle - sliceSpacing, true, arcPaint);
            if (showLabels) {
                drawLabel(canvas, pieData);
            }
            startAngle += sweepAngle;
        }
        // Drawn after all the slices so it covers their centres, leaving a ring half the radius
        // wide.
        canvas.drawCircle(centerX, centerY, radius / 2, centerPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only delegates, so the size comes from the layout and the pie adapts to it in
        // onSizeChanged.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Example: a 400x300 view with labels on and a diameter attribute of 250 gives 250 + 100
        // >= 300, so diameter becomes 300 - 100 = 200, radius 100 and centre (200,150). The fitted
        // value is kept, so later sizes re-fit only when it no longer fits.
        if (diameter <= 0 || diameter + labelReserve >= getWidth() || diameter + labelReserve >= getHeight()) {
            diameter = Math.min(getWidth(), getHeight()) - labelReserve;
        }
        radius = diameter / 2;
        centerX = getWidth() / 2; // x坐标
        centerY = getHeight() / 2; // y坐标
        ovalRect.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
    }

    public void setPieData(List<PieData> pieDataList) {
        // An empty list is ignored and the previous entries stay; a null list throws on size().
        // The list is stored by reference.
        if (pieDataList.size() > 0) {
            this.pieDataList = pieDataList;
            float value = 0;
            for (PieData pieData : pieDataList) {
                value += pieData.getValue();
            }
            this.total = value;
            invalidate();
        }
    }

    /**
     * The pie of a recipe's or a meal's fat, protein and carbohydrate (grams), in their colours.
     */
    public void setNutrients(float fat, float protein, float carbohydrate) {
        List<PieData> pieData = new ArrayList<>();
        // The slices are added as fat, protein, carbohydrate, so fat starts at 12 o'clock.
        pieData.add(slice(fat, R.string.words_fat_null, "#FF0000"));
        pieData.add(slice(protein, R.string.words_protein_null, "#08DF5E"));
        pieData.add(slice(carbohydrate, R.string.words_carbohydrates_null, "#FEB01C"));
        setPieData(pieData);
    }

    /**
     * name is a string resource id, and color is a hex string parsed by Color.parseColor.
     */
    private PieData slice(float value, int name, String color) {
        PieData data = new PieData();
        data.setValue(value);
        data.setName(getContext().getString(name));
        data.setColor(Color.parseColor(color));
        return data;
    }
}
