/*
 * Gives typed access to the list_episode_item layout: a LinearLayout root with ten ImageViews, six
 * TextViews and one nested LinearLayout. inflate creates the view tree and passes it to bind. bind
 * looks up all seventeen children in the same order as the fields and stops at the first ID it
 * cannot find, so the exception names exactly one missing view. On success, the private
 * constructor stores every reference in a public final field. Callers can then set text, images
 * and visibility for each row without repeating lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.toryworks.torycomics.R;

public final class ListEpisodeItemBinding implements ViewBinding {
    /**
     * The LinearLayout handed to bind; getRoot returns it, and no alias field exists in this
     * binding.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imageBookmark;

    @NonNull
    public final ImageView imageEpUp;

    /**
     * imageGrade1 through imageGrade5 are bound to image_grade_1 through image_grade_5, with the
     * digit in each field matching the digit in its ID.
     */
    @NonNull
    public final ImageView imageGrade1;

    @NonNull
    public final ImageView imageGrade2;

    @NonNull
    public final ImageView imageGrade3;

    @NonNull
    public final ImageView imageGrade4;

    @NonNull
    public final ImageView imageGrade5;

    @NonNull
    public final ImageView imagePayC;

    @NonNull
    public final ImageView imageThumbnail;

    @NonNull
    public final ImageView imageTrNew;

    @NonNull
    public final TextView textCoinInfo;

    @NonNull
    public final TextView textEpNm;

    /**
     * Bound from the ID text_fippremain_days; the field name keeps that spelling, with only the
     * word breaks changed to camel case.
     */
    @NonNull
    public final TextView textFippremainDays;

    @NonNull
    public final TextView textGrade;

    @NonNull
    public final TextView textNotTranslated;

    @NonNull
    public final TextView textRegDate;

    /**
     * The view with ID view_grade, typed as LinearLayout rather than as a plain view, so it can
     * serve as a container in its own right.
     */
    @NonNull
    public final LinearLayout viewGrade;

    /**
     * Parameters arrive in field order. The constructor is private, so the only way to get an
     * instance is through bind, after every reference has been checked for null.
     */
    private ListEpisodeItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageBookmark,
            @NonNull ImageView imageEpUp, @NonNull ImageView imageGrade1,
            @NonNull ImageView imageGrade2, @NonNull ImageView imageGrade3,
            @NonNull ImageView imageGrade4, @NonNull ImageView imageGrade5,
            @NonNull ImageView imagePayC, @NonNull ImageView imageThumbnail,
            @NonNull ImageView imageTrNew, @NonNull TextView textCoinInfo,
            @NonNull TextView textEpNm, @NonNull TextView textFippremainDays,
            @NonNull TextView textGrade, @NonNull TextView textNotTranslated,
            @NonNull TextView textRegDate, @NonNull LinearLayout viewGrade) {
        this.rootView = rootView;
        this.imageBookmark = imageBookmark;
        this.imageEpUp = imageEpUp;
        this.imageGrade1 = imageGrade1;
        this.imageGrade2 = imageGrade2;
        this.imageGrade3 = imageGrade3;
        this.imageGrade4 = imageGrade4;
        this.imageGrade5 = imageGrade5;
        this.imagePayC = imagePayC;
        this.imageThumbnail = imageThumbnail;
        this.imageTrNew = imageTrNew;
        this.textCoinInfo = textCoinInfo;
        this.textEpNm = textEpNm;
        this.textFippremainDays = textFippremainDays;
        this.textGrade = textGrade;
        this.textNotTranslated = textNotTranslated;
        this.textRegDate = textRegDate;
        this.viewGrade = viewGrade;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListEpisodeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListEpisodeItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached; addView attaches it only when attachToParent is true,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.list_episode_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListEpisodeItemBinding bind(@NonNull View rootView) {
        // Each lookup overwrites id before searching, so when a break fires, id still names the
        // view that returned null.
        int id;
        missingId: {
            // Lookups follow the declaration order of the fields: the ten ImageViews first, then
            // the six TextViews, and view_grade last.
            id = R.id.image_bookmark;
            ImageView imageBookmark = ViewBindings.findChildViewById(rootView, id);
            if (imageBookmark == null) {
                break missingId;
            }

            id = R.id.image_ep_up;
            ImageView imageEpUp = ViewBindings.findChildViewById(rootView, id);
            if (imageEpUp == null) {
                break missingId;
            }

            // The five grade images are checked in ascending order; if image_grade_3 and
            // image_grade_5 are both missing, only image_grade_3 is reported.
            id = R.id.image_grade_1;
            ImageView imageGrade1 = ViewBindings.findChildViewById(rootView, id);
            if (imageGrade1 == null) {
                break missingId;
            }

            id = R.id.image_grade_2;
            ImageView imageGrade2 = ViewBindings.findChildViewById(rootView, id);
            if (imageGrade2 == null) {
                break missingId;
            }

            id = R.id.image_grade_3;
            ImageView imageGrade3 = ViewBindings.findChildViewById(rootView, id);
            if (imageGrade3 == null) {
                break missingId;
            }

            id = R.id.image_grade_4;
            ImageView imageGrade4 = ViewBindings.findChildViewById(rootView, id);
            if (imageGrade4 == null) {
                break missingId;
            }

            id = R.id.image_grade_5;
            ImageView imageGrade5 = ViewBindings.findChildViewById(rootView, id);
            if (imageGrade5 == null) {
                break missingId;
            }

            id = R.id.image_pay_c;
            ImageView imagePayC = ViewBindings.findChildViewById(rootView, id);
            if (imagePayC == null) {
                break missingId;
            }

            id = R.id.image_thumbnail;
            ImageView imageThumbnail = ViewBindings.findChildViewById(rootView, id);
            if (imageThumbnail == null) {
                break missingId;
            }

            id = R.id.image_tr_new;
            ImageView imageTrNew = ViewBindings.findChildViewById(rootView, id);
            if (imageTrNew == null) {
                break missingId;
            }

            id = R.id.text_coin_info;
            // findChildViewById is generic, so if a view of a different class sits under one of
            // these IDs, the assignment throws ClassCastException instead of returning null.
            TextView textCoinInfo = ViewBindings.findChildViewById(rootView, id);
            if (textCoinInfo == null) {
                break missingId;
            }

            id = R.id.text_ep_nm;
            TextView textEpNm = ViewBindings.findChildViewById(rootView, id);
            if (textEpNm == null) {
                break missingId;
            }

            id = R.id.text_fippremain_days;
            TextView textFippremainDays = ViewBindings.findChildViewById(rootView, id);
            if (textFippremainDays == null) {
                break missingId;
            }

            id = R.id.text_grade;
            TextView textGrade = ViewBindings.findChildViewById(rootView, id);
            if (textGrade == null) {
                break missingId;
            }

            id = R.id.text_not_translated;
            TextView textNotTranslated = ViewBindings.findChildViewById(rootView, id);
            if (textNotTranslated == null) {
                break missingId;
            }

            id = R.id.text_reg_date;
            TextView textRegDate = ViewBindings.findChildViewById(rootView, id);
            if (textRegDate == null) {
                break missingId;
            }

            // The last check; when it passes, all seventeen children exist.
            id = R.id.view_grade;
            LinearLayout viewGrade = ViewBindings.findChildViewById(rootView, id);
            if (viewGrade == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after every lookup has passed, so a root of
            // another type with all children present fails here with ClassCastException.
            return new ListEpisodeItemBinding((LinearLayout) rootView, imageBookmark, imageEpUp, imageGrade1,
                    imageGrade2, imageGrade3, imageGrade4, imageGrade5, imagePayC, imageThumbnail, imageTrNew,
                    textCoinInfo, textEpNm, textFippremainDays, textGrade, textNotTranslated, textRegDate,
                    viewGrade);
        }
        // Trace: if image_thumbnail is absent, id was set to image_thumbnail just before the
        // break, and the message ends in :id/image_thumbnail; later views such as text_reg_date
        // are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
