/*
 * Contract: solve a chain reference against a LinearSystem, and reset.
 */
package o;

import androidx.constraintlayout.core.LinearSystem;

public interface ChainSolver {


    void reset();
    void solve(LinearSystem lss, ChainReference ref);
}
