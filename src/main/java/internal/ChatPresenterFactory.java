/*
 * Lazily created singleton that builds chat presenters from the stores, sources, config and
 * settings of a ChatComponent taken when the factory is first created. Each create method
 * constructs a new presenter on every call and passes it what the component's getters return; many
 * also get the ChatEnvironment.INSTANCE object. Methods that take a view argument pass it straight
 * into the presenter's constructor, and the factory keeps no reference to any presenter it builds.
 */
package internal;

import com.app.dream11.chat.EditImageChatPresenter;
import com.app.dream11.chat.chatlist.ChatListPresenter;
import com.app.dream11.chat.presenters.ExitOrBlockUserPresenter;
import com.app.dream11.chat.presenters.GifBottomSheetPresenter;
import com.app.dream11.chat.presenters.GroupChatWindowPresenter;
import com.app.dream11.chat.presenters.GroupJoinPresenter;
import com.app.dream11.chat.presenters.OneToOneChatWindowPresenter;
import com.app.dream11.chat.reaction.ChatReactionListingPresenter;
import com.app.dream11.chat.reaction.ChatReactionViewAllPresenter;

public class ChatPresenterFactory {
    private static ChatPresenterFactory instance;
    /**
     * Taken from ChatComponent.getInstance() once, when the singleton is built; every create
     * method reads its dependencies from here.
     */
    private ChatComponent dependencies;

    private ChatPresenterFactory() {
        this.dependencies = ChatComponent.getInstance();
    }

    public static ChatPresenterFactory getInstance() {
        ChatPresenterFactory factory;
        // Locking on the class makes the null check and the creation one step, so concurrent first
        // calls create only one factory.
        synchronized (ChatPresenterFactory.class) {
            if (instance == null) {
                instance = new ChatPresenterFactory();
            }
            factory = instance;
        }
        return factory;
    }

    public ProgressPresenter createProgressPresenter() {
        return new ProgressPresenter(this.dependencies.getProgressSource());
    }

    public ChatMenuPresenter createChatMenuPresenter() {
        return new ChatMenuPresenter();
    }

    public ChatListPresenter createChatListPresenter(ChatListView view) {
        // Of all the presenters, only the chat list presenter takes the chat list source, passed
        // between the chat store and the environment.
        return new ChatListPresenter(view, this.dependencies.getChatFeature(), this.dependencies.getChatStore(), this.dependencies.getChatListSource(), ChatEnvironment.INSTANCE);
    }

    public GroupJoinPresenter createGroupJoinPresenter() {
        return new GroupJoinPresenter(this.dependencies.getChatFeature());
    }

    public GroupChatWindowPresenter createGroupChatWindowPresenter() {
        // The group and one-to-one windows take the same feature, message, attachment, member,
        // config, store and settings dependencies; only the one-to-one window also receives the
        // block store.
        return new GroupChatWindowPresenter(this.dependencies.getChatFeature(), this.dependencies.getMessageStore(), this.dependencies.getAttachmentStore(), this.dependencies.getMemberStore(), this.dependencies.getChatConfig(), this.dependencies.getChatStore(), ChatEnvironment.INSTANCE, this.dependencies.getSettings());
    }

    public EditImageChatPresenter createEditImageChatPresenter() {
        return new EditImageChatPresenter(this.dependencies.getChatFeature());
    }

    public ChatInfoPresenter createChatInfoPresenter() {
        return new ChatInfoPresenter(this.dependencies.getChatStore());
    }

    public ChatFeaturePresenter createChatFeaturePresenter() {
        return new ChatFeaturePresenter(this.dependencies.getChatStore(), this.dependencies.getChatFeature(), ChatEnvironment.INSTANCE);
    }

    public ChatItemPresenter createChatItemPresenter(ChatItemContract.View view) {
        // The view is supplied per call, so each caller's view gets its own item presenter.
        return new ChatItemPresenter(view, ChatEnvironment.INSTANCE, this.dependencies.getChatStore());
    }

    public ChatReactionViewAllPresenter createChatReactionViewAllPresenter() {
        return new ChatReactionViewAllPresenter(this.dependencies.getChatStore(), ChatEnvironment.INSTANCE);
    }

    public ChannelPresenter createChannelPresenter() {
        return new ChannelPresenter(this.dependencies.getChannelSource(), this.dependencies.getSessionSource(), ChatEnvironment.INSTANCE);
    }

    public BlockListPresenter createBlockListPresenter() {
        return new BlockListPresenter(this.dependencies.getBlockStore(), ChatEnvironment.INSTANCE);
    }

    public ExitOrBlockUserPresenter createExitOrBlockPresenter() {
        // Argument order differs between presenters: this one takes the environment before the
        // chat store, while the reaction presenters take the chat store first.
        return new ExitOrBlockUserPresenter(ChatEnvironment.INSTANCE, this.dependencies.getChatStore());
    }

    public ChatActionPresenter createChatActionPresenter(ChatActionView view) {
        // The action, header and settings presenters take their view last, while the list and item
        // presenters take it first.
        return new ChatActionPresenter(this.dependencies.getChatStore(), view);
    }

    public GifBottomSheetPresenter createGifBottomSheetPresenter() {
        return new GifBottomSheetPresenter(this.dependencies.getChatStore());
    }

    public OneToOneChatWindowPresenter createOneToOneChatWindowPresenter() {
        // The block store sits between the chat store and the environment in this constructor, and
        // settings come last as in the group window.
        return new OneToOneChatWindowPresenter(this.dependencies.getChatFeature(), this.dependencies.getMessageStore(), this.dependencies.getAttachmentStore(), this.dependencies.getMemberStore(), this.dependencies.getChatConfig(), this.dependencies.getChatStore(), this.dependencies.getBlockStore(), ChatEnvironment.INSTANCE, this.dependencies.getSettings());
    }

    public ChatHeaderPresenter createChatHeaderPresenter(ChatHeaderView view) {
        return new ChatHeaderPresenter(this.dependencies.getChatStore(), view);
    }

    public ChatTabPresenter createChatTabPresenter() {
        return new ChatTabPresenter(this.dependencies.getTabSource(), ChatEnvironment.INSTANCE);
    }

    public ChatSettingsPresenter createChatSettingsPresenter(ChatSettingsView view) {
        return new ChatSettingsPresenter(this.dependencies.getSettings(), view);
    }

    public ChatReactionListingPresenter createChatReactionListingPresenter() {
        return new ChatReactionListingPresenter(this.dependencies.getChatStore(), ChatEnvironment.INSTANCE);
    }

    public ChatConfigPresenter createChatConfigPresenter() {
        // The tooltip source is read through the static instance field rather than this; the two
        // are the same object, since the private constructor is only reached through getInstance.
        return new ChatConfigPresenter(this.dependencies.getChatConfig(), instance.dependencies.getTooltipSource());
    }
}
