// Stand-in for the class the data-binding generator writes into the app: the merged mapper that
// DataBindingUtil asks. It joins the app module's mapper, com.app.dream11.DataBinderMapperImpl
// (which brings its library mappers in through collectDependencies), by name, as the runtime
// joins a feature module's mapper: a layout no mapper has asked for yet loads it.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.app.dream11.DataBinderMapperImpl");
    }
}
