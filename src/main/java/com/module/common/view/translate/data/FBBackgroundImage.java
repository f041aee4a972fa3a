/*
 * Holds the background image entry of a fabric page model: one image placed at the canvas origin,
 * plus a full set of drawing properties that this class carries but never reads itself. The
 * three-argument constructor fills every property with the fabric defaults shown in the trailing
 * field comments. After that, setImage swaps only the picture and its size. Values are read back
 * through plain getters, and setImage is the only method that changes an instance after
 * construction.
 */
package com.module.common.view.translate.data;

// 페브릭 텍스트 데이터 모델 Objects의 백그라운드 이미지로 세팅, 사용
public class FBBackgroundImage {
    String type; //" : "image"
    String originX; //" : "left"
    String originY; //" : "top"
    int left; //" : 0
    int top; //" : 0
    int width;
    int height;
    String fill; //" : "rgb(0,0,0)"
    int strokeWidth; //" : 0 * 이 숫자를 어디에 사용할지는 모르겠지만 모델에서는 가지고 있음
    String stroke;
    String strokeDashArray;
    String strokeLineCap; //" : "butt"
    String strokeLineJoin; //" : "miter"
    /**
     * Kept as a String here, so it holds the text "10" rather than a number as in FBObjects.
     */
    String strokeMiterLimit; //" : "10"
    /**
     * Scale and opacity are ints, so only whole values such as 1 can be stored.
     */
    int scaleX; //" : 1
    int scaleY; //" : 1
    float angle; //" : 0
    boolean flipX; //" : false
    boolean flipY; //" : false
    int opacity; //" : 1
    String shadow;
    boolean visible; //" : true
    String clipTo;
    String backgroundColor; //" : ""
    String fillRule; //" : "nonzero"
    String globalCompositeOperation; //" : "source-over"
    String transformMatrix;
    int skewX; //" : 0
    int skewY; //" : 0
    String src;
    String crossOrigin; //" : ""
    String alignX; //" : "none"
    String alignY; //" : "none"
    String meetOrSlice; //" : "meet"

    /**
     * Leaves every field at its Java default: strings null, numbers 0 and booleans false. So here
     * visible is false and scaleX is 0, unlike after the three-argument constructor.
     */
    public FBBackgroundImage() {
    }

    public String getAlignX() {
        return alignX;
    }

    public String getAlignY() {
        return alignY;
    }

    public float getAngle() {
        return angle;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getClipTo() {
        return clipTo;
    }

    public String getCrossOrigin() {
        return crossOrigin;
    }

    public String getFill() {
        return fill;
    }

    public String getFillRule() {
        return fillRule;
    }

    public String getGlobalCompositeOperation() {
        return globalCompositeOperation;
    }

    public int getHeight() {
        return height;
    }

    public int getLeft() {
        return left;
    }

    public String getMeetOrSlice() {
        return meetOrSlice;
    }

    public int getOpacity() {
        return opacity;
    }

    public String getOriginX() {
        return originX;
    }

    public String getOriginY() {
        return originY;
    }

    public int getScaleX() {
        return scaleX;
    }

    public int getScaleY() {
        return scaleY;
    }

    public String getShadow() {
        return shadow;
    }

    public int getSkewX() {
        return skewX;
    }

    public int getSkewY() {
        return skewY;
    }

    public String getSrc() {
        return src;
    }

    public String getStroke() {
        return stroke;
    }

    public String getStrokeDashArray() {
        return strokeDashArray;
    }

    public String getStrokeLineCap() {
        return strokeLineCap;
    }

    public String getStrokeLineJoin() {
        return strokeLineJoin;
    }

    public String getStrokeMiterLimit() {
        return strokeMiterLimit;
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }

    public int getTop() {
        return top;
    }

    public String getTransformMatrix() {
        return transformMatrix;
    }

    public String getType() {
        return type;
    }

    public int getWidth() {
        return width;
    }

    public boolean isFlipX() {
        return flipX;
    }

    public boolean isFlipY() {
        return flipY;
    }

    public boolean isVisible() {
        return visible;
    }


    /**
     * Replaces src, width and height together and keeps every other property, so placement, scale
     * and origin stay as they were built; FBContens.setBackgroundImageInfo reaches it through an
     * existing instance.
     */
    public void setImage(String src, int width, int height) {
        this.width = width;
        this.height = height;
        this.src = src;
    }

    /**
     * Builds the image with defaults that pin it unscaled to the top-left corner: for src "a.png",
     * width 800 and height 1200 it sits at left 0, top 0 with scale 1 and covers 800 by 1200.
     */
    public FBBackgroundImage(String src, int width, int height) {

        this.type = "image";
        this.originX = "left";
        this.originY = "top";
        this.left = 0;
        this.top = 0;
        this.width = width;
        this.height = height;
        this.fill = "rgb(0,0,0)";
        this.strokeWidth = 0;
        this.strokeLineCap = "butt";
        this.strokeLineJoin = "miter";
        this.strokeMiterLimit = "10";
        this.scaleX = 1;
        this.scaleY = 1;
        this.angle = 0;
        this.flipX = false;
        this.flipY = false;
        this.opacity = 1;
        this.visible = true;
        this.backgroundColor = "";
        this.fillRule = "nonzero";
        this.globalCompositeOperation = "source-over";
        // Set to null explicitly; stroke, strokeDashArray, shadow and clipTo get no assignment and
        // so also stay null.
        this.transformMatrix = null;
        this.skewX = 0;
        this.skewY = 0;
        this.src = src;
        this.crossOrigin = "";
        this.alignX = "none";
        this.alignY = "none";
        this.meetOrSlice = "meet";
    }
}
