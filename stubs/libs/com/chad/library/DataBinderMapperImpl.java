// Stand-in for the data-binding mapper generated for the library com.chad.library, which has no binding layouts.
package com.chad.library;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Maps no layout and no binding variable. */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) { return null; }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) { return null; }

  @Override
  public int getLayoutId(String tag) { return 0; }

  @Override
  public String convertBrIdToString(int localId) { return null; }
}
