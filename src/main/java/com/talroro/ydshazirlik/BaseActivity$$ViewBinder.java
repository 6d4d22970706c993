package com.talroro.ydshazirlik;

import butterknife.ButterKnife;

/**
 * Base of the activities' binders. BaseActivity binds no views of its own.
 */
public class BaseActivity$$ViewBinder<T extends BaseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
  }

  @Override public void unbind(T target) {
  }
}
