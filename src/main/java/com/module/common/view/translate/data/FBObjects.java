/*
 * Models one text object on a fabric page: its position, text and font settings, plus drawing
 * properties that field initializers set to the fabric defaults. Equality and hashing look at only
 * six fields. Two objects therefore count as the same when they share position, font size, text,
 * angle and fill, whatever their size or font family. Only eight fields have setters, and the rest
 * are read through getters only.
 */
package com.module.common.view.translate.data;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class FBObjects {

    float left;
    float top;
    String text;
    float fontSize = 40f; // 폰트사이즈
    float angle = 0f;
    String fill = "rgb(0,0,0)";

    /**
     * No initializer, so width and height start at 0, and this class has no setter for them.
     */
    float width;
    float height;

    String type = "i-text";
    String originX = "left";
    String originY = "top";
    String stroke;
    String strokeDashArray;
    String strokeLineCap = "butt";
    String strokeLineJoin = "miter";
    int strokeWidth = 1; // 이 숫자를 어디에 사용할지는 모르겠지만 모델에서는 가지고 있음
    /**
     * An int here, while FBBackgroundImage keeps the same limit as a String.
     */
    int strokeMiterLimit = 10;
    float scaleX = 1;
    float scaleY = 1;
    boolean flipX = false;
    boolean flipY = false;
    int opacity = 1;
    String shadow;
    boolean visible = true;
    String clipTo;
    String backgroundColor = "";
    String fillRule = "nonzero";
    String globalCompositeOperation = "source-over";
    String transformMatrix;
    int skewX = 0;
    int skewY = 0;

    // 폰트 굵기
    String fontWeight = "normal";
    // 폰트 패밀리
    String fontFamily = "sans-serif";
    // 폰트 기울이기
    String fontStyle = "normal";
    float lineHeight = 1f;
    String textDecoration = "";
    String textAlign = "left";
    String textBackgroundColor = "";

    /**
     * Compares left, top, fontSize, text, angle and fill with EqualsBuilder and ignores every
     * other field. So text "Hi" at 10,20 with size 40, angle 0 and black fill equals another such
     * object even if one is 100 wide and the other 200.
     */
    @Override
    public boolean equals(Object obj) {
        // Stays false for null or any argument that is not an FBObjects, since instanceof fails
        // for both.
        boolean equals = false;
        if (obj instanceof FBObjects) {
            FBObjects fbObjects = (FBObjects) obj;
            equals = new EqualsBuilder()
                    .append(left, fbObjects.left)
                    .append(top, fbObjects.top)
                    .append(fontSize, fbObjects.fontSize)
                    .append(text, fbObjects.text)
                    .append(angle, fbObjects.angle)
                    .append(fill, fbObjects.fill)
                    .isEquals();
        }
        return equals;
    }

    /**
     * Hashes the same six fields that equals compares, so equal objects always get the same hash
     * code, as hash-based collections require.
     */
    @Override
    public int hashCode() {
        return new HashCodeBuilder().append(left).append(top).append(fontSize).append(text).append(angle).append(fill).toHashCode();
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

    public String getFill() {
        return fill;
    }

    public String getFillRule() {
        return fillRule;
    }

    public String getFontFamily() {
        return fontFamily;
    }

    public float getFontSize() {
        return fontSize;
    }

    public String getFontStyle() {
        return fontStyle;
    }

    public String getFontWeight() {
        return fontWeight;
    }

    public String getGlobalCompositeOperation() {
        return globalCompositeOperation;
    }

    public float getHeight() {
        return height;
    }

    public float getLeft() {
        return left;
    }

    public float getLineHeight() {
        return lineHeight;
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

    public float getScaleX() {
        return scaleX;
    }

    public float getScaleY() {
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

    public int getStrokeMiterLimit() {
        return strokeMiterLimit;
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }

    public String getText() {
        return text;
    }

    public String getTextAlign() {
        return textAlign;
    }

    public String getTextBackgroundColor() {
        return textBackgroundColor;
    }

    public String getTextDecoration() {
        return textDecoration;
    }

    public float getTop() {
        return top;
    }

    public String getTransformMatrix() {
        return transformMatrix;
    }

    public String getType() {
        return type;
    }

    public float getWidth() {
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
     * The setters for angle, fill, fontSize, left, text and top each change a field that equals
     * and hashCode use. An instance should not be changed this way while it is a key in a
     * hash-based collection, or it can no longer be found there.
     */
    public void setAngle(float angle) {
        this.angle = angle;
    }

    public void setFill(String fill) {
        this.fill = fill;
    }

    public void setFontSize(float fontSize) {
        this.fontSize = fontSize;
    }

    public void setLeft(float left) {
        this.left = left;
    }

    public void setStroke(String stroke) {
        this.stroke = stroke;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTextAlign(String textAlign) {
        this.textAlign = textAlign;
    }

    public void setTop(float top) {
        this.top = top;
    }
}
