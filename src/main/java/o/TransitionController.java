package o;

/**
 * Declares operations to add TransitionEntry items, fetch the next one and reset.
 */
public interface TransitionController
{
    void reset();
    
    TransitionEntry getNextTransition();
    
    void addTransitions(final TransitionEntry... p0);
}
