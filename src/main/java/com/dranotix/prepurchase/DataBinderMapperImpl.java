/*
 * Resolves the module's single data binding layout. The layout resource id or the root view's tag
 * is turned into a local constant, and a matching layout builds
 * FragmentDiscoveryWebViewBindingImpl. Two static tables serve the lookups: one from layout id to
 * constant, one from tag to layout id. Anything this mapper does not know gets null or 0, so data
 * binding tries the base adapters mapper from collectDependencies.
 */
package com.dranotix.prepurchase;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dranotix.prepurchase.databinding.FragmentDiscoveryWebViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the pre-purchase SDK's one data binding layout, fragment_discovery_web_view, to its
 * generated binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1, since the lookup below returns 0 for an unknown layout.
   */
  private static final int LAYOUT_FRAGMENTDISCOVERYWEBVIEW = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    // Maps the R layout id to the local constant; this is the only entry.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_discovery_web_view, LAYOUT_FRAGMENTDISCOVERYWEBVIEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get gives 0 for an unknown layout id, so the check below skips any layout
    // this mapper does not own.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view of a known layout without a tag cannot be matched, so this is an error rather than
      // null.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (localizedLayoutId == LAYOUT_FRAGMENTDISCOVERYWEBVIEW) {
        // The tag must match exactly; a wrong tag on this layout throws below instead of returning
        // null.
        if ("layout/fragment_discovery_web_view_0".equals(tag)) {
          return new FragmentDiscoveryWebViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_discovery_web_view is invalid. Received: " + tag);
      }
    }
    // Null for every layout not mapped here, so data binding asks the dependency mappers.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Whether the array is null, empty or not, no multi-root binding is built here.
    if (views == null || views.length == 0) {
      return null;
    }
    // The layout has a single root, so only the one-view form builds it.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag is treated as unknown: 0.
    if (tag == null) {
      return 0;
    }
    // Unknown tags are absent from the map, so they also give 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 maps, to "_all"; SparseArray.get gives null for every other id.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Lists the base adapters mapper, so layouts this module does not map are resolved there.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      // The same tag getDataBinder checks, mapped back to the layout id.
      sKeys.put("layout/fragment_discovery_web_view_0", R.layout.fragment_discovery_web_view);
    }
  }
}
