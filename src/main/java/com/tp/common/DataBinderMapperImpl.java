/*
 * Lets the data binding runtime create this module's two bindings. A layout id is mapped to a
 * local number, the view's tag is checked against the expected one, and the matching Impl class is
 * built. Reverse lookups turn a tag back into a layout id and a BR id into its name. Any other
 * layout falls through to null, so the dependency mapper can answer.
 */
package com.tp.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tp.common.databinding.EmptyTipsViewBindingImpl;
import com.tp.common.databinding.ErrorTipsViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The data binding layouts of com.tp.common: the empty and the error row of BindingAdapter.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_EMPTYTIPSVIEW = 1;

  private static final int LAYOUT_ERRORTIPSVIEW = 2;

  /**
   * SparseIntArray.get returns 0 for a missing key, which is why the local numbers start at 1 and
   * only values above 0 are handled.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_tips_view, LAYOUT_EMPTYTIPSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.error_tips_view, LAYOUT_ERRORTIPSVIEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_EMPTYTIPSVIEW: {
          // The tag must match exactly; a view of the right layout with any other tag throws
          // rather than returning a wrong binding.
          if ("layout/empty_tips_view_0".equals(tag)) {
            return new EmptyTipsViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_tips_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ERRORTIPSVIEW: {
          if ("layout/error_tips_view_0".equals(tag)) {
            return new ErrorTipsViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for error_tips_view is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout here has several root views, so this always returns null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null or unknown tag gives 0.
    Integer tmpVal = tag == null ? null : InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      // Id 5 is the one both Impl classes accept in setVariable for item.
      sKeys.put(5, "item");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/empty_tips_view_0", R.layout.empty_tips_view);
      sKeys.put("layout/error_tips_view_0", R.layout.error_tips_view);
    }
  }
}
