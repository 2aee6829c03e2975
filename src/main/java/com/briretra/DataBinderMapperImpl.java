/*
 * Maps layout resource ids and view tags to data-binding classes for two layouts,
 * activity_multiple_photos_recycler and row_multi_pic. INTERNAL_LAYOUT_ID_LOOKUP turns an R.layout
 * id into a local constant. getDataBinder checks the root view's tag before building the matching
 * binding, and getLayoutId maps a tag back to its R.layout id. Other layouts yield null or 0, and
 * collectDependencies adds the base-adapters mapper from the library.
 */
package com.briretra;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.briretra.databinding.ActivityMultiplePhotosRecyclerBindingImpl;
import com.briretra.databinding.RowMultiPicBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYMULTIPLEPHOTOSRECYCLER = 1;

  private static final int LAYOUT_ROWMULTIPIC = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_multiple_photos_recycler, LAYOUT_ACTIVITYMULTIPLEPHOTOSRECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_multi_pic, LAYOUT_ROWMULTIPIC);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, and both local ids start at 1, so any other
    // layout falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMULTIPLEPHOTOSRECYCLER: {
          // The tag must name this exact layout variant with the _0 suffix; a known layout
          // carrying any other tag throws instead of returning null.
          if ("layout/activity_multiple_photos_recycler_0".equals(tag)) {
            return new ActivityMultiplePhotosRecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_multiple_photos_recycler is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWMULTIPIC: {
          if ("layout/row_multi_pic_0".equals(tag)) {
            return new RowMultiPicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_multi_pic is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // After the first view passes the tag check, this overload returns null for every layout,
    // either of the two or any other.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An unknown tag gives 0, the same result as a null tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 maps to "_all", matching BR._all; SparseArray.get yields null for any other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/activity_multiple_photos_recycler_0", R.layout.activity_multiple_photos_recycler);
      sKeys.put("layout/row_multi_pic_0", R.layout.row_multi_pic);
    }
  }
}
