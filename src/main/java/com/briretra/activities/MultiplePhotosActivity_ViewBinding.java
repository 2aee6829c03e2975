/*
 * Ties MultiplePhotosActivity's six photo slots to its fields and its single click handler. Each
 * slot gives three click targets, its image, its cross and its outer frame, and the back arrow
 * adds one more; every listener forwards the clicked view, so onViewClicked alone decides what a
 * tap does by id. The constructor stores each clicked view next to the field it fills, and unbind
 * walks both back in turn. All lookups are required, so a layout missing any listed id fails at
 * bind time.
 */
package com.briretra.activities;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briretra.R;

/**
 * Binds MultiplePhotosActivity's toolbar, its six photo slots and their delete crosses, and sends
 * the back arrow, every slot image, slot frame and cross to onViewClicked. The superclass binds the
 * HelperActivity toolbar views first, so the layout holds both sets.
 */
public class MultiplePhotosActivity_ViewBinding extends HelperActivity_ViewBinding {
  /**
   * Set by the constructor and cleared first in unbind, where its null check detects a repeat
   * call.
   */
  private MultiplePhotosActivity target;

  /**
   * Kept beside the activity field so unbind can still reach the view after that field is nulled.
   */
  private View imgBackarrowView;

  /**
   * One stored view per slot image, slots one to six; the names follow the ids.
   */
  private View imgOneView;

  private View imgSecondView;

  private View imgThirdView;

  private View imgFourthView;

  private View imgFifthView;

  private View imgSixView;

  /**
   * Cross views for slots one to six, named as their ids read: img_cross_one and img_cross_second,
   * then img_third_cross to img_six_cross.
   */
  private View imgCrossOneView;

  private View imgCrossSecondView;

  private View imgThirdCrossView;

  private View imgFourthCrossView;

  private View imgFifthCrossView;

  private View imgSixCrossView;

  /**
   * Frame views rl_main_one to rl_main_six, kept only so their listeners can be removed.
   */
  private View rlMainOneView;

  private View rlMainSecondView;

  private View rlMainThirdView;

  private View rlMainFourthView;

  private View rlMainFifthView;

  private View rlMainSixView;

  @UiThread
  public MultiplePhotosActivity_ViewBinding(MultiplePhotosActivity target) {
    // Binds against the window's decor view, so setContentView must have run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MultiplePhotosActivity_ViewBinding(final MultiplePhotosActivity target, View source) {
    // Superclass binding runs first on the same source view; this class then assigns its own
    // fields.
    super(target, source);

    this.target = target;

    View view;
    // Lookup and cast are split so one findRequiredView result serves both the field and the
    // listener; the cast throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.img_backarrow, "field 'imgBackarrow' and method 'onViewClicked'");
    target.imgBackarrow = Utils.castView(view, R.id.img_backarrow, "field 'imgBackarrow'", ImageView.class);
    imgBackarrowView = view;
    // All nineteen click targets go to the one onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Title and toolbar are bound as fields only, with no click handling.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Only the first grid row has a field here, and it takes no clicks.
    target.rlGridOne = Utils.findRequiredViewAsType(source, R.id.rl_grid_one, "field 'rlGridOne'", RelativeLayout.class);
    // Slot images one to six follow the same steps: required lookup, cast to ImageView, store the
    // view, attach the forwarding listener.
    view = Utils.findRequiredView(source, R.id.img_one, "field 'imgOne' and method 'onViewClicked'");
    target.imgOne = Utils.castView(view, R.id.img_one, "field 'imgOne'", ImageView.class);
    imgOneView = view;
    // Each anonymous listener captures the final target, so it holds the activity until unbind
    // detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_second, "field 'imgSecond' and method 'onViewClicked'");
    target.imgSecond = Utils.castView(view, R.id.img_second, "field 'imgSecond'", ImageView.class);
    imgSecondView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_third, "field 'imgThird' and method 'onViewClicked'");
    target.imgThird = Utils.castView(view, R.id.img_third, "field 'imgThird'", ImageView.class);
    imgThirdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_fourth, "field 'imgFourth' and method 'onViewClicked'");
    target.imgFourth = Utils.castView(view, R.id.img_fourth, "field 'imgFourth'", ImageView.class);
    imgFourthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_fifth, "field 'imgFifth' and method 'onViewClicked'");
    target.imgFifth = Utils.castView(view, R.id.img_fifth, "field 'imgFifth'", ImageView.class);
    imgFifthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_six, "field 'imgSix' and method 'onViewClicked'");
    target.imgSix = Utils.castView(view, R.id.img_six, "field 'imgSix'", ImageView.class);
    imgSixView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the first slot's inner frame is bound; it has no click handler.
    target.rlImgOne = Utils.findRequiredViewAsType(source, R.id.rl_img_one, "field 'rlImgOne'", RelativeLayout.class);
    // Crosses get their own listeners apart from the slot image, so onViewClicked can tell a cross
    // tap from an image tap by id.
    view = Utils.findRequiredView(source, R.id.img_cross_one, "field 'imgCrossOne' and method 'onViewClicked'");
    target.imgCrossOne = Utils.castView(view, R.id.img_cross_one, "field 'imgCrossOne'", ImageView.class);
    imgCrossOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_cross_second, "field 'imgCrossSecond' and method 'onViewClicked'");
    target.imgCrossSecond = Utils.castView(view, R.id.img_cross_second, "field 'imgCrossSecond'", ImageView.class);
    imgCrossSecondView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_third_cross, "field 'imgThirdCross' and method 'onViewClicked'");
    target.imgThirdCross = Utils.castView(view, R.id.img_third_cross, "field 'imgThirdCross'", ImageView.class);
    imgThirdCrossView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_fourth_cross, "field 'imgFourthCross' and method 'onViewClicked'");
    target.imgFourthCross = Utils.castView(view, R.id.img_fourth_cross, "field 'imgFourthCross'", ImageView.class);
    imgFourthCrossView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_fifth_cross, "field 'imgFifthCross' and method 'onViewClicked'");
    target.imgFifthCross = Utils.castView(view, R.id.img_fifth_cross, "field 'imgFifthCross'", ImageView.class);
    imgFifthCrossView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_six_cross, "field 'imgSixCross' and method 'onViewClicked'");
    target.imgSixCross = Utils.castView(view, R.id.img_six_cross, "field 'imgSixCross'", ImageView.class);
    imgSixCrossView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The slot frames have a click handler but no field.
    view = Utils.findRequiredView(source, R.id.rl_main_one, "method 'onViewClicked'");
    rlMainOneView = view;
    // A tap on a frame outside its clickable image reaches onViewClicked with the frame's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_main_second, "method 'onViewClicked'");
    rlMainSecondView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_main_third, "method 'onViewClicked'");
    rlMainThirdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_main_fourth, "method 'onViewClicked'");
    rlMainFourthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_main_fifth, "method 'onViewClicked'");
    rlMainFifthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_main_six, "method 'onViewClicked'");
    rlMainSixView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MultiplePhotosActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so even if a later step throws, the binding already counts as
    // cleared.
    this.target = null;

    // Seventeen fields are nulled, matching each field the constructor assigned; the frames have
    // no field to clear.
    target.imgBackarrow = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.rlGridOne = null;
    target.imgOne = null;
    target.imgSecond = null;
    target.imgThird = null;
    target.imgFourth = null;
    target.imgFifth = null;
    target.imgSix = null;
    target.rlImgOne = null;
    target.imgCrossOne = null;
    target.imgCrossSecond = null;
    target.imgThirdCross = null;
    target.imgFourthCross = null;
    target.imgFifthCross = null;
    target.imgSixCross = null;

    // Removing the listeners stops the views from holding the activity.
    imgBackarrowView.setOnClickListener(null);
    // Each stored view is nulled right after its listener is removed, so all nineteen stored views
    // end null.
    imgBackarrowView = null;
    imgOneView.setOnClickListener(null);
    imgOneView = null;
    imgSecondView.setOnClickListener(null);
    imgSecondView = null;
    imgThirdView.setOnClickListener(null);
    imgThirdView = null;
    imgFourthView.setOnClickListener(null);
    imgFourthView = null;
    imgFifthView.setOnClickListener(null);
    imgFifthView = null;
    imgSixView.setOnClickListener(null);
    imgSixView = null;
    imgCrossOneView.setOnClickListener(null);
    imgCrossOneView = null;
    imgCrossSecondView.setOnClickListener(null);
    imgCrossSecondView = null;
    imgThirdCrossView.setOnClickListener(null);
    imgThirdCrossView = null;
    imgFourthCrossView.setOnClickListener(null);
    imgFourthCrossView = null;
    imgFifthCrossView.setOnClickListener(null);
    imgFifthCrossView = null;
    imgSixCrossView.setOnClickListener(null);
    imgSixCrossView = null;
    rlMainOneView.setOnClickListener(null);
    rlMainOneView = null;
    rlMainSecondView.setOnClickListener(null);
    rlMainSecondView = null;
    rlMainThirdView.setOnClickListener(null);
    rlMainThirdView = null;
    rlMainFourthView.setOnClickListener(null);
    rlMainFourthView = null;
    rlMainFifthView.setOnClickListener(null);
    rlMainFifthView = null;
    rlMainSixView.setOnClickListener(null);
    rlMainSixView = null;

    // The superclass unbind runs last, after this class has released everything it set.
    super.unbind();
  }
}
