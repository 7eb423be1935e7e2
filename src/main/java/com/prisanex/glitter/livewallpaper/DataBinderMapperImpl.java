/*
 * A data-binding mapper for this package that registers one dependency with the framework: the
 * base-adapters mapper from androidx.databinding.library.
 */
package com.prisanex.glitter.livewallpaper;

import android.util.SparseArray;
import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps nothing of its own and hands all lookups to the one mapper returned by
 * collectDependencies().
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  static {
    SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Each call builds a new one-element list holding a fresh base-adapters mapper instance, and
    // the method is final, so subclasses cannot add further dependencies.
    final ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    static {
      SparseArray<String> sKeys = new SparseArray<String>(1);
      sKeys.put(0, "_all");
    }
  }

  public static class InnerLayoutIdLookup {
    static {
      HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
    }
  }
}
