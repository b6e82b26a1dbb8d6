package androidx.databinding;

/**
 * What the data-binding compiler generates for this app: the mapper DataBindingUtil loads, merging the
 * app's bindings and the rewards SDK's. They are added by name (as the compiler adds feature modules) and
 * loaded on the first look-up, so this class does not wait for every binding of the two mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.caltalio.lib.traclytics");
        addMapper("com.caltalio.android.sdk.cointech");
    }
}
