/*
 * Connects the two settings fragment layouts to their binding classes for the data binding
 * framework. getDataBinder turns a layout resource id into a local constant, checks the tag on the
 * root view and builds the matching binding. getLayoutId goes the other way, from a root view tag
 * to a layout resource id, and convertBrIdToString turns the ids in BR into variable names.
 * collectDependencies adds the base adapters mapper, so the framework also asks it about layouts
 * that this class does not know.
 */
package com.weldetec.ima.member.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import com.weldetec.ima.member.android.databinding.FragmentSettingsButtonsBindingImpl;
import com.weldetec.ima.member.android.databinding.FragmentSettingsCodesBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for an unknown key, so 0 can mean
   * "not one of these layouts".
   */
  private static final int LAYOUT_FRAGMENTSETTINGSBUTTONS = 1;

  private static final int LAYOUT_FRAGMENTSETTINGSCODES = 2;

  /**
   * Keys are R.layout resource ids and values are the local constants above; sized for its two
   * entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings_buttons, LAYOUT_FRAGMENTSETTINGSBUTTONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings_codes, LAYOUT_FRAGMENTSETTINGSCODES);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The framework also asks the mappers returned here, so bindings from the data binding base
    // adapters library resolve too.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Example: R.layout.fragment_settings_codes gives 2 and reaches the codes case; any other id
    // gives 0, skips the block and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag names the layout and its variant with the "_0" suffix; a tag that does
      // not match means the view did not come from the expected layout, and that throws instead of
      // building a wrong binding.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTSETTINGSBUTTONS: {
          if ("layout/fragment_settings_buttons_0".equals(tag)) {
            return new FragmentSettingsButtonsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings_buttons is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGSCODES: {
          if ("layout/fragment_settings_codes_0".equals(tag)) {
            return new FragmentSettingsCodesBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings_codes is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup or tag check.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // The nested holder builds its map on first use, the first time getLayoutId runs.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/fragment_settings_buttons_0", R.layout.fragment_settings_buttons);
      sKeys.put("layout/fragment_settings_codes_0", R.layout.fragment_settings_codes);
    }
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "presenter");
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0 and 1, so unknown BR ids give null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }
}
