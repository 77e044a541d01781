package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil loads by this name; it hands every layout on to the
 * app module's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * Package-private is enough, since DataBindingUtil lives in this same package.
     */
    DataBinderMapperImpl() {
        addMapper(new com.gartelor.anti.DataBinderMapperImpl());
    }
}
