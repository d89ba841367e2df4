package androidx.databinding;

/**
 * The app's merged data binding mapper, which DataBindingUtil builds once: each module's mapper
 * (and, through collectDependencies, the mappers of the libraries it uses) is asked in turn.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.belravel.nba.mobileapp.DataBinderMapperImpl());
    addMapper(new com.belravel.customtabs.customtabtypes.DataBinderMapperImpl());
    addMapper(new com.dranotix.pres.sdk.v1.DataBinderMapperImpl());
  }
}
