package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by this name. It names the app's mapper, which names the
 * mappers of the modules it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.lorbevel.best_ringtone.free2017.DataBinderMapperImpl());
  }
}
