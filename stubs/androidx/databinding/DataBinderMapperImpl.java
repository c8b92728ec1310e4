// Stand-in for the class the data-binding generator writes into the app: the merged mapper that
// DataBindingUtil asks. It holds the app module's mapper, com.app.dream11.DataBinderMapperImpl,
// which brings its library mappers in through collectDependencies, and o.DialogsDataBinderMapper
// (dialog layouts of a module whose mapper is not in the tree) and the chat list's
// suggested-people layouts (com.app.dream11.chat.chatlist.SuggestedPeopleBinderMapper).
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.app.dream11.DataBinderMapperImpl());
        addMapper(new o.DialogsDataBinderMapper());
        addMapper(new com.app.dream11.chat.chatlist.SuggestedPeopleBinderMapper());
    }
}
