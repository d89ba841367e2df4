/*
 * Maps this module's tab layouts to their binding classes for the data binding library. A layout
 * resource id is first turned into a small local number through INTERNAL_LAYOUT_ID_LOOKUP.
 * getDataBinder then switches on that number and checks the root view's tag before constructing
 * the matching binding implementation. getLayoutId works the other way, from a root tag string
 * back to the resource id, and convertBrIdToString turns binding variable ids into names. The
 * lookup tables are static and are only written in static initializers, so they are filled once
 * when each class loads.
 */
package com.belravel.customtabs.customtabtypes;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belravel.customtabs.customtabtypes.databinding.CustomTabsDefaultTabBindingImpl;
import com.belravel.customtabs.customtabtypes.databinding.CustomTabsDropDownTabBindingImpl;
import com.belravel.customtabs.customtabtypes.databinding.CustomTabsFilledFilterTabBindingImpl;
import com.belravel.customtabs.customtabtypes.databinding.CustomTabsLeftAlignedUnderlinedBindingImpl;
import com.belravel.customtabs.customtabtypes.databinding.CustomTabsPillToggleTabBindingImpl;
import com.belravel.customtabs.customtabtypes.databinding.CustomTabsRoundedImagesTabBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for an absent key, and
   * getDataBinder treats 0 as a layout this mapper does not handle.
   */
  private static final int LAYOUT_CUSTOMTABSDEFAULTTAB = 1;

  private static final int LAYOUT_CUSTOMTABSDROPDOWNTAB = 2;

  private static final int LAYOUT_CUSTOMTABSFILLEDFILTERTAB = 3;

  private static final int LAYOUT_CUSTOMTABSLEFTALIGNEDUNDERLINED = 4;

  private static final int LAYOUT_CUSTOMTABSPILLTOGGLETAB = 5;

  private static final int LAYOUT_CUSTOMTABSROUNDEDIMAGESTAB = 6;

  /**
   * Keyed by R.layout id and sized for its six entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_tabs_default_tab, LAYOUT_CUSTOMTABSDEFAULTTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_tabs_drop_down_tab, LAYOUT_CUSTOMTABSDROPDOWNTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_tabs_filled_filter_tab, LAYOUT_CUSTOMTABSFILLEDFILTERTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_tabs_left_aligned_underlined, LAYOUT_CUSTOMTABSLEFTALIGNEDUNDERLINED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_tabs_pill_toggle_tab, LAYOUT_CUSTOMTABSPILLTOGGLETAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_tabs_rounded_images_tab, LAYOUT_CUSTOMTABSROUNDEDIMAGESTAB);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Layout ids not in the table read back as 0, skip the whole block and reach the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Every layout handled here needs a tag on its root view, so a missing tag throws instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CUSTOMTABSDEFAULTTAB: {
          // The tag must match exactly. For example, a view inflated from custom_tabs_default_tab
          // whose tag is any other string throws IllegalArgumentException instead of being bound;
          // the same rule holds in every case below.
          if("layout/custom_tabs_default_tab_0".equals(tag)) {
            return new CustomTabsDefaultTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_tabs_default_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMTABSDROPDOWNTAB: {
          if("layout/custom_tabs_drop_down_tab_0".equals(tag)) {
            return new CustomTabsDropDownTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_tabs_drop_down_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMTABSFILLEDFILTERTAB: {
          if("layout/custom_tabs_filled_filter_tab_0".equals(tag)) {
            return new CustomTabsFilledFilterTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_tabs_filled_filter_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMTABSLEFTALIGNEDUNDERLINED: {
          if("layout/custom_tabs_left_aligned_underlined_0".equals(tag)) {
            return new CustomTabsLeftAlignedUnderlinedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_tabs_left_aligned_underlined is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMTABSPILLTOGGLETAB: {
          if("layout/custom_tabs_pill_toggle_tab_0".equals(tag)) {
            return new CustomTabsPillToggleTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_tabs_pill_toggle_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMTABSROUNDEDIMAGESTAB: {
          if("layout/custom_tabs_rounded_images_tab_0".equals(tag)) {
            return new CustomTabsRoundedImagesTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_tabs_rounded_images_tab is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout the first view must still be tagged, but every path here that does not
    // throw ends in return null.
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
    // Null and unrecognised tags both give 0; for example "layout/custom_tabs_pill_toggle_tab_0"
    // gives R.layout.custom_tabs_pill_toggle_tab.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for ids outside 0..2, so callers can receive null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The data binding library's base adapters mapper is the only dependency listed.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Table from binding variable id to name, where id 0 holds the "_all" entry.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "customTab");
      sKeys.put(2, "tab");
    }
  }

  /**
   * Inverse of the tag checks in getDataBinder: each root tag string maps to the layout id whose
   * switch case expects that same tag, so edits must keep the two in step.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/custom_tabs_default_tab_0", R.layout.custom_tabs_default_tab);
      sKeys.put("layout/custom_tabs_drop_down_tab_0", R.layout.custom_tabs_drop_down_tab);
      sKeys.put("layout/custom_tabs_filled_filter_tab_0", R.layout.custom_tabs_filled_filter_tab);
      sKeys.put("layout/custom_tabs_left_aligned_underlined_0", R.layout.custom_tabs_left_aligned_underlined);
      sKeys.put("layout/custom_tabs_pill_toggle_tab_0", R.layout.custom_tabs_pill_toggle_tab);
      sKeys.put("layout/custom_tabs_rounded_images_tab_0", R.layout.custom_tabs_rounded_images_tab);
    }
  }
}
