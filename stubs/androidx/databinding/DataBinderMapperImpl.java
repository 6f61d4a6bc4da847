// Stand-in for the generated root androidx.databinding.DataBinderMapperImpl (written by the data-binding
// compiler, which does not run here): it merges the app's mapper, app.databinding.AppDataBinderMapper.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new app.databinding.AppDataBinderMapper());
    }
}
