/*
 * Wraps a given content view in a full-width popup that does not take focus, finds the color
 * picker inside it, and forwards each color the picker reports to a listener. Call setListener
 * before the user touches the picker, since changes are passed on without a null check.
 */
package com.module.common.view.translate.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.toryworks.torycomics.R;

public class ColorPickerPopup extends PopupWindow implements ColorPickerView.OnColorChangedListener {

    private ColorPickerView.OnColorChangedListener listener;

    private ColorPickerView colorPicker;

    public ColorPickerPopup(Context context, View content) {
        super(content, ViewGroup.LayoutParams.MATCH_PARENT, 0, false);

        bindColorPicker(content);
    }

    private void bindColorPicker(View content) {
        // The content view must hold a ColorPickerView with this id, or the next line fails.
        colorPicker = content.findViewById(R.id.color_picker);
        colorPicker.setOnColorChangedListener(this);
    }

    @Override
    public void onColorChanged(int color) {
        listener.onColorChanged(color);
    }

    public void setColor(int color) {
        // Passing false keeps the picker from calling back, so setting a color from code does not
        // reach the listener.
        colorPicker.setColor(color, false);
    }

    public void setListener(ColorPickerView.OnColorChangedListener listener) {
        this.listener = listener;
    }
}
