package androidx.databinding;

/**
 * The mapper DataBindingUtil looks up by this name: it hands the app's layouts to the app's own
 * DataBinderMapperImpl.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.weldetec.ima.member.android.DataBinderMapperImpl());
    }
}
