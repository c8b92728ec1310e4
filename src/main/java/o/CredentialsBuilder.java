package o;

import java.nio.ByteBuffer;
import java.util.function.Function;

public abstract class CredentialsBuilder<B extends CredentialsBuilder<B>>
{
    private ByteBuffer password;
    private CheckedString username;
    
    abstract B self();
    
    public B username(final String s) {
        this.username = CheckedString.of(s, "Username");
        return this.self();
    }
    
    public B password(final byte[] array) {
        this.password = PropertyEncoders.toBuffer(array, "Password");
        return this.self();
    }
    
    public UserCredentials build() {
        Checks.checkArgument(this.username != null || this.password != null, "Either user name or password must be given.");
        return new UserCredentials(this.username, this.password);
    }
    
    public static class FunctionBuilder<P> extends CredentialsBuilder<FunctionBuilder<P>> implements AuthSettings.Credentials.Builder
    {
        private final Function<? super UserCredentials, P> mapper;
        
        @Override
        FunctionBuilder<P> self() {
            return this;
        }
        
        public FunctionBuilder(final Function<? super UserCredentials, P> mapper) {
            this.mapper = mapper;
        }
        
        @Override
        public P create() {
            return this.mapper.apply(this.build());
        }
    }
}
