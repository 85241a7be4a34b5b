package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by name: the app's mapper, which brings in the library mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.wm.mxm.DataBinderMapperImpl());
  }
}
