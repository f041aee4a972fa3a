/*
 * Gives typed access to the work_home_header_layout tree: a LinearLayout root with layouts, five
 * grade images, other images, text views, and twelve sub-views, each wrapped by its own binding
 * class. inflate builds the tree and passes the root to bind. bind looks up thirty child ids in a
 * fixed order and stops at the first absent one, throwing with its name. For each sub-view, it
 * passes the found view to that binding's bind and keeps the result. WorkHomeBinding.bind calls
 * bind here on its works_header view, so this object also serves as that screen's worksHeader.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.toryworks.torycomics.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WorkHomeHeaderBinding implements ViewBinding {
  /**
   * Reached only through getRoot. Unlike the other bindings here, no public field holds the root
   * as well.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnFollowUp;

  /**
   * The only RelativeLayout among these views. imageMoreArrow and textMore are looked up
   * separately, not through it.
   */
  @NonNull
  public final RelativeLayout btnMore;

  @NonNull
  public final LinearLayout btnSubscription;

  /**
   * A bound wrapper rather than a view; its children are reached through the
   * WorkInfoLayout2Binding it holds.
   */
  @NonNull
  public final WorkInfoLayout2Binding freeCouponInfoView;

  /**
   * freeInfoView, freeLimitInfoView and shereInfoView share the WorkInfoLayout5Binding type, but
   * each is built from its own id, so they wrap separate views.
   */
  @NonNull
  public final WorkInfoLayout5Binding freeInfoView;

  @NonNull
  public final WorkInfoLayout5Binding freeLimitInfoView;

  /**
   * The five grade images are separate fields, found by ids image_grade_1 to image_grade_5 in
   * ascending order.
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
  public final ImageButton imageMoreArrow;

  @NonNull
  public final ImageView imageSubscription;

  /**
   * notiInfoView, replyInfoView and workBuyInfoView are three separate WorkInfoLayoutBinding
   * instances, one per id.
   */
  @NonNull
  public final WorkInfoLayoutBinding notiInfoView;

  @NonNull
  public final WorkInfoLayoutBinding replyInfoView;

  @NonNull
  public final LinearLayout rootGrade;

  @NonNull
  public final WorkInfoLayout5Binding shereInfoView;

  @NonNull
  public final LinearLayout spaceWorkInfo;

  @NonNull
  public final TextView textFollowUp;

  @NonNull
  public final TextView textGrade;

  @NonNull
  public final TextView textMore;

  @NonNull
  public final TextView textWorksTitleName;

  @NonNull
  public final LinearLayout viewGrade;

  @NonNull
  public final WorkInfoLayoutBinding workBuyInfoView;

  /**
   * The matching layout ids are spelled work_freechargeIfAdvertiseSee_info_view and so on, with
   * lower-case charge, which matters when searching the layout for them.
   */
  @NonNull
  public final WorkInfoLayout3Binding workFreeChargeIfAdvertiseSeeInfoView;

  @NonNull
  public final WorkInfoLayout4Binding workFreeChargeIfPublishPreviewInfoView;

  @NonNull
  public final WorkInfoLayout3Binding workFreeChargeIfWaitingInfoView;

  /**
   * Wraps works_etc_info, distinct from the plain LinearLayout worksEtcView found under
   * works_etc_view.
   */
  @NonNull
  public final WorkInfoDetailBinding worksEtcInfo;

  @NonNull
  public final LinearLayout worksEtcView;

  @NonNull
  public final WorksOtherListBinding worksOtherGenre;

  /**
   * Private: instances come only from bind, which passes only values whose lookups were non-null.
   */
  private WorkHomeHeaderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnFollowUp,
      @NonNull RelativeLayout btnMore, @NonNull LinearLayout btnSubscription,
      @NonNull WorkInfoLayout2Binding freeCouponInfoView,
      @NonNull WorkInfoLayout5Binding freeInfoView,
      @NonNull WorkInfoLayout5Binding freeLimitInfoView, @NonNull ImageView imageGrade1,
      @NonNull ImageView imageGrade2, @NonNull ImageView imageGrade3, @NonNull ImageView imageGrade4,
      @NonNull ImageView imageGrade5, @NonNull ImageButton imageMoreArrow,
      @NonNull ImageView imageSubscription, @NonNull WorkInfoLayoutBinding notiInfoView,
      @NonNull WorkInfoLayoutBinding replyInfoView, @NonNull LinearLayout rootGrade,
      @NonNull WorkInfoLayout5Binding shereInfoView, @NonNull LinearLayout spaceWorkInfo,
      @NonNull TextView textFollowUp, @NonNull TextView textGrade, @NonNull TextView textMore,
      @NonNull TextView textWorksTitleName, @NonNull LinearLayout viewGrade,
      @NonNull WorkInfoLayoutBinding workBuyInfoView,
      @NonNull WorkInfoLayout3Binding workFreeChargeIfAdvertiseSeeInfoView,
      @NonNull WorkInfoLayout4Binding workFreeChargeIfPublishPreviewInfoView,
      @NonNull WorkInfoLayout3Binding workFreeChargeIfWaitingInfoView,
      @NonNull WorkInfoDetailBinding worksEtcInfo, @NonNull LinearLayout worksEtcView,
      @NonNull WorksOtherListBinding worksOtherGenre) {
    this.rootView = rootView;
    this.btnFollowUp = btnFollowUp;
    this.btnMore = btnMore;
    this.btnSubscription = btnSubscription;
    this.freeCouponInfoView = freeCouponInfoView;
    this.freeInfoView = freeInfoView;
    this.freeLimitInfoView = freeLimitInfoView;
    this.imageGrade1 = imageGrade1;
    this.imageGrade2 = imageGrade2;
    this.imageGrade3 = imageGrade3;
    this.imageGrade4 = imageGrade4;
    this.imageGrade5 = imageGrade5;
    this.imageMoreArrow = imageMoreArrow;
    this.imageSubscription = imageSubscription;
    this.notiInfoView = notiInfoView;
    this.replyInfoView = replyInfoView;
    this.rootGrade = rootGrade;
    this.shereInfoView = shereInfoView;
    this.spaceWorkInfo = spaceWorkInfo;
    this.textFollowUp = textFollowUp;
    this.textGrade = textGrade;
    this.textMore = textMore;
    this.textWorksTitleName = textWorksTitleName;
    this.viewGrade = viewGrade;
    this.workBuyInfoView = workBuyInfoView;
    this.workFreeChargeIfAdvertiseSeeInfoView = workFreeChargeIfAdvertiseSeeInfoView;
    this.workFreeChargeIfPublishPreviewInfoView = workFreeChargeIfPublishPreviewInfoView;
    this.workFreeChargeIfWaitingInfoView = workFreeChargeIfWaitingInfoView;
    this.worksEtcInfo = worksEtcInfo;
    this.worksEtcView = worksEtcView;
    this.worksOtherGenre = worksOtherGenre;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkHomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are derived for the root, and it stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkHomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so the inflater only borrows params from parent. Adding is done below
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.work_home_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkHomeHeaderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing view can be reported by name.
    int id;
    // Unlike the other bindings, the root is not cast before the lookups. A root that is not a
    // LinearLayout passes all thirty lookups and fails with ClassCastException only at the final
    // construction.
    missingId: {
      id = R.id.btn_follow_up;
      // findChildViewById searches below rootView and returns null on no match. The generic result
      // is cast to LinearLayout at assignment, so a matching view of another type throws
      // ClassCastException instead of breaking out.
      LinearLayout btnFollowUp = ViewBindings.findChildViewById(rootView, id);
      if (btnFollowUp == null) {
        break missingId;
      }

      id = R.id.btn_more;
      RelativeLayout btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btn_subscription;
      LinearLayout btnSubscription = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscription == null) {
        break missingId;
      }

      id = R.id.free_coupon_info_view;
      // Fetched as a plain View and checked for null before WorkInfoLayout2Binding.bind sees it. A
      // missing section is therefore reported here by its own id, free_coupon_info_view, rather
      // than by the nested binding.
      View freeCouponInfoView = ViewBindings.findChildViewById(rootView, id);
      if (freeCouponInfoView == null) {
        break missingId;
      }
      // Any exception thrown inside the nested bind is not caught by this block; it leaves this
      // method directly and skips the message built at the end.
      WorkInfoLayout2Binding binding_freeCouponInfoView = WorkInfoLayout2Binding.bind(freeCouponInfoView);

      id = R.id.free_info_view;
      View freeInfoView = ViewBindings.findChildViewById(rootView, id);
      if (freeInfoView == null) {
        break missingId;
      }
      WorkInfoLayout5Binding binding_freeInfoView = WorkInfoLayout5Binding.bind(freeInfoView);

      id = R.id.free_limit_info_view;
      View freeLimitInfoView = ViewBindings.findChildViewById(rootView, id);
      if (freeLimitInfoView == null) {
        break missingId;
      }
      WorkInfoLayout5Binding binding_freeLimitInfoView = WorkInfoLayout5Binding.bind(freeLimitInfoView);

      // Grade images are checked one by one, 1 through 5. If images 2 and 4 were both absent, only
      // image_grade_2 would be reported.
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

      id = R.id.image_more_arrow;
      // Typed as ImageButton, unlike the other images here, which are ImageView.
      ImageButton imageMoreArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageMoreArrow == null) {
        break missingId;
      }

      id = R.id.image_subscription;
      ImageView imageSubscription = ViewBindings.findChildViewById(rootView, id);
      if (imageSubscription == null) {
        break missingId;
      }

      id = R.id.noti_info_view;
      View notiInfoView = ViewBindings.findChildViewById(rootView, id);
      if (notiInfoView == null) {
        break missingId;
      }
      WorkInfoLayoutBinding binding_notiInfoView = WorkInfoLayoutBinding.bind(notiInfoView);

      id = R.id.reply_info_view;
      View replyInfoView = ViewBindings.findChildViewById(rootView, id);
      if (replyInfoView == null) {
        break missingId;
      }
      WorkInfoLayoutBinding binding_replyInfoView = WorkInfoLayoutBinding.bind(replyInfoView);

      // root_grade and view_grade are looked up apart. Nothing here checks how they nest, only
      // that each exists below the root.
      id = R.id.root_grade;
      LinearLayout rootGrade = ViewBindings.findChildViewById(rootView, id);
      if (rootGrade == null) {
        break missingId;
      }

      id = R.id.shere_info_view;
      View shereInfoView = ViewBindings.findChildViewById(rootView, id);
      if (shereInfoView == null) {
        break missingId;
      }
      WorkInfoLayout5Binding binding_shereInfoView = WorkInfoLayout5Binding.bind(shereInfoView);

      id = R.id.space_work_info;
      LinearLayout spaceWorkInfo = ViewBindings.findChildViewById(rootView, id);
      if (spaceWorkInfo == null) {
        break missingId;
      }

      id = R.id.text_follow_up;
      TextView textFollowUp = ViewBindings.findChildViewById(rootView, id);
      if (textFollowUp == null) {
        break missingId;
      }

      id = R.id.text_grade;
      TextView textGrade = ViewBindings.findChildViewById(rootView, id);
      if (textGrade == null) {
        break missingId;
      }

      id = R.id.text_more;
      TextView textMore = ViewBindings.findChildViewById(rootView, id);
      if (textMore == null) {
        break missingId;
      }

      id = R.id.text_works_title_name;
      TextView textWorksTitleName = ViewBindings.findChildViewById(rootView, id);
      if (textWorksTitleName == null) {
        break missingId;
      }

      id = R.id.view_grade;
      LinearLayout viewGrade = ViewBindings.findChildViewById(rootView, id);
      if (viewGrade == null) {
        break missingId;
      }

      id = R.id.work_buy_info_view;
      View workBuyInfoView = ViewBindings.findChildViewById(rootView, id);
      if (workBuyInfoView == null) {
        break missingId;
      }
      WorkInfoLayoutBinding binding_workBuyInfoView = WorkInfoLayoutBinding.bind(workBuyInfoView);

      // The three freecharge sections use two binding types: AdvertiseSee and Waiting share
      // WorkInfoLayout3Binding, and PublishPreview uses WorkInfoLayout4Binding.
      id = R.id.work_freechargeIfAdvertiseSee_info_view;
      View workFreeChargeIfAdvertiseSeeInfoView = ViewBindings.findChildViewById(rootView, id);
      if (workFreeChargeIfAdvertiseSeeInfoView == null) {
        break missingId;
      }
      WorkInfoLayout3Binding binding_workFreeChargeIfAdvertiseSeeInfoView = WorkInfoLayout3Binding.bind(workFreeChargeIfAdvertiseSeeInfoView);

      id = R.id.work_freechargeIfPublishPreview_info_view;
      View workFreeChargeIfPublishPreviewInfoView = ViewBindings.findChildViewById(rootView, id);
      if (workFreeChargeIfPublishPreviewInfoView == null) {
        break missingId;
      }
      WorkInfoLayout4Binding binding_workFreeChargeIfPublishPreviewInfoView = WorkInfoLayout4Binding.bind(workFreeChargeIfPublishPreviewInfoView);

      id = R.id.work_freechargeIfWaiting_info_view;
      View workFreeChargeIfWaitingInfoView = ViewBindings.findChildViewById(rootView, id);
      if (workFreeChargeIfWaitingInfoView == null) {
        break missingId;
      }
      WorkInfoLayout3Binding binding_workFreeChargeIfWaitingInfoView = WorkInfoLayout3Binding.bind(workFreeChargeIfWaitingInfoView);

      id = R.id.works_etc_info;
      View worksEtcInfo = ViewBindings.findChildViewById(rootView, id);
      if (worksEtcInfo == null) {
        break missingId;
      }
      WorkInfoDetailBinding binding_worksEtcInfo = WorkInfoDetailBinding.bind(worksEtcInfo);

      id = R.id.works_etc_view;
      LinearLayout worksEtcView = ViewBindings.findChildViewById(rootView, id);
      if (worksEtcView == null) {
        break missingId;
      }

      id = R.id.works_other_genre;
      View worksOtherGenre = ViewBindings.findChildViewById(rootView, id);
      if (worksOtherGenre == null) {
        break missingId;
      }
      // Last lookup. Reaching it means all earlier ids were found, so a missing works_other_genre
      // is reported only when every earlier view is present.
      WorksOtherListBinding binding_worksOtherGenre = WorksOtherListBinding.bind(worksOtherGenre);

      // The only place rootView is cast. The twelve sub-view arguments are the nested bindings,
      // not the raw views found for them.
      return new WorkHomeHeaderBinding((LinearLayout) rootView, btnFollowUp, btnMore,
          btnSubscription, binding_freeCouponInfoView, binding_freeInfoView,
          binding_freeLimitInfoView, imageGrade1, imageGrade2, imageGrade3, imageGrade4, imageGrade5,
          imageMoreArrow, imageSubscription, binding_notiInfoView, binding_replyInfoView, rootGrade,
          binding_shereInfoView, spaceWorkInfo, textFollowUp, textGrade, textMore, textWorksTitleName,
          viewGrade, binding_workBuyInfoView, binding_workFreeChargeIfAdvertiseSeeInfoView,
          binding_workFreeChargeIfPublishPreviewInfoView, binding_workFreeChargeIfWaitingInfoView,
          binding_worksEtcInfo, worksEtcView, binding_worksOtherGenre);
    }
    // id still holds the failed lookup, so getResourceName gives its package:type/name form; for
    // example, a missing text_more yields a message ending in :id/text_more.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, the same type the other bindings in this package use for a
    // missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
