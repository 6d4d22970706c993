/*
 * Wires the saved-words quiz views into a SavedWordsQuestionActivity. bind finds each view by id
 * in source, casts it to its field type and assigns it on target, and unbind sets the same fields
 * back to null. Both methods call the superclass first, so its fields are bound and cleared
 * alongside these. The iv_right view alone receives a click handler, which calls target.right().
 */
package com.talroro.ydshazirlik;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class SavedWordsQuestionActivity$$ViewBinder<T extends SavedWordsQuestionActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView reports the quoted description when the id is absent, so a layout missing
    // any of these views fails during binding instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.tv_text, "field 'tvText'");
    target.tvText = finder.castView(view, R.id.tv_text, "field 'tvText'");
    view = finder.findRequiredView(source, R.id.tv_answer1, "field 'tvAnswer1'");
    target.tvAnswer1 = finder.castView(view, R.id.tv_answer1, "field 'tvAnswer1'");
    view = finder.findRequiredView(source, R.id.tv_answer2, "field 'tvAnswer2'");
    target.tvAnswer2 = finder.castView(view, R.id.tv_answer2, "field 'tvAnswer2'");
    view = finder.findRequiredView(source, R.id.tv_answer3, "field 'tvAnswer3'");
    target.tvAnswer3 = finder.castView(view, R.id.tv_answer3, "field 'tvAnswer3'");
    view = finder.findRequiredView(source, R.id.tv_answer4, "field 'tvAnswer4'");
    target.tvAnswer4 = finder.castView(view, R.id.tv_answer4, "field 'tvAnswer4'");
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'right'");
    target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'");
    // Attached to the iv_right view found just above. The debouncing listener ignores taps that
    // come in quick succession, so a single tap advances only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view) {
          target.right();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_result, "field 'tvResult'");
    target.tvResult = finder.castView(view, R.id.tv_result, "field 'tvResult'");
    view = finder.findRequiredView(source, R.id.view_flipper, "field 'viewFlipper'");
    target.viewFlipper = finder.castView(view, R.id.view_flipper, "field 'viewFlipper'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Clearing the fields drops the activity's references to the views once it is unbound.
    target.tvText = null;
    target.tvAnswer1 = null;
    target.tvAnswer2 = null;
    target.tvAnswer3 = null;
    target.tvAnswer4 = null;
    target.ivRight = null;
    target.tvResult = null;
    target.viewFlipper = null;
  }
}
