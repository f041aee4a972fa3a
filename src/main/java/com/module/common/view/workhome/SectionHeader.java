/*
 * Wraps an already inflated section header view, looking up its title, subtitle and arrow children
 * once and writing the given texts into them. The first constructor also looks up an optional type
 * image for setTypeImage. The second constructor instead looks up a free-type image and sets its
 * drawable immediately.
 */
package com.module.common.view.workhome;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.toryworks.torycomics.R;

public class SectionHeader {
    private Context context;
    private View view;
    private TextView titleView;
    private TextView subTitleView;
    private ImageView arrowImage;
    private ImageView typeImage;
    private ImageView freeTypeImage;

    public SectionHeader(Context context, View view, String title, String subTitle) {
        this.context = context;
        this.view = view;
        titleView = (TextView) view.findViewById(R.id.text_title);
        titleView.setText(title);
        subTitleView = (TextView) this.view.findViewById(R.id.text_sub_title);
        subTitleView.setText(subTitle);
        arrowImage = (ImageView) this.view.findViewById(R.id.image_arrow);
        // Any exception during this lookup is ignored, so typeImage may be null afterwards.
        try {
            typeImage = (ImageView) this.view.findViewById(R.id.image_type);
        } catch (Exception ex) {

        }
    }

    public Context getContext() {
        return this.context;
    }

    public ImageView getArrowImage() {
        return this.arrowImage;
    }


    public View getView() {
        return view;
    }

    public TextView getSubTitleView() {
        return subTitleView;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Replaces only the stored root view. The title and subtitle views found earlier are not
     * looked up again, so setTitle and setSubTitle keep writing to the old children.
     */
    public void setView(View view) {
        this.view = view;
    }

    public void setSubTitle(String title) {
        this.subTitleView.setText(title);
    }

    public void setSubTitleView(TextView subTitleView) {
        this.subTitleView = subTitleView;
    }

    public void setTitleView(TextView titleView) {
        this.titleView = titleView;
    }

    public void setTitle(String title) {
        this.titleView.setText(title);
    }

    /**
     * Any exception is ignored, including when typeImage was never assigned, as in the
     * five-argument constructor, so the call then does nothing.
     */
    public void setTypeImage(int resid) {
        try {
            this.typeImage.setImageResource(resid);
        } catch (Exception ex) {

        }
    }

    public void setVisibility(int visibility) {
        view.setVisibility(visibility);
    }

    /**
     * The layout must contain the free-type image, since its drawable is set without a null check.
     * freeType is a drawable resource id.
     */
    public SectionHeader(Context context, View view, String title, String subTitle, int freeType) {
        this.context = context;
        this.view = view;
        titleView = (TextView) view.findViewById(R.id.text_title);
        titleView.setText(title);
        subTitleView = (TextView) view.findViewById(R.id.text_sub_title);
        subTitleView.setText(subTitle);
        arrowImage = (ImageView) view.findViewById(R.id.image_arrow);
        freeTypeImage = (ImageView)view.findViewById(R.id.image_free_type);
        freeTypeImage.setImageResource(freeType);
    }
}
