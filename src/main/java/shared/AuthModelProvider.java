package shared;

import com.alralin.commons.AuthModel;

/** A payments screen that can hand its decoded request (AuthModel) to the sheets it hosts. */
public interface AuthModelProvider {
    AuthModel provideAuthModel();
}
