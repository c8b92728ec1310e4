package app;

import com.fentavio.storyly.config.styling.TextDecoration;

/** The text style app/TextStyles reads: only its decoration. */
public final class TextStyleConfig {
    public TextDecoration decoration;
}
