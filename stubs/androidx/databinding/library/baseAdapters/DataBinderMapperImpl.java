// Stand-in for data binding's base adapters mapper (databinding-adapters is not served).
// It maps no layouts.
package androidx.databinding.library.baseAdapters;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
}
