package androidx.databinding;

/**
 * The app-level mapper that the data binding compiler generates: DataBindingUtil loads it and
 * reaches the app's mapper and its dependencies through it.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new cn.dx.tideplay.DataBinderMapperImpl());
    }
}
