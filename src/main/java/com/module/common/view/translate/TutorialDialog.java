/*
 * Pages through four tutorial images picked by the device language, with left, right and close
 * buttons. All setup runs in the constructor, so the first image and the button states are ready
 * before show. position indexes the image list. showNext and showPrevious move it, clamp it to the
 * ends of the list and switch which buttons are visible, then showCurrentImage draws the image at
 * that position. Close notifies the listener, if any, and dismisses.
 */
package com.module.common.view.translate;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.toryworks.torycomics.R;

import java.util.ArrayList;
import java.util.Locale;

public class TutorialDialog extends Dialog {

    public interface OnCloseListener {
        void onClose();
    }

    ArrayList<Integer> images = new ArrayList<>();
    /**
     * Kept from the constructor because resolveLanguage and image loading read it. It is assigned
     * before loadImages runs.
     */
    Context context;

    int position = 0;
    ImageView imageView;

    View leftButton;
    View rightButton;
    View closeButton;

    OnCloseListener listener;

    public void setListener(OnCloseListener listener) {
        this.listener = listener;
    }

    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(v.getId() == R.id.btn_left) {
                showPrevious();
            }
            else if(v.getId() == R.id.btn_right) {
                showNext();
            }
            else if(v.getId() == R.id.btn_close){
                close();
            }
        }
    };

    public TutorialDialog(@NonNull Context context) {
        super(context);
        this.context = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_tr_tutorial);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);

        // The images must be loaded before showCurrentImage runs, since it draws nothing while
        // position is past the end of the list.
        loadImages();

        imageView = (ImageView) findViewById(R.id.image_tuto);
        leftButton = findViewById(R.id.btn_left);
        leftButton.setOnClickListener(clickListener);
        rightButton = findViewById(R.id.btn_right);
        rightButton.setOnClickListener(clickListener);
        closeButton = findViewById(R.id.btn_close);
        closeButton.setOnClickListener(clickListener);

        // First page: there is no way back and no close button yet, only Next.
        leftButton.setVisibility(View.GONE);
        rightButton.setVisibility(View.VISIBLE);
        closeButton.setVisibility(View.GONE);
        showCurrentImage();

    }

    /**
     * Reads the first configured locale on Android 7.0 and later, and the single legacy locale
     * before that. Only ko, in and en are returned, in upper case; any other language, for example
     * "ja", falls back to "EN".
     */
    private String resolveLanguage(Context context) {
        String lang = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            lang = context.getResources().getConfiguration().getLocales().get(0).getLanguage();
        }else{
            lang = context.getResources().getConfiguration().locale.getLanguage();
        }
        if (lang.toUpperCase(Locale.ENGLISH).equalsIgnoreCase("KO")) {
            return lang.toUpperCase(Locale.ENGLISH);
        } else if (lang.toUpperCase(Locale.ENGLISH).equalsIgnoreCase("IN")) {
            return lang.toUpperCase(Locale.ENGLISH);
        } else if (lang.toUpperCase(Locale.ENGLISH).equalsIgnoreCase("EN")) {
            return lang.toUpperCase(Locale.ENGLISH);
        } else {
            return "EN";
        }
    }

    void close() {
        if(listener != null) {
            listener.onClose();
        }
        dismiss();
    }

    void loadImages() {
        position = 0;
        // Each branch adds four images, so the last index is 3 in every language.
        if(resolveLanguage(context).equalsIgnoreCase("KO")) {
            images.add(R.drawable.tuto_ko_bg1);
            images.add(R.drawable.tuto_ko_bg2);
            images.add(R.drawable.tuto_ko_bg3);
            images.add(R.drawable.tuto_ko_bg4);
        }
        else if(resolveLanguage(context).equalsIgnoreCase("IN")) {
            images.add(R.drawable.tuto_in_bg1);
            images.add(R.drawable.tuto_in_bg2);
            images.add(R.drawable.tuto_in_bg3);
            images.add(R.drawable.tuto_in_bg4);
        }
        else {
            images.add(R.drawable.tuto_en_bg1);
            images.add(R.drawable.tuto_en_bg2);
            images.add(R.drawable.tuto_en_bg3);
            images.add(R.drawable.tuto_en_bg4);
        }
    }

    /**
     * Stepping from 1 to 0 hides Previous. Any other step back, such as 3 to 2, swaps Close back
     * to Next so the user can go forward again.
     */
    void showPrevious() {
        position--;
        if(position <= 0) {
            position = 0;
            leftButton.setVisibility(View.GONE);
        }
        else {

            closeButton.setVisibility(View.GONE);
            rightButton.setVisibility(View.VISIBLE);
        }
        showCurrentImage();
    }

    /**
     * Any failure while loading the drawable is swallowed, and the previous image stays on screen.
     */
    void showCurrentImage() {
        try {
            if(position < images.size()) {
                Drawable d = ContextCompat.getDrawable(context,images.get(position));
                imageView.setImageDrawable(d);
            }
        }
        catch (Exception e){}
    }

    /**
     * With four images, moving from 2 to 3 reaches the last index: Next hides and Close appears. A
     * step past the end is clamped back to 3. Moving from 0 to 1 shows Previous.
     */
    void showNext() {
        position++;
        if(position >= images.size() -1) {
            position = images.size() -1;
            rightButton.setVisibility(View.GONE);
            closeButton.setVisibility(View.VISIBLE);
        }
        else if(position > 0) {
            leftButton.setVisibility(View.VISIBLE);
        }
        showCurrentImage();
    }
}
