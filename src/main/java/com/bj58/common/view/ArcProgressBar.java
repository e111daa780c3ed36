/*
 * Draws a circular progress ring in onDraw. A plain background-color arc covers the unfilled part,
 * and a gradient arc with round caps covers the filled part. Both are anchored at the bottom (90
 * degrees) and run clockwise. progress is read as degrees, so 0 to 360 goes from an empty ring to
 * a full one. The diameter comes from the measured width, and the arc rectangle is inset by half
 * the stroke so the whole stroke stays inside the view.
 */
package com.bj58.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

public class ArcProgressBar extends View{
    
    /**
     * In pixels; setBarStrokeWidth doesn't redraw, so a new width shows on the next draw.
     */
    private int strokeWidth = 30;
    
    private int bgColor = 0;
    
    private int barColor = Color.BLUE;
    
    private int progress = 0;
    
    private Paint paint = null;
    
    private RectF arcRect = null;
    
    private int diameter = 0;
    
    private LinearGradient gradient;
    
    private float center = 0;

    public ArcProgressBar(Context context) {
        super(context);
    }
    
    public ArcProgressBar(Context context,AttributeSet attrs){
        super(context,attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only the width is used, so a square view is expected; the height of the ring equals this
        // width.
        diameter = MeasureSpec.getSize(widthMeasureSpec);
        // Integer division happens before the float assignment: a 301-pixel width gives center
        // 150.
        center = diameter/2;
    };
    
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawArc(canvas);
    }
    
    /**
     * 画弧
     * @param canvas
     */
    private void drawArc(Canvas canvas){
        //弧线所在的矩形区域
        arcRect = new RectF(strokeWidth/2, strokeWidth/2, diameter-strokeWidth/2, diameter-strokeWidth/2);
        paint = new Paint();
        paint.setAntiAlias(true);   //消除锯齿 
        paint.setDither(true);
        paint.setStyle(Paint.Style.STROKE);    //绘制空心圆或 空心矩形 
        paint.setStrokeWidth(strokeWidth);      //设置线宽
        paint.setColor(bgColor);        
        // The background arc starts where the filled arc ends and covers the rest. For example,
        // progress 120 starts it at 210 degrees with a 240-degree sweep.
        canvas.drawArc(arcRect, (progress+90) % 360, 360-progress, false, paint);  //绘制圆弧  
        // The gradient runs vertically through the center, from the bottom edge (diameter) to the
        // top (0), and CLAMP holds the end colors beyond those points.
        gradient = new LinearGradient(center, diameter, center,0,new int[] {   
        	    Color.parseColor("#1479e6"), Color.parseColor("#6dd3fd") }, null, Shader.TileMode.CLAMP); 
        paint.setShader(gradient);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // The round caps extend each end by half the stroke width past the sweep, so the filled
        // arc slightly overlaps the background arc.
        canvas.drawArc(arcRect, 90, progress, false, paint);
        
    }
    

    public void setProgress(int progress) {
        this.progress = progress;
        // postInvalidate queues a redraw and may be called from a non-UI thread.
        postInvalidate();
    }

    public void setBarStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public void setBarColor(int barColor) {
        this.barColor = barColor;
    }

    public void setDiameter(int diameter) {
        this.diameter = diameter;
    }
}
